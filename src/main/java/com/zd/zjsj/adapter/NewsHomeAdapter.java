/*
 * Home-page version of the news rows. Binding matches the news list: the divider is hidden on the
 * last row, the type string "1" shows as news, and the time is cut to 16 characters after the
 * dashes become dots. The one difference is that photos are drawn with rounded corners. A tap
 * opens the shared H5 news page with the item's id.
 */
package com.zd.zjsj.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.elvivia.lib_comgrids.base.MyBaseAdapter;
import com.elvivia.lib_comgrids.base.ViewHolder;
import com.zd.zjsj.R;
import com.zd.zjsj.bean.HotsResp;
import com.zd.zjsj.h5.CommH5WithTitleAty;
import com.zd.zjsj.http.HttpUrl;

import java.util.List;

public class NewsHomeAdapter extends MyBaseAdapter<HotsResp.HotsItem> {
    public NewsHomeAdapter(Context context, List<HotsResp.HotsItem> list) {
        super(context, list, R.layout.item_home_news);
    }

    /**
     * Left empty; rows are bound by the position-aware overload below.
     */
    @Override
    protected void convert(ViewHolder holder, HotsResp.HotsItem data) {

    }

    @Override
    protected void convert(ViewHolder holder, final HotsResp.HotsItem data, int position) {
        // Hides the divider under the final row only.
        if (position == mList.size() - 1) {
            holder.getView(R.id.v_divider).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.v_divider).setVisibility(View.VISIBLE);
        }
        ((TextView) holder.getView(R.id.tv_title)).setText(data.getTitle());
        ((TextView) holder.getView(R.id.tv_theme)).setText(data.getTheme());
        ((TextView) holder.getView(R.id.tv_news_type)).setText("1".equals(data.getType()) ? "新闻" : "政策");
        ((TextView) holder.getView(R.id.tv_time_ago)).setText(data.getCreateTime().replace("-", ".").substring(0, 16));

        // Built on every bind. RoundedCorners takes a radius in pixels, so the rounding does not
        // scale with screen density.
        RequestOptions options = new RequestOptions();
        options.transforms(new RoundedCorners(30));

        // An empty or null photo URL hides the image but keeps its space.
        if (!TextUtils.isEmpty(data.getPhoto())) {
            ((ImageView) holder.getView(R.id.iv_photo)).setVisibility(View.VISIBLE);
            Glide.with(mContext).load(data.getPhoto()).apply(options).into((ImageView) holder.getView(R.id.iv_photo));
        } else {
            ((ImageView) holder.getView(R.id.iv_photo)).setVisibility(View.INVISIBLE);
        }

        holder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same target as the news list: the news page with the item's id as a query
                // parameter and an empty title.
                CommH5WithTitleAty.startCommonH5(mContext, HttpUrl.H5_NEWS + "?id=" + data.getId(), "");
            }
        });
    }
}
