/*
 * Holds operating totals for a set of shops. DataBeanX wraps a list of the top-level DataBean, and
 * each DataBean holds one shop's name, business form and totals. Unlike in ShopListResp, DataBean
 * is declared beside DataBeanX rather than inside it, so other code refers to it as
 * ShopOperateDetailListResp.DataBean.
 */
package com.zd.zjsj.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * Operating figures per shop; the payload is DataBeanX.
 */
public class ShopOperateDetailListResp {
    /**
     * The shops in data.
     */
    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }
    }

    /**
     * Totals of one shop.
     */
    public static class DataBean {
        private String shopName;
        private String businessFromName;
        /**
         * Money is a BigDecimal, so adding amounts keeps exact decimal digits. The deal count and
         * unit price stay strings and need parsing before any arithmetic.
         */
        private BigDecimal totalBusinessMoney;
        private String totalDealNum;
        private String totalGuestUnitPrice;

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getBusinessFromName() {
            return businessFromName;
        }

        public void setBusinessFromName(String businessFromName) {
            this.businessFromName = businessFromName;
        }

        public BigDecimal getTotalBusinessMoney() {
            return totalBusinessMoney;
        }

        public void setTotalBusinessMoney(BigDecimal totalBusinessMoney) {
            this.totalBusinessMoney = totalBusinessMoney;
        }

        public String getTotalDealNum() {
            return totalDealNum;
        }

        public void setTotalDealNum(String totalDealNum) {
            this.totalDealNum = totalDealNum;
        }

        public String getTotalGuestUnitPrice() {
            return totalGuestUnitPrice;
        }

        public void setTotalGuestUnitPrice(String totalGuestUnitPrice) {
            this.totalGuestUnitPrice = totalGuestUnitPrice;
        }
    }
}
