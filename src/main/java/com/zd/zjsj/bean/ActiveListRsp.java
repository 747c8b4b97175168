/*
 * Holds the activity list reply. The outer class only groups the nested types: DataBeanX wraps one
 * list of DataBean rows, and each row carries a title, deadline, place, photo and a numeric
 * status, all read back through getters.
 */
package com.zd.zjsj.bean;

import java.util.List;

/**
 * Activity list reply; the Result envelope carries DataBeanX, one page of activities.
 */
public class ActiveListRsp {
    /**
     * One page of activities.
     */
    public static class DataBeanX {
        /**
         * Stays null unless set, so readers must allow for a reply without rows.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One activity row.
         */
        public static class DataBean {
            /**
             * All text fields are kept exactly as received; nothing here parses or formats them.
             */
            private String title;
            private String deadline;
            private String place;
            private String photo;
            /**
             * Activity status; 2 means ended, any other value is shown as in progress.
             */
            private int status;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDeadline() {
                return deadline;
            }

            public void setDeadline(String deadline) {
                this.deadline = deadline;
            }

            public String getPlace() {
                return place;
            }

            public void setPlace(String place) {
                this.place = place;
            }

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            /**
             * Being an int, status reads 0 when never set, which falls in the non-ended case
             * described above.
             */
            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
