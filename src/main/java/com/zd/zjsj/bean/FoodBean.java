package com.zd.zjsj.bean;

import android.content.Context;
import com.zd.zjsj.R;
import java.math.BigDecimal;

/**
 * One dish of the food menu / cart.
 */
public class FoodBean {
    private String name;
    /**
     * Sales text shown under the name.
     */
    private String sale;
    /**
     * Unit price.
     */
    private BigDecimal price;
    /**
     * How many of this dish are in the cart.
     */
    private long selectCount;
    /**
     * Drawable resource id of the dish picture.
     */
    private int icon;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSale() {
        return sale;
    }

    public void setSale(String sale) {
        this.sale = sale;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public long getSelectCount() {
        return selectCount;
    }

    public void setSelectCount(long selectCount) {
        this.selectCount = selectCount;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    /**
     * The unit price as display text, e.g. "¥12.5".
     */
    public String getStrPrice(Context context) {
        return getStrPrice(context, price);
    }

    /**
     * Any amount as display text, e.g. a line total of price times count.
     */
    public String getStrPrice(Context context, BigDecimal price) {
        // stripTrailingZeros then toPlainString: 12.50 gives "12.5" and 20.00 gives "20", where
        // toString would give "2E+1". A null price throws NullPointerException. The food_price
        // string must take one format argument.
        return context.getString(R.string.food_price, price.stripTrailingZeros().toPlainString());
    }
}
