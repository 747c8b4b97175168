/*
 * Describes one time type of the holiday list in the nested DataBean. The outer class has no
 * fields of its own.
 */
package com.zd.zjsj.bean;

/**
 * Holiday (time type) list reply; the Result envelope carries a list of DataBean.
 */
public class HolidayListResp {
    /**
     * One time type.
     */
    public static class DataBean {
        private String timeTypeId;
        private String timeTypeName;
        /**
         * startTime and endTime are kept as text with no format or order check, so an end time
         * earlier than the start time is stored as given.
         */
        private String startTime;
        private String endTime;

        public String getTimeTypeId() {
            return timeTypeId;
        }

        public void setTimeTypeId(String timeTypeId) {
            this.timeTypeId = timeTypeId;
        }

        public String getTimeTypeName() {
            return timeTypeName;
        }

        public void setTimeTypeName(String timeTypeName) {
            this.timeTypeName = timeTypeName;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
    }
}
