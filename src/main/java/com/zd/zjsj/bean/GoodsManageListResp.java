/*
 * Groups a shop's goods by category. Each DataBean is one category with its id, name and list of
 * GoodsListBean, and each GoodsListBean is one item with price, stock and shelf state. Callers
 * walk the categories first, then each category's goods; the class only stores values.
 */
package com.zd.zjsj.bean;

import java.util.List;

/**
 * Goods list reply; the Result envelope carries a list of DataBean, one per category.
 */
public class GoodsManageListResp {
    /**
     * One goods category with its goods.
     */
    public static class DataBean {
        private String categoryId;
        private String categoryName;
        /**
         * Returned without copying; null when no list was set for the category, so check it before
         * iterating.
         */
        private List<GoodsListBean> goodsList;

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }

        /**
         * One goods item.
         */
        public static class GoodsListBean {
            private String goodsId;
            private String goodsName;
            private String picture;
            /**
             * Price is a double here, unlike the string prices in GoodsDetailResp, so it needs no
             * parsing, but the caller formats it for display.
             */
            private double price;
            /**
             * Stock reads 0 when unset, the same as a real zero stock, so the two cannot be told
             * apart here.
             */
            private int stock;
            /**
             * 1: on shelf, 0: off shelf.
             */
            private int isShelves;

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getPicture() {
                return picture;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public int getStock() {
                return stock;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            /**
             * Compared as an int, 1 or 0; an unset value reads 0 and looks the same as off shelf.
             */
            public int getIsShelves() {
                return isShelves;
            }

            public void setIsShelves(int isShelves) {
                this.isShelves = isShelves;
            }
        }
    }
}
