/*
 * The outer class carries no data of its own; only the nested DataBean holds fields, each a plain
 * property with a getter and setter and no checks.
 */
package com.zd.zjsj.http.response;

/**
 * Launch page reply; the Result envelope carries DataBean.
 */
public class LaunchImgResp2 {
    /**
     * Launch image and the nearest park.
     */
    public static class DataBean {
        /**
         * Whether the photo is a GIF.
         */
        private boolean isGif;
        private String photo;
        /**
         * Park id and name are stored as given and never cross-checked, so a reply may fill one
         * and leave the other null.
         */
        private String parkId;
        private String parkName;
        private String appServiceUrl;
        private String appH5Url;

        /**
         * With the field named isGif, the accessor pair isGif/setGif names the bean property gif;
         * renaming either method changes how reflection-based mappers match it.
         */
        public boolean isGif() {
            return isGif;
        }

        /**
         * If this is never called, the flag keeps its default of false, so a reply without it
         * reads as a non-GIF photo.
         */
        public void setGif(boolean gif) {
            isGif = gif;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getParkId() {
            return parkId;
        }

        public void setParkId(String parkId) {
            this.parkId = parkId;
        }

        public String getParkName() {
            return parkName;
        }

        public void setParkName(String parkName) {
            this.parkName = parkName;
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
    }
}
