/*
 * Fills venue rows from FieldListResp items with name, photo, area, capacity, location, phone and
 * price. Each optional value falls back to empty text or a placeholder, so a reused row doesn't
 * keep text from an earlier item.
 */
package com.zd.zjsj.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvivia.lib_comgrids.base.MyBaseAdapter;
import com.elvivia.lib_comgrids.base.ViewHolder;
import com.elvivia.lib_comgrids.utils.ImageUtils;
import com.zd.zjsj.R;
import com.zd.zjsj.bean.FieldListResp;

import java.util.List;

public class FieldListAdapter extends MyBaseAdapter<FieldListResp.FieldItem> {

    public FieldListAdapter(Context mContext, List<FieldListResp.FieldItem> list) {
        super(mContext, list, R.layout.item_field);
    }


    @Override
    protected void convert(ViewHolder holder, FieldListResp.FieldItem item) {
        TextView tv_name = holder.getView(R.id.tv_name);
        tv_name.setText(item.getName());

        ImageView iv = holder.getView(R.id.iv_pic);
        ImageUtils.displayImage(item.getPhotos(), iv);

        // Area and headcount are set only when present; otherwise their text is cleared.
        TextView tv_area = holder.getView(R.id.tv_area);
        if (!TextUtils.isEmpty(item.getArea())) {
            tv_area.setText(item.getArea() + "m²");
        } else {
            tv_area.setText("");
        }

        //接纳人数
        TextView tv_ad_type = holder.getView(R.id.tv_ad_type);
        if (!TextUtils.isEmpty(item.getContain())) {
            tv_ad_type.setText(item.getContain() + "人");
        } else {
            tv_ad_type.setText("");
        }

        TextView tv_site = holder.getView(R.id.tv_site);
        tv_site.setText(item.getPosition());

        TextView tv_tel = holder.getView(R.id.tv_tel);
        // An empty or null phone shows the placeholder text instead of a blank.
        if (TextUtils.isEmpty(item.getPhone())) {
            tv_tel.setText("暂无");
        } else {
            tv_tel.setText(item.getPhone());
        }

        //场地价格（默认场地的价格）
        try {
            // The price is trimmed and parsed only to choose how to show it; when shown, it is the
            // original untrimmed text. For example, " 0 " parses to 0, so the row shows the
            // negotiable-price text and hides the unit, while "120" shows 120 with the unit.
            double price = Double.parseDouble(item.getPrice().trim());
            if (price == 0) {
                TextView tv_price = holder.getView(R.id.tv_price);
                tv_price.setText("价格面议");
                TextView tv_unit = holder.getView(R.id.tv_unit);
                tv_unit.setVisibility(View.GONE);
            } else {
                TextView tv_price = holder.getView(R.id.tv_price);
                tv_price.setText(item.getPrice());
                TextView tv_unit = holder.getView(R.id.tv_unit);
                // The unit is made visible explicitly because a recycled row may have had it
                // hidden by a zero price.
                tv_unit.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            TextView tv_price = holder.getView(R.id.tv_price);
            tv_price.setText(item.getPrice());
            TextView tv_unit = holder.getView(R.id.tv_unit);
            tv_unit.setVisibility(View.VISIBLE);
        }
    }
}
