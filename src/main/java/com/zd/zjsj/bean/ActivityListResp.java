/*
 * Holds one page of activity rows. Each ActivityItem keeps its id, title, photo, place, begin, end
 * and deadline times as raw strings.
 */
package com.zd.zjsj.bean;

import java.util.List;

/**
 * One page of activities.
 */
public class ActivityListResp {
    /**
     * Null unless set, so an empty page may show up as null rather than as an empty list.
     */
    private List<ActivityItem> data;

    public List<ActivityItem> getData() {
        return data;
    }

    public void setData(List<ActivityItem> data) {
        this.data = data;
    }

    /**
     * One activity row.
     */
    public static class ActivityItem {
        private String id;
        private String title;
        private String photo;
        private String place;
        /**
         * The times are kept as text; nothing here parses or compares them, so their format comes
         * from whoever fills the object.
         */
        private String beginTime;
        private String endTime;
        private String deadline;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getPlace() {
            return place;
        }

        public void setPlace(String place) {
            this.place = place;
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

        public String getDeadline() {
            return deadline;
        }

        public void setDeadline(String deadline) {
            this.deadline = deadline;
        }
    }
}
