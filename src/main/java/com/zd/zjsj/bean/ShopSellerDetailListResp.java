/*
 * Carries daily business reports. DataBeanX holds a PageBean, and PageBean holds the list of
 * report DataBean, so a reader walks getPage().getData() and must handle null at either step. Each
 * report ties one date to one shop through shopId and shopName and records takings, deal count,
 * unit price and a status code, all as strings.
 */
package com.zd.zjsj.bean;

import java.util.List;

/**
 * Daily business reports of shops; the payload is DataBeanX.
 */
public class ShopSellerDetailListResp {
    /**
     * The report page.
     */
    public static class DataBeanX {
        /**
         * This extra page level sits between the payload and the list; a null page means there is
         * no list at all, which is not the same as an empty one.
         */
        private PageBean page;

        public PageBean getPage() {
            return page;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        /**
         * The reports in data.
         */
        public static class PageBean {
            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            /**
             * One daily report. businessStatus is a string code.
             */
            public static class DataBean {
                private String businessDataId;
                private String shopId;
                private String shopName;
                private String businessTime;
                /**
                 * Here businessMoney is a String, while ShopChartResp.DataBean and
                 * ShopOperateDetailListResp.DataBean use BigDecimal, so figures from these beans
                 * need converting before they are compared or combined.
                 */
                private String businessMoney;
                private String dealNum;
                /**
                 * Stored as given; the bean does not compute it from businessMoney and dealNum, so
                 * nothing here keeps the three values consistent.
                 */
                private String guestUnitPrice;
                /**
                 * Kept as a raw string code, and any value, including null, is stored without
                 * checks.
                 */
                private String businessStatus;

                public String getBusinessDataId() {
                    return businessDataId;
                }

                public void setBusinessDataId(String businessDataId) {
                    this.businessDataId = businessDataId;
                }

                public String getShopId() {
                    return shopId;
                }

                public void setShopId(String shopId) {
                    this.shopId = shopId;
                }

                public String getShopName() {
                    return shopName;
                }

                public void setShopName(String shopName) {
                    this.shopName = shopName;
                }

                public String getBusinessTime() {
                    return businessTime;
                }

                public void setBusinessTime(String businessTime) {
                    this.businessTime = businessTime;
                }

                public String getBusinessMoney() {
                    return businessMoney;
                }

                public void setBusinessMoney(String businessMoney) {
                    this.businessMoney = businessMoney;
                }

                public String getDealNum() {
                    return dealNum;
                }

                public void setDealNum(String dealNum) {
                    this.dealNum = dealNum;
                }

                public String getGuestUnitPrice() {
                    return guestUnitPrice;
                }

                public void setGuestUnitPrice(String guestUnitPrice) {
                    this.guestUnitPrice = guestUnitPrice;
                }

                public String getBusinessStatus() {
                    return businessStatus;
                }

                public void setBusinessStatus(String businessStatus) {
                    this.businessStatus = businessStatus;
                }
            }
        }
    }
}
