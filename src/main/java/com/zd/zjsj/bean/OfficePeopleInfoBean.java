/*
 * Carries one staff member found by a search from the result list to the detail page. Implementing
 * Serializable lets the whole object travel as a single Intent extra. That only works while every
 * field stays serializable: the strings are, and the list must be a serializable implementation
 * such as ArrayList.
 */
package com.zd.zjsj.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A staff member found by the search, passed as the "bean" extra to OfficePeopleInfoActivity.
 */
public class OfficePeopleInfoBean implements Serializable {
    private String userId;
    private String userName;
    private String userIcon;
    private String phone;
    private String companyName;
    private String deptId;
    private String deptName;
    /**
     * deptNameList sits beside deptName, and the class keeps the two independent, so the list need
     * not contain deptName.
     */
    private List<String> deptNameList;
    private String jobCode;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    /**
     * Returns the stored list itself. An object read back from the extra is a copy made by
     * serialization, so the receiving page's edits do not reach the sender's object.
     */
    public List<String> getDeptNameList() {
        return deptNameList;
    }

    public void setDeptNameList(List<String> deptNameList) {
        this.deptNameList = deptNameList;
    }

    public String getJobCode() {
        return jobCode;
    }

    public void setJobCode(String jobCode) {
        this.jobCode = jobCode;
    }
}
