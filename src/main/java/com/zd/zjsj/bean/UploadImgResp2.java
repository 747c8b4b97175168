package com.zd.zjsj.bean;

/**
 * Result of RequestService.uploadImg2 (user icon), whose payload is DataBean.
 */
public class UploadImgResp2 {
    /**
     * The address of the stored icon.
     */
    public static class DataBean {
        /**
         * Must match the JSON key "url", or the field stays null after parsing.
         */
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
