/*
 * Mutable pair of int x and y, set by the constructor and readable or writable directly as public
 * fields.
 */
package com.zd.zjsj.bean;

public class DataModel {
    public int x;
    public int y;

    public DataModel(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
