/*
 * Shows news search results, highlighting the search key in each title through KeysMatchUtils and
 * loading each photo with Glide. Clicking a row opens NewsDetailsActivity with the news id under
 * "id". The convert overload that takes a position does all the binding, and the two-argument
 * overload has an empty body.
 */
package com.zd.zjsj.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elvivia.lib_comgrids.base.MyBaseAdapter;
import com.elvivia.lib_comgrids.base.ViewHolder;
import com.zd.zjsj.R;
import com.zd.zjsj.activity.NewsDetailsActivity;
import com.zd.zjsj.bean.SearchAllResp;
import com.zd.zjsj.utils.KeysMatchUtils;

import java.util.List;

public class SearchNewsAdapter extends MyBaseAdapter<SearchAllResp.NewsSearchBean.DataBean> {

    /**
     * Read when a row is bound, so rows already on screen keep their old highlight until they are
     * rebound; the empty default lets rows bind before setSearchKey is called.
     */
    private String searchKey = "";
    private Context context ;
    public SearchNewsAdapter(Context context, List mList) {
        super(context, mList, R.layout.item_search_all_news);
        // This copy of the context is used for Glide, while the inherited mContext is used for
        // highlighting and starting the activity.
        this.context = context ;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    @Override
    protected void convert(ViewHolder holder, final SearchAllResp.NewsSearchBean.DataBean data, int position) {
        SpannableString str = KeysMatchUtils.matcherSearchText(mContext,data.getTitle(),searchKey);
        TextView titleTv =(TextView) holder.getView(R.id.titleTv);
        titleTv.setText(str);
        TextView descTv =(TextView) holder.getView(R.id.descTv);
        descTv.setText(data.getContent());
        TextView timeTv =(TextView) holder.getView(R.id.timeTv);
        timeTv.setText(data.getCreateTime());
        ImageView iconImg = (ImageView)holder.getView(R.id.iconImg);
        Glide.with(context).load(data.getPhoto()).into(iconImg);
        // The listener is set on each bind so a recycled row opens the item it currently shows.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, NewsDetailsActivity.class);
                intent.putExtra("id", data.getId());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    protected void convert(ViewHolder holder, SearchAllResp.NewsSearchBean.DataBean dataBean) {

    }
}
