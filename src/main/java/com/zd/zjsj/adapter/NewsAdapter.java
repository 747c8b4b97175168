/*
 * Binds news and policy rows. The type string "1" shows as news and anything else as policy. The
 * creation time has its dashes turned into dots and is cut to 16 characters, so "yyyy-MM-dd
 * HH:mm:ss" shows as "yyyy.MM.dd HH:mm", and a shorter string throws. A tap opens the shared H5
 * screen on the news page with the item's id.
 */
package com.zd.zjsj.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elvivia.lib_comgrids.base.MyBaseAdapter;
import com.elvivia.lib_comgrids.base.ViewHolder;
import com.zd.zjsj.R;
import com.zd.zjsj.bean.HotsResp;
import com.zd.zjsj.h5.CommH5WithTitleAty;
import com.zd.zjsj.http.HttpUrl;

import java.util.List;

public class NewsAdapter extends MyBaseAdapter<HotsResp.HotsItem> {
    public NewsAdapter(Context context, List<HotsResp.HotsItem> list) {
        super(context, list, R.layout.item_news);
    }

    /**
     * Left empty; all binding is in the position-aware overload below, which also needs the index
     * to handle the divider.
     */
    @Override
    protected void convert(ViewHolder holder, HotsResp.HotsItem data) {

    }

    @Override
    protected void convert(ViewHolder holder, final HotsResp.HotsItem data, int position) {
        // The last row hides its divider, so the list has no trailing line.
        if (position == mList.size() -1){
            holder.getView(R.id.v_divider).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.v_divider).setVisibility(View.VISIBLE);
        }
        ((TextView) holder.getView(R.id.tv_title)).setText(data.getTitle());
        ((TextView) holder.getView(R.id.tv_theme)).setText(data.getTheme());
        ((TextView) holder.getView(R.id.tv_news_type)).setText("1".equals(data.getType())? "新闻" : "政策");
        ((TextView) holder.getView(R.id.tv_time_ago)).setText(data.getCreateTime().replace("-", ".").substring(0, 16));

        // INVISIBLE rather than GONE keeps the image slot, so rows with and without a photo share
        // one layout width.
        if(!TextUtils.isEmpty(data.getPhoto())){
            ((ImageView) holder.getView(R.id.iv_photo)).setVisibility(View.VISIBLE);
            Glide.with(mContext).load(data.getPhoto()).into((ImageView) holder.getView(R.id.iv_photo));
        } else {
            ((ImageView) holder.getView(R.id.iv_photo)).setVisibility(View.INVISIBLE);
        }

        holder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is added as a query parameter to the news page URL. The empty string is
                // passed as the title.
                CommH5WithTitleAty.startCommonH5(mContext, HttpUrl.H5_NEWS +"?id=" +data.getId(), "");
            }
        });
    }
}
