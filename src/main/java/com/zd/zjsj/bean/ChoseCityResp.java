package com.zd.zjsj.bean;

/**
 * Area list reply; the Result envelope carries a list of DataBean.
 */
public class ChoseCityResp {
    /**
     * One province, city or county.
     */
    public static class DataBean {
        /**
         * Area code; it is passed on as an int intent extra to load the next level.
         */
        private int code;
        /**
         * Display name only; the int code is what identifies the area when the next level is
         * loaded.
         */
        private String name;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
