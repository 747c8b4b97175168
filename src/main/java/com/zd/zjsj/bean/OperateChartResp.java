/*
 * Models a chart response as code, msg and a DataBean with two parts: a ShopBusinessTotalBean of
 * summary figures and a list of ShopBusinessStatsBean rows, each holding a deal count, an amount
 * and a time. The summary figures are strings while each row's businessMoney is a BigDecimal, so
 * totals and per-row amounts arrive in different types. Several summary fields are typed Object
 * and are only stored and returned.
 */
package com.zd.zjsj.bean;

import java.math.BigDecimal;
import java.util.List;

public class OperateChartResp {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until set, so code reading the summary has to check for null first.
         */
        private ShopBusinessTotalBean shopBusinessTotal;
        private List<ShopBusinessStatsBean> shopBusinessStats;

        public ShopBusinessTotalBean getShopBusinessTotal() {
            return shopBusinessTotal;
        }

        public void setShopBusinessTotal(ShopBusinessTotalBean shopBusinessTotal) {
            this.shopBusinessTotal = shopBusinessTotal;
        }

        public List<ShopBusinessStatsBean> getShopBusinessStats() {
            return shopBusinessStats;
        }

        public void setShopBusinessStats(List<ShopBusinessStatsBean> shopBusinessStats) {
            this.shopBusinessStats = shopBusinessStats;
        }

        /**
         * Summary figures for the chart. Amounts, the guest unit price, yearOnYear, shopNum and
         * totalDealNum are all strings, so any arithmetic needs parsing first.
         */
        public static class ShopBusinessTotalBean {

            private String totalGuestUnitPrice;
            private String totalBusinessMoney;
            private String yearOnYear;
            /**
             * page, shopId, shopName, businessFromId and businessFromName are typed Object, so
             * whatever value is set is kept without conversion and must be cast by whoever reads
             * it.
             */
            private Object page;
            private Object shopId;
            private Object shopName;
            private Object businessFromId;
            private Object businessFromName;
            private String shopNum; //营运商户
            private String totalDealNum; //营业总成交单

            public String getTotalDealNum() {
                return totalDealNum;
            }

            public void setTotalDealNum(String totalDealNum) {
                this.totalDealNum = totalDealNum;
            }

            public String getShopNum() {
                return shopNum;
            }

            public void setShopNum(String shopNum) {
                this.shopNum = shopNum;
            }

            public String getTotalGuestUnitPrice() {
                return totalGuestUnitPrice;
            }

            public void setTotalGuestUnitPrice(String totalGuestUnitPrice) {
                this.totalGuestUnitPrice = totalGuestUnitPrice;
            }

            public String getTotalBusinessMoney() {
                return totalBusinessMoney;
            }

            public void setTotalBusinessMoney(String totalBusinessMoney) {
                this.totalBusinessMoney = totalBusinessMoney;
            }

            public String getYearOnYear() {
                return yearOnYear;
            }

            public void setYearOnYear(String yearOnYear) {
                this.yearOnYear = yearOnYear;
            }

            public Object getPage() {
                return page;
            }

            public void setPage(Object page) {
                this.page = page;
            }

            public Object getShopId() {
                return shopId;
            }

            public void setShopId(Object shopId) {
                this.shopId = shopId;
            }

            public Object getShopName() {
                return shopName;
            }

            public void setShopName(Object shopName) {
                this.shopName = shopName;
            }

            public Object getBusinessFromId() {
                return businessFromId;
            }

            public void setBusinessFromId(Object businessFromId) {
                this.businessFromId = businessFromId;
            }

            public Object getBusinessFromName() {
                return businessFromName;
            }

            public void setBusinessFromName(Object businessFromName) {
                this.businessFromName = businessFromName;
            }
        }

        /**
         * One chart row: dealNum and businessTime are strings while businessMoney is a BigDecimal.
         */
        public static class ShopBusinessStatsBean {

            private String dealNum;

            /**
             * BigDecimal keeps decimal amounts exact: adding 0.1 and 0.2 gives exactly 0.3,
             * whereas double arithmetic gives 0.30000000000000004.
             */
            private BigDecimal businessMoney;
            /**
             * businessTime is text, and nothing here parses or orders it.
             */
            private String businessTime;

            public String getDealNum() {
                return dealNum;
            }

            public void setDealNum(String dealNum) {
                this.dealNum = dealNum;
            }

            public BigDecimal getBusinessMoney() {
                return businessMoney;
            }

            public void setBusinessMoney(BigDecimal businessMoney) {
                this.businessMoney = businessMoney;
            }

            public String getBusinessTime() {
                return businessTime;
            }

            public void setBusinessTime(String businessTime) {
                this.businessTime = businessTime;
            }
        }
    }
}
