/*
 * Generic reply envelope whose payload type is chosen by each service call's declared type.
 * MyCallback reads code to choose between onSuccess and onFail.
 */
package com.zd.zjsj.http;

/**
 * Envelope of every server response: {"code", "msg", "message", "success", "data"}.
 * A missing "code" reads as 0, which MyCallback treats as success.
 */
public class Result<T> {

    private int code;
    /**
     * The envelope carries both msg and message, and they are stored separately. Nothing here
     * merges one into the other, so a reader must check the field its endpoint fills.
     */
    private String msg;
    private String message;
    /**
     * Read independently of code; nothing in this class keeps the two consistent.
     */
    private boolean success;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Data is printed through its own toString, so a payload without one shows only its type
        // and hash.
        return "Result{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", message='" + message + '\'' +
                ", success=" + success +
                ", data=" + data +
                '}';
    }
}
