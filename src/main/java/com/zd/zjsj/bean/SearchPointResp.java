package com.zd.zjsj.bean;

import java.util.List;

/**
 * Keyword suggestions for the typed text; the payload is DataBeanX.
 */
public class SearchPointResp {
    /**
     * The suggestions in data.
     */
    public static class DataBeanX {
        /**
         * This has the same shape as SearchHistoryListResp but is a separate class, so a row of
         * one cannot be used where the other is expected.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One suggested keyword.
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
