/*
 * Represents one entry under a category, either a named item or a goods entry with picture, price,
 * stock and shelf status, depending on which constructor is used.
 */
package com.zd.zjsj.bean;

public class SortItem {
    public int viewType;
    public int id;
    public String name;
    public boolean check;
    /**
     * Defaults to -1, but both constructors overwrite it with the value passed in.
     */
    public int position = -1;
    public int isShelves;

    public String goodsId;//(string, 可选) : 商品id 非必传,
    public int stock;//(int, 可选) : 库存 非必传,
    public String picture;
    public double price;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    /**
     * Leaves goodsId and picture null and price, stock and isShelves at zero.
     */
    public SortItem(int viewType, int id, String name, int position) {
        this.viewType = viewType;
        this.id = id;
        this.name = name;
        this.position = position;
    }
    public SortItem(int viewType, int id, String goodsId, String picture, String name, double price,int stock, int isShelves, int position) {
        this.viewType = viewType;
        this.id = id;
        this.goodsId = goodsId;
        this.picture = picture;
        this.name = name;
        this.price = price;
        this.stock = stock;
        this.isShelves = isShelves;
        this.position = position;
    }
}
