/*
 * Holds a shop's figures for today and for yesterday side by side: takings, deal count and unit
 * price for each day, six strings in all. The two days use matching names with a today or
 * yesterday prefix, so a comparison reads the fields in pairs. Any arithmetic on them first needs
 * the text parsed.
 */
package com.zd.zjsj.bean;

/**
 * Today's and yesterday's figures of a shop; the payload is DataBean.
 */
public class ShopTodayResp {
    /**
     * The figures, as text.
     */
    public static class DataBean {
        /**
         * Each today field has a yesterday twin below it; adding a new figure means adding both
         * fields and their accessors so the pairs stay aligned.
         */
        private String todayBusinessMoney;
        private String todayDealNum;
        private String todayGuestUnitPrice;
        private String yesterdayBusinessMoney;
        private String yesterdayDealNum;
        private String yesterdayGuestUnitPrice;

        public String getTodayBusinessMoney() {
            return todayBusinessMoney;
        }

        public void setTodayBusinessMoney(String todayBusinessMoney) {
            this.todayBusinessMoney = todayBusinessMoney;
        }

        public String getTodayDealNum() {
            return todayDealNum;
        }

        public void setTodayDealNum(String todayDealNum) {
            this.todayDealNum = todayDealNum;
        }

        public String getTodayGuestUnitPrice() {
            return todayGuestUnitPrice;
        }

        public void setTodayGuestUnitPrice(String todayGuestUnitPrice) {
            this.todayGuestUnitPrice = todayGuestUnitPrice;
        }

        public String getYesterdayBusinessMoney() {
            return yesterdayBusinessMoney;
        }

        public void setYesterdayBusinessMoney(String yesterdayBusinessMoney) {
            this.yesterdayBusinessMoney = yesterdayBusinessMoney;
        }

        public String getYesterdayDealNum() {
            return yesterdayDealNum;
        }

        public void setYesterdayDealNum(String yesterdayDealNum) {
            this.yesterdayDealNum = yesterdayDealNum;
        }

        public String getYesterdayGuestUnitPrice() {
            return yesterdayGuestUnitPrice;
        }

        public void setYesterdayGuestUnitPrice(String yesterdayGuestUnitPrice) {
            this.yesterdayGuestUnitPrice = yesterdayGuestUnitPrice;
        }
    }
}
