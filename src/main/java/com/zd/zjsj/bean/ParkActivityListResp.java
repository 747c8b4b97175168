/*
 * Holds a page of park activities as a plain bean: a list of Item rows, each a set of String
 * fields read and written only through getters and setters. No method computes anything. Every
 * state and flag is kept as text, so a reader compares it against string codes rather than
 * numbers. Each field is null until its setter runs.
 */
package com.zd.zjsj.bean;

import java.util.List;

/**
 * A page of park activities; rows in data.
 */
public class ParkActivityListResp {
    /**
     * Null until setData runs. The list is stored by reference, not copied, so getData hands back
     * the same object the caller passed in.
     */
    private List<Item> data;

    public List<Item> getData() {
        return data;
    }

    public void setData(List<Item> data) {
        this.data = data;
    }

    /**
     * One activity row. Flags and states are strings: activityType "1" is listed, status
     * "0"/"1"/"2" is not started/running/ended, canApply, isEnroll and noRegistration are "0"/"1",
     * and dataStatus "0" means the enrolment was cancelled.
     */
    public static class Item {
        /**
         * id and activityId are separate fields, and nothing here ties one to the other, so keep
         * each as received.
         */
        private String id;
        private String activityId;
        private String title;
        private String photo;
        /**
         * Kept as a String, so the code "1" must be matched with string equality such as equals,
         * not with ==.
         */
        private String activityType;
        private String status;
        /**
         * All five times are plain Strings and nothing here parses them or enforces a format, so
         * any ordering or comparison of times must parse them first.
         */
        private String createTime;
        private String beginTime;
        private String endTime;
        private String enrollTime;
        /**
         * canApply, isEnroll and noRegistration are three separate flags, and this class does not
         * combine them into one enrolment state.
         */
        private String canApply;
        private String isEnroll;
        private String noRegistration;
        /**
         * enrollStatus has no code listed in the class comment. It is stored as given, next to
         * dataStatus.
         */
        private String enrollStatus;
        private String dataStatus;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getActivityType() {
            return activityType;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getEnrollTime() {
            return enrollTime;
        }

        public void setEnrollTime(String enrollTime) {
            this.enrollTime = enrollTime;
        }

        public String getCanApply() {
            return canApply;
        }

        public void setCanApply(String canApply) {
            this.canApply = canApply;
        }

        public String getIsEnroll() {
            return isEnroll;
        }

        public void setIsEnroll(String isEnroll) {
            this.isEnroll = isEnroll;
        }

        public String getNoRegistration() {
            return noRegistration;
        }

        public void setNoRegistration(String noRegistration) {
            this.noRegistration = noRegistration;
        }

        public String getEnrollStatus() {
            return enrollStatus;
        }

        public void setEnrollStatus(String enrollStatus) {
            this.enrollStatus = enrollStatus;
        }

        public String getDataStatus() {
            return dataStatus;
        }

        public void setDataStatus(String dataStatus) {
            this.dataStatus = dataStatus;
        }
    }
}
