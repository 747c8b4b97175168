/*
 * Shows the selected count of a FoodBean and forwards add and subtract taps to an OnAddClick
 * listener without changing the count itself. setData stores the listener and bean that both click
 * handlers read, and the caller must call it again to show a new count.
 */
package com.zd.zjsj.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zd.zjsj.R;
import com.zd.zjsj.bean.FoodBean;

/**
 * "- count +" control of a food row. It shows the item's selected count (the minus button and
 * count only when it is above zero) and reports taps to OnAddClick; the listener changes the
 * count and rebinds the row.
 */
public class AddWidget extends LinearLayout {

    public interface OnAddClick {
        void onAddClick(View view, FoodBean foodBean);

        void onSubClick(FoodBean foodBean);
    }

    private final TextView tvSub;
    private final TextView tvCount;
    private final TextView tvAdd;
    private OnAddClick mOnAddClick;
    private FoodBean mFoodBean;

    public AddWidget(Context context) {
        this(context, null);
    }

    public AddWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // attachToRoot is true, so the inflated views become children of this widget and the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_add_widget, this, true);
        tvSub = (TextView) findViewById(R.id.tv_sub);
        tvCount = (TextView) findViewById(R.id.tv_count);
        tvAdd = (TextView) findViewById(R.id.tv_add);
        tvAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that come before setData are ignored because the listener is still null.
                if (mOnAddClick != null) {
                    mOnAddClick.onAddClick(v, mFoodBean);
                }
            }
        });
        tvSub.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnAddClick != null) {
                    mOnAddClick.onSubClick(mFoodBean);
                }
            }
        });
    }

    public void setData(OnAddClick onAddClick, FoodBean foodBean) {
        this.mOnAddClick = onAddClick;
        this.mFoodBean = foodBean;
        long count = foodBean.getSelectCount();
        tvCount.setText(String.valueOf(count));
        // GONE collapses the space: a count of 0 leaves only the add button, and a count of 3
        // shows "- 3 +".
        int visibility = count > 0 ? View.VISIBLE : View.GONE;
        tvSub.setVisibility(visibility);
        tvCount.setVisibility(visibility);
    }
}
