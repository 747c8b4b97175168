/*
 * Request carrying one contact user id. The only constructor takes the id, so an instance cannot
 * be built without one. The setter can replace the id later.
 */
package com.zd.zjsj.bean;

public class ContactUserIdReq {
    String contactUserId;

    public ContactUserIdReq(String contactUserId) {
        this.contactUserId = contactUserId;
    }

    public String getContactUserId() {
        return contactUserId;
    }

    public void setContactUserId(String contactUserId) {
        this.contactUserId = contactUserId;
    }
}
