/*
 * Holds a message-service list response of code, msg and a list of DataBean entries, and
 * implements Parcelable so it can be passed between Android components. writeToParcel writes code,
 * msg and then the list, and the Parcel constructor reads them back in the same order. The list is
 * rebuilt through DataBean.CREATOR, and DataBean writes and reads its sixteen fields in one fixed
 * order. Any change to the fields must update the writer and the reader together, keeping the same
 * order and the same types.
 */
package com.zd.zjsj.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MsgSerListResp implements Parcelable {

    private int code;
    private String msg;
    /**
     * Written with writeTypedList and read back with createTypedArrayList, so after a round trip
     * it is an ArrayList; a null list is written as length -1 and comes back as null.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Returns 0 because neither class writes file descriptors into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes code, msg and then the list; the Parcel constructor reads them in exactly this order,
     * so reordering only one side shifts every later value. flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        // writeTypedList calls writeToParcel on each DataBean in turn.
        dest.writeTypedList(this.data);
    }

    /**
     * One list entry, holding service fields (names, logos, URLs, ids, permission, mainType,
     * orderNo) together with msg, msgNum, msgTime, msgType and path. It is Parcelable on its own,
     * so it can travel inside the outer list or by itself.
     */
    public static class DataBean implements Parcelable {

        private String msg;
        private int msgNum;
        private int orderNo;
        private String appLogoUrl;
        private String permission;
        private String appLogo2;
        private int mainType;
        private String serviceName;
        private String parkId;
        private String serviceIds;
        private String appServiceUrl;
        private String appH5Url;
        private String id;
        private String msgTime;
        private String msgType;
        private String path;


        public String getMsgType() {
            return msgType;
        }

        public void setMsgType(String msgType) {
            this.msgType = msgType;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public int getMsgNum() {
            return msgNum;
        }

        public void setMsgNum(int msgNum) {
            this.msgNum = msgNum;
        }

        public int getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(int orderNo) {
            this.orderNo = orderNo;
        }

        public String getAppLogoUrl() {
            return appLogoUrl;
        }

        public void setAppLogoUrl(String appLogoUrl) {
            this.appLogoUrl = appLogoUrl;
        }

        public String getPermission() {
            return permission;
        }

        public void setPermission(String permission) {
            this.permission = permission;
        }

        public String getAppLogo2() {
            return appLogo2;
        }

        public void setAppLogo2(String appLogo2) {
            this.appLogo2 = appLogo2;
        }

        public int getMainType() {
            return mainType;
        }

        public void setMainType(int mainType) {
            this.mainType = mainType;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public String getParkId() {
            return parkId;
        }

        public void setParkId(String parkId) {
            this.parkId = parkId;
        }

        public String getServiceIds() {
            return serviceIds;
        }

        public void setServiceIds(String serviceIds) {
            this.serviceIds = serviceIds;
        }

        public String getAppServiceUrl() {
            return appServiceUrl;
        }

        public void setAppServiceUrl(String appServiceUrl) {
            this.appServiceUrl = appServiceUrl;
        }

        public String getAppH5Url() {
            return appH5Url;
        }

        public void setAppH5Url(String appH5Url) {
            this.appH5Url = appH5Url;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMsgTime() {
            return msgTime;
        }

        public void setMsgTime(String msgTime) {
            this.msgTime = msgTime;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes all sixteen fields in a fixed sequence of strings and ints. The Parcel
         * constructor must read the same types in the same sequence: swapping msgNum and orderNo
         * on one side only would silently swap their values, and swapping a string with an int
         * would misread every later field.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.msg);
            dest.writeInt(this.msgNum);
            dest.writeInt(this.orderNo);
            dest.writeString(this.appLogoUrl);
            dest.writeString(this.permission);
            dest.writeString(this.appLogo2);
            dest.writeInt(this.mainType);
            dest.writeString(this.serviceName);
            dest.writeString(this.parkId);
            dest.writeString(this.serviceIds);
            dest.writeString(this.appServiceUrl);
            dest.writeString(this.appH5Url);
            dest.writeString(this.id);
            dest.writeString(this.msgTime);
            // msgType and path are written last; a new field has to be added at the same position
            // on both the write and the read side.
            dest.writeString(this.msgType);
            dest.writeString(this.path);
        }

        /**
         * Public no-arg constructor; string fields start null and int fields start 0 until the
         * setters fill them.
         */
        public DataBean() {
        }

        /**
         * Rebuilds an entry from a Parcel by reading values in the order writeToParcel wrote them;
         * outside the class and package it is reached through CREATOR.
         */
        protected DataBean(Parcel in) {
            this.msg = in.readString();
            this.msgNum = in.readInt();
            this.orderNo = in.readInt();
            this.appLogoUrl = in.readString();
            this.permission = in.readString();
            this.appLogo2 = in.readString();
            this.mainType = in.readInt();
            this.serviceName = in.readString();
            this.parkId = in.readString();
            this.serviceIds = in.readString();
            this.appServiceUrl = in.readString();
            this.appH5Url = in.readString();
            this.id = in.readString();
            this.msgTime = in.readString();
            this.msgType = in.readString();
            this.path = in.readString();
        }

        /**
         * CREATOR is the static field Android uses to rebuild DataBean objects from a Parcel, and
         * the outer class passes it to createTypedArrayList.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            // Returns an array of the requested size with every slot null.
            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }

    /**
     * Reads code, msg and the list in the order writeToParcel wrote them, rebuilding each list
     * entry through DataBean.CREATOR.
     */
    protected MsgSerListResp(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        this.data = in.createTypedArrayList(DataBean.CREATOR);
    }

    /**
     * Creator for the outer type; createFromParcel hands the Parcel to the protected constructor.
     */
    public static final Parcelable.Creator<MsgSerListResp> CREATOR = new Parcelable.Creator<MsgSerListResp>() {
        @Override
        public MsgSerListResp createFromParcel(Parcel source) {
            return new MsgSerListResp(source);
        }

        @Override
        public MsgSerListResp[] newArray(int size) {
            return new MsgSerListResp[size];
        }
    };
}
