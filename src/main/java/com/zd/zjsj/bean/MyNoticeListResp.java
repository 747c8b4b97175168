/*
 * Holds a page of notices two levels deep: the outer class is empty, DataBeanX wraps the list, and
 * DataBean is one row. Every field is a string or a list with a plain getter and setter. getData
 * hands back the stored list itself, not a copy.
 */
package com.zd.zjsj.bean;

import java.util.List;

/**
 * A page of notices; the payload is DataBeanX.
 */
public class MyNoticeListResp {
    /**
     * The page: its rows in data.
     */
    public static class DataBeanX {
        /**
         * Null until set, so a reader has to tell an absent list apart from an empty one.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One notice row. readStatus "0" means unread.
         */
        public static class DataBean {
            private String id;
            /**
             * id and detailId are kept as separate keys, matching the two fields of the message
             * detail request.
             */
            private String detailId;
            private String title;
            private String content;
            private String logo;
            private String time;
            /**
             * readStatus is text, so the unread test is a string comparison with "0". A null
             * status does not match "0" and so does not count as unread.
             */
            private String readStatus;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getDetailId() {
                return detailId;
            }

            public void setDetailId(String detailId) {
                this.detailId = detailId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getReadStatus() {
                return readStatus;
            }

            /**
             * Stores any string, with no check against the "0" and "1" values the list request
             * uses for its read filter.
             */
            public void setReadStatus(String readStatus) {
                this.readStatus = readStatus;
            }
        }
    }
}
