/*
 * Carries a page of shop summaries. DataBeanX wraps a list of DataBean, and each DataBean holds
 * only a shop's id, name, logo, business-form name and introduction, the same five fields that
 * also appear in SellerInfoResp.DataBean. The classes only store values, and every field stays
 * null until set.
 */
package com.zd.zjsj.bean;

import java.util.List;

/**
 * A page of shops; the payload is DataBeanX.
 */
public class ShopListResp {
    /**
     * The shops in data.
     */
    public static class DataBeanX {
        private List<DataBean> data;

        /**
         * Returns the stored list itself, so changes through it change this page; it is null when
         * no list was set.
         */
        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One shop.
         */
        public static class DataBean {
            /**
             * Every field here is a string, so ids and names are read back exactly as they were
             * set.
             */
            private String shopId;
            private String shopName;
            private String shopLogo;
            private String businessFromName;
            private String shopIntroduce;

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

            public String getShopLogo() {
                return shopLogo;
            }

            public void setShopLogo(String shopLogo) {
                this.shopLogo = shopLogo;
            }

            public String getBusinessFromName() {
                return businessFromName;
            }

            public void setBusinessFromName(String businessFromName) {
                this.businessFromName = businessFromName;
            }

            public String getShopIntroduce() {
                return shopIntroduce;
            }

            public void setShopIntroduce(String shopIntroduce) {
                this.shopIntroduce = shopIntroduce;
            }
        }
    }
}
