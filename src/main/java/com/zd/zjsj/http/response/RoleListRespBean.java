package com.zd.zjsj.http.response;

/**
 * Role list reply; the Result envelope carries DataBean.
 */
public class RoleListRespBean {
    /**
     * Roles. No caller reads any field yet.
     */
    public static class DataBean {
    }
}
