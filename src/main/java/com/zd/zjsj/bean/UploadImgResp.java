package com.zd.zjsj.bean;

/**
 * Payload of RequestService.uploadImg (one picture): the address of the stored file.
 */
public class UploadImgResp {
    /**
     * Filled from the JSON key of the same name; it stays null when the reply has none.
     */
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
