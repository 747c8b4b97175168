package com.zd.zjsj.bean;

import java.util.List;

/**
 * The user's search history; the payload is DataBeanX.
 */
public class SearchHistoryListResp {
    /**
     * The history entries in data.
     */
    public static class DataBeanX {
        /**
         * The outer class has no members, so rows are reached through DataBeanX.getData(). Each
         * row holds only a keyword, and the list is null until set.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One searched keyword.
         */
        public static class DataBean {
            private String keyword;

            public String getKeyword() {
                return keyword;
            }

            public void setKeyword(String keyword) {
                this.keyword = keyword;
            }
        }
    }
}
