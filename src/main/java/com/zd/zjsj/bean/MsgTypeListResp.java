package com.zd.zjsj.bean;

/**
 * Notice types; the payload is a list of DataBean.
 */
public class MsgTypeListResp {
    /**
     * One notice type: its display name and the value sent as the list filter.
     */
    public static class DataBean {
        private String name;
        /**
         * value, not name, goes into the filter; name is for display only.
         */
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
