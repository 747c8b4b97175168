/*
 * Carries a page of a shop's orders. DataBeanX wraps a list of DataBean, and each order holds its
 * two identifiers, status and delivery codes, the eating time, a pick-up code, its creation time,
 * its total and a list of ShopOrderDetailListBean lines. Every scalar, the total included, is a
 * string, so no amount or time is parsed here.
 */
package com.zd.zjsj.bean;

import java.util.List;

/**
 * A page of shop orders; the payload is DataBeanX.
 */
public class ShopOrderListResp {
    /**
     * The orders in data.
     */
    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One order. orderStatus and distributionType are string codes.
         */
        public static class DataBean {
            /**
             * orderId and orderSn are stored separately; nothing here derives one from the other.
             */
            private String orderId;
            private String orderSn;
            /**
             * Both codes are left as raw strings with no mapping to labels in this bean, so an
             * unknown or null code passes through unchanged.
             */
            private String orderStatus;
            private String distributionType;
            private String eatTime;
            private String takeFoodCode;
            private String createTime;
            /**
             * Unlike the BigDecimal totals in ShopOperateDetailListResp, this total is a String
             * and must be parsed, for example with new BigDecimal, before orders are added
             * together. A null value makes that constructor throw NullPointerException, and an
             * empty one makes it throw NumberFormatException.
             */
            private String totalMoney;
            private List<ShopOrderDetailListBean> shopOrderDetailList;

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getOrderSn() {
                return orderSn;
            }

            public void setOrderSn(String orderSn) {
                this.orderSn = orderSn;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public String getDistributionType() {
                return distributionType;
            }

            public void setDistributionType(String distributionType) {
                this.distributionType = distributionType;
            }

            public String getEatTime() {
                return eatTime;
            }

            public void setEatTime(String eatTime) {
                this.eatTime = eatTime;
            }

            public String getTakeFoodCode() {
                return takeFoodCode;
            }

            public void setTakeFoodCode(String takeFoodCode) {
                this.takeFoodCode = takeFoodCode;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getTotalMoney() {
                return totalMoney;
            }

            public void setTotalMoney(String totalMoney) {
                this.totalMoney = totalMoney;
            }

            /**
             * Returns the stored list itself, which is null until set, so a caller counting lines
             * must check for null before calling size().
             */
            public List<ShopOrderDetailListBean> getShopOrderDetailList() {
                return shopOrderDetailList;
            }

            public void setShopOrderDetailList(List<ShopOrderDetailListBean> shopOrderDetailList) {
                this.shopOrderDetailList = shopOrderDetailList;
            }

            /**
             * One line of the order; the list only counts the lines.
             */
            public static class ShopOrderDetailListBean {
            }
        }
    }
}
