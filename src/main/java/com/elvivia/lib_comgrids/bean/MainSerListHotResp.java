package com.elvivia.lib_comgrids.bean;

/**
 * Hot services reply of the main service list; the Result envelope carries DataBean.
 */
public class MainSerListHotResp {
    /**
     * Hot services. No caller reads any field yet.
     */
    public static class DataBean {
    }
}
