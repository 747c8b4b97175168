/*
 * Shows enrolled people in a list through MyBaseAdapter, which inflates item_hod_staff per row and
 * hands each item to convert. There the name goes into tv_name and the user icon is loaded into
 * civ_icon by ImageUtils, with my_default_avatar passed along.
 */
package com.zd.zjsj.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvivia.lib_comgrids.base.MyBaseAdapter;
import com.elvivia.lib_comgrids.base.ViewHolder;
import com.elvivia.lib_comgrids.utils.ImageUtils;
import com.zd.zjsj.R;
import com.zd.zjsj.bean.EnrollPeopleResp;

import java.util.List;

public class HodPeopleListAdapter extends MyBaseAdapter<EnrollPeopleResp.Item> {
    public HodPeopleListAdapter(Context context, List<EnrollPeopleResp.Item> list) {
        super(context, list, R.layout.item_hod_staff);
    }

    @Override
    protected void convert(ViewHolder holder, EnrollPeopleResp.Item item) {
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        tvName.setText(item.getName());
        ImageView circleImageView = (ImageView) holder.getView(R.id.civ_icon);
        ImageUtils.displayImage(item.getUserIcon(), R.drawable.my_default_avatar, circleImageView);
    }
}
