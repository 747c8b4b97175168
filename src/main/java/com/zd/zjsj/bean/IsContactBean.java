/*
 * Wraps a single boolean contact flag, which reads false until set.
 */
package com.zd.zjsj.bean;

public class IsContactBean {

    private boolean isContact;

    public boolean isContact() {
        return isContact;
    }

    public void setContact(boolean contact) {
        isContact = contact;
    }
}
