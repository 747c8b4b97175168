package com.zd.zjsj.bean;

/**
 * Reply of the department-by-user query; the Result envelope carries DataBean.
 */
public class DeptByUserBean {
    /**
     * Department data. No caller reads any field yet.
     */
    public static class DataBean {
    }
}
