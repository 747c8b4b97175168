package com.zd.zjsj.common;

/**
 * In-memory session values handed over by the H5 pages (JSHook.setEmsDepartmentInfo): the
 * project and department the inspector picked, kept for later report requests.
 */
public class Session {

    /**
     * Static and not persisted: the values last only as long as the process. Until the H5 pages
     * set them, they are null.
     */
    private static String projectId;
    private static String projectName;
    private static String deptId;
    private static String deptName;

    public static void setProjectId(String projectId) {
        Session.projectId = projectId;
    }

    public static void setProjectName(String projectName) {
        Session.projectName = projectName;
    }

    public static void setDeptId(String deptId) {
        Session.deptId = deptId;
    }

    public static void setDeptName(String deptName) {
        Session.deptName = deptName;
    }
}
