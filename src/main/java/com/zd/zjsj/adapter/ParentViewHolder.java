/*
 * Binds one parent row of an expandable list from an OperateManageData item. The item's expand
 * flag is the only state: binding reads it to set the arrow, and a tap flips it and then calls the
 * ItemClickListener so the adapter can insert or remove the child row.
 */
package com.zd.zjsj.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zd.zjsj.R;
import com.zd.zjsj.bean.OperateManageData;

/**
 * Parent row of the operating-data list: shop name, business type and total, with an arrow.
 * A tap toggles the row's expanded state and asks the adapter to show or hide its child row.
 */
public class ParentViewHolder extends BaseViewHolder {
    private final Context mContext;
    private final View view;
    private final TextView tvParentLeft;
    private final TextView tvParentRight;
    private final TextView tvParentType;
    private final ImageView ivExpand;

    public ParentViewHolder(Context context, View itemView) {
        super(itemView);
        this.mContext = context;
        this.view = itemView;
        tvParentLeft = (TextView) itemView.findViewById(R.id.tv_parent_left);
        tvParentRight = (TextView) itemView.findViewById(R.id.tv_parent_right);
        tvParentType = (TextView) itemView.findViewById(R.id.tv_parent_type);
        ivExpand = (ImageView) itemView.findViewById(R.id.iv_expand);
    }

    public void bindView(final OperateManageData data, int position, final ItemClickListener listener) {
        tvParentLeft.setText(data.getParentLeftTxt());
        // A null total shows as an empty string instead of throwing. toPlainString writes the
        // value as plain digits rather than in exponent form.
        tvParentRight.setText(data.getParentRightTxt() == null ? "" : data.getParentRightTxt().toPlainString());
        tvParentType.setText(data.getParentType());
        // Set on every bind because a recycled holder keeps the rotation of the row it showed
        // before. 180 degrees marks an expanded row, 0 a collapsed one.
        ivExpand.setRotation(data.isExpand() ? 180 : 0);
        // The listener is replaced on each bind, so it always acts on the item bound last.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag changes before the listener is called, so onHideChildren and
                // onExpandChildren see the new state.
                if (data.isExpand()) {
                    data.setExpand(false);
                    listener.onHideChildren(data);
                } else {
                    data.setExpand(true);
                    listener.onExpandChildren(data);
                }
                // The arrow is turned here directly, so it updates even if the adapter does not
                // rebind this row.
                ivExpand.setRotation(data.isExpand() ? 180 : 0);
            }
        });
    }
}
