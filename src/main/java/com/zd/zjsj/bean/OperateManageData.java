/*
 * Represents one row of an expandable list, with an int type alongside the constants PARENT_ITEM
 * and CHILD_ITEM, an isExpand flag and an optional nested childBean. Fields prefixed parent and
 * child hold separate left and right values, and childUnitPrice is kept as a string. compareTo
 * orders rows by the BigDecimal parentRightTxt.
 */
package com.zd.zjsj.bean;

import java.math.BigDecimal;

public class OperateManageData implements Comparable{

    public static final int PARENT_ITEM = 0;
    public static final int CHILD_ITEM = 1;

    /**
     * type 附属特性键
     */
    private int type;

    /**
     * isExpand starts false and changes only through setExpand.
     */
    private boolean isExpand;
    /**
     * Another OperateManageData, so rows can nest; it is null until set.
     */
    private OperateManageData childBean;

    private String ID;//编号

    private String parentType;

    private String childUnitPrice;//客单价

    private String parentLeftTxt;//多选项的别名(父节点)
    private String childRightTxt;//日期 (子节点)

    private BigDecimal childLeftTxt;
    private BigDecimal parentRightTxt;

    public String getParentType() {
        return parentType;
    }

    public void setParentType(String parentType) {
        this.parentType = parentType;
    }

    public String getChildUnitPrice() {
        return childUnitPrice;
    }

    public void setChildUnitPrice(String childUnitPrice) {
        this.childUnitPrice = childUnitPrice;
    }

    public String getParentLeftTxt() {
        return parentLeftTxt;
    }

    public void setParentLeftTxt(String parentLeftTxt) {
        this.parentLeftTxt = parentLeftTxt;
    }

    public String getChildRightTxt() {
        return childRightTxt;
    }

    public void setChildRightTxt(String childRightTxt) {
        this.childRightTxt = childRightTxt;
    }

    public BigDecimal getChildLeftTxt() {
        return childLeftTxt;
    }

    public void setChildLeftTxt(BigDecimal childLeftTxt) {
        this.childLeftTxt = childLeftTxt;
    }

    public BigDecimal getParentRightTxt() {
        return parentRightTxt;
    }

    public void setParentRightTxt(BigDecimal parentRightTxt) {
        this.parentRightTxt = parentRightTxt;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public OperateManageData getChildBean() {
        return childBean;
    }

    public void setChildBean(OperateManageData childBean) {
        this.childBean = childBean;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    /**
     * 按 parentRightTxt 比较
     * @param o 对比实体类
     * @return 1、0 或 -1
     */
    @Override
    public int compareTo(Object o) {
        // Casts o directly, so an object of another type throws ClassCastException; a null
        // parentRightTxt on either side throws NullPointerException.
        OperateManageData bean = (OperateManageData) o;
        // BigDecimal.compareTo ignores scale, so 2.0 against 2.00 gives 0; a result of 1 sets
        // encode to 1 and anything else to 0.
        int encode = parentRightTxt.compareTo(bean.getParentRightTxt()) == 1 ? 1 : 0;
        // Compares again and sets encode to -1 when this value is smaller, e.g. 3 against 5;
        // otherwise it keeps the value from the line above.
        encode = parentRightTxt.compareTo(bean.getParentRightTxt()) == -1 ? -1 : encode;
        return encode;
    }
}
