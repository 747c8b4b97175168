/*
 * Describes one shop order from the order-detail query: its identity and status, how it is handed
 * over, contact and time details, amounts, an optional refund record and its goods lines. DataBean
 * holds the order, OrderRefund the refund and ShopOrderDetailListBean each line. Amounts are
 * strings, so callers parse them; the class itself computes nothing.
 */
package com.zd.zjsj.bean;

import java.util.List;

/**
 * Order detail reply; the Result envelope carries DataBean.
 */
public class GoodsDetailResp {
    /**
     * One shop order.
     */
    public static class DataBean {
        /**
         * Both ids are kept because GoodsDetailReq sends orderSn to fetch a detail and orderId to
         * change a status.
         */
        private String orderId;
        private String orderSn;
        /**
         * 1: awaiting acceptance, 2: in progress, 3: completed, 4: cancelled, 5: refund/after-sales,
         * 5001: refunding, 5002: refunded, 5003: refund refused.
         */
        private int orderStatus;
        /**
         * 1: pickup, 2: delivery, 3: dine-in.
         */
        private String distributionType;
        /**
         * Time and party size are kept as text without parsing, and nothing here ties them to a
         * particular distributionType.
         */
        private String eatTime;
        private String eatPeopleNum;
        private String takeFoodCode;
        private String contactName;
        private String contactPhone;
        private String createTime;
        private String receivedAddressDetail;
        private String discountName;
        /**
         * Money values are strings, so any arithmetic needs parsing: new BigDecimal("12.50") gives
         * 12.50, while an empty string makes that parse throw.
         */
        private String payMoney;
        private String remark;
        /**
         * Refund record; null when the order has none.
         */
        private OrderRefund orderRefund;
        /**
         * Returned as stored, not copied; each entry is one goods line with a name, a count and
         * two prices.
         */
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

        /**
         * A status that was never set reads 0, which matches none of the listed codes. The refund
         * codes 5001 to 5003 are separate values from 5, so a test for equality with 5 does not
         * match them.
         */
        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        /**
         * Unlike orderStatus, this code is a string, so compare it with "1", "2" or "3" rather
         * than with ints; an unset value is null.
         */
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

        public String getEatPeopleNum() {
            return eatPeopleNum;
        }

        public void setEatPeopleNum(String eatPeopleNum) {
            this.eatPeopleNum = eatPeopleNum;
        }

        public String getTakeFoodCode() {
            return takeFoodCode;
        }

        public void setTakeFoodCode(String takeFoodCode) {
            this.takeFoodCode = takeFoodCode;
        }

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getReceivedAddressDetail() {
            return receivedAddressDetail;
        }

        public void setReceivedAddressDetail(String receivedAddressDetail) {
            this.receivedAddressDetail = receivedAddressDetail;
        }

        public String getDiscountName() {
            return discountName;
        }

        public void setDiscountName(String discountName) {
            this.discountName = discountName;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(String payMoney) {
            this.payMoney = payMoney;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * Null-check the result before reading refund fields, since an order without a refund has
         * none.
         */
        public OrderRefund getOrderRefund() {
            return orderRefund;
        }

        public void setOrderRefund(OrderRefund orderRefund) {
            this.orderRefund = orderRefund;
        }

        public List<ShopOrderDetailListBean> getShopOrderDetailList() {
            return shopOrderDetailList;
        }

        public void setShopOrderDetailList(List<ShopOrderDetailListBean> shopOrderDetailList) {
            this.shopOrderDetailList = shopOrderDetailList;
        }

        /**
         * Refund request of an order.
         */
        public static class OrderRefund {
            /**
             * "1": refund only; other values: return and refund.
             */
            private String refundApplyType;
            private String refundReasonName;
            /**
             * The refund amount is text like payMoney and needs parsing before any sum.
             */
            private String refundMoney;
            private String refundExplain;
            /**
             * Time of the refund record, separate from the order's own createTime in DataBean.
             */
            private String createTime;

            /**
             * Test it with "1".equals(value), which also copes with null, rather than with ==,
             * which compares references.
             */
            public String getRefundApplyType() {
                return refundApplyType;
            }

            public void setRefundApplyType(String refundApplyType) {
                this.refundApplyType = refundApplyType;
            }

            public String getRefundReasonName() {
                return refundReasonName;
            }

            public void setRefundReasonName(String refundReasonName) {
                this.refundReasonName = refundReasonName;
            }

            public String getRefundMoney() {
                return refundMoney;
            }

            public void setRefundMoney(String refundMoney) {
                this.refundMoney = refundMoney;
            }

            public String getRefundExplain() {
                return refundExplain;
            }

            public void setRefundExplain(String refundExplain) {
                this.refundExplain = refundExplain;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }

        /**
         * One goods line of the order.
         */
        public static class ShopOrderDetailListBean {
            private String goodsName;
            /**
             * This is the only numeric line value, and it reads 0 when unset. A line total is a
             * price string times this count, e.g. "8.5" and 3 give 25.5.
             */
            private int goodsNum;
            /**
             * Each line has two prices, both strings, and this class neither says which one
             * applies nor compares them.
             */
            private String discountPrice;
            private String goodsPrice;

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public int getGoodsNum() {
                return goodsNum;
            }

            public void setGoodsNum(int goodsNum) {
                this.goodsNum = goodsNum;
            }

            public String getDiscountPrice() {
                return discountPrice;
            }

            public void setDiscountPrice(String discountPrice) {
                this.discountPrice = discountPrice;
            }

            public String getGoodsPrice() {
                return goodsPrice;
            }

            public void setGoodsPrice(String goodsPrice) {
                this.goodsPrice = goodsPrice;
            }
        }
    }
}
