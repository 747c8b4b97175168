package com.zd.zjsj.bean;

/**
 * Details of one activity, also posted on the event bus to the details fragment.
 */
public class ActivityDetailsResp {
    /**
     * enrollStatus value meaning enrolment is open (the button can be tapped).
     */
    public static final String ENROLL_STATUS1 = "1";

    /**
     * 0: not started, 1: in progress, 2: ended.
     */
    private String activityStatus;
    /**
     * 1: enrolment not open yet, 2: can enrol, 3: enrolment closed, 4: activity ended,
     * 5 and 6: enrolment can be cancelled.
     */
    private String buttonState;
    /**
     * "0" means not collected by the current user.
     */
    private String collection;
    /**
     * Codes are strings, so compare them with equals: "1" matches ENROLL_STATUS1, 1 does not.
     */
    private String enrollStatus;
    /**
     * "1" means the current user has enrolled.
     */
    private String isEnroll;
    private String photo;

    /**
     * All status fields hold string codes. Compare them with equals, never ==.
     */
    public String getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(String activityStatus) {
        this.activityStatus = activityStatus;
    }

    public String getButtonState() {
        return buttonState;
    }

    public void setButtonState(String buttonState) {
        this.buttonState = buttonState;
    }

    public String getCollection() {
        return collection;
    }

    public void setCollection(String collection) {
        this.collection = collection;
    }

    public String getEnrollStatus() {
        return enrollStatus;
    }

    public void setEnrollStatus(String enrollStatus) {
        this.enrollStatus = enrollStatus;
    }

    /**
     * Any value other than "1" is treated as not enrolled.
     */
    public String getIsEnroll() {
        return isEnroll;
    }

    public void setIsEnroll(String isEnroll) {
        this.isEnroll = isEnroll;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
