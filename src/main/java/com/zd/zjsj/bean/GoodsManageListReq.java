/*
 * Collects the filters of one goods query. Any filter left null stays null, and nothing here
 * checks how the filters combine.
 */
package com.zd.zjsj.bean;

/**
 * Request for the goods of a shop, filtered by category, shelf state and name.
 */
public class GoodsManageListReq {
    private String shopId;
    private String categoryId;
    /**
     * "1": on shelf, "0": off shelf, null: all.
     */
    private String isShelves;
    private String goodsName;
    private String[] goodsIds;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * This is a string filter, while GoodsListBean reports isShelves as an int 1 or 0, so convert
     * when copying a reply value into a request.
     */
    public String getIsShelves() {
        return isShelves;
    }

    public void setIsShelves(String isShelves) {
        this.isShelves = isShelves;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String[] getGoodsIds() {
        return goodsIds;
    }

    /**
     * The array is stored as the same reference, so editing it after setGoodsIds changes this
     * request.
     */
    public void setGoodsIds(String[] goodsIds) {
        this.goodsIds = goodsIds;
    }
}
