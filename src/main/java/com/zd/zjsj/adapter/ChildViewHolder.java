/*
 * View holder for a child row of operating data. It keeps the row view, and each bindView call
 * looks up three text views and fills them with the money, count and unit price from an
 * OperateManageData.
 */
package com.zd.zjsj.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zd.zjsj.R;
import com.zd.zjsj.bean.OperateManageData;

/**
 * 子项的ViewHolder
 */

public class ChildViewHolder extends BaseViewHolder {
    private Context mContext;
    private View view;
    private TextView tv_money;
    private TextView tv_count;
    private TextView tv_percent;

    public ChildViewHolder(Context mContext, View itemView) {
        super(itemView);
        this.mContext = mContext;
        view = itemView;
    }
    /**
     * The view lookups run on every bind, not once in the constructor.
     */
    public void bindView(OperateManageData data, int p) {
        tv_money = (TextView) view.findViewById(R.id.tv_money);
        tv_count = (TextView) view.findViewById(R.id.tv_count);
        tv_percent = (TextView) view.findViewById(R.id.tv_percent);

        tv_money.setText(""+data.getChildLeftTxt());
        tv_count.setText(data.getChildRightTxt());
        tv_percent.setText(data.getChildUnitPrice());
    }
}
