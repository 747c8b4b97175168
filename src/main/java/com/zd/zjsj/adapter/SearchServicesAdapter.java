/*
 * Shows service search results with a highlighted service name and a logo loaded with Glide.
 * Tapping a row passes the service's app URL, name and H5 URL to AllService.toNextPageByAppUrl,
 * with 1 as the first argument. Only the convert overload that takes a position binds anything;
 * the two-argument overload has an empty body.
 */
package com.zd.zjsj.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elvivia.lib_comgrids.base.MyBaseAdapter;
import com.elvivia.lib_comgrids.base.ViewHolder;
import com.zd.zjsj.R;
import com.zd.zjsj.bean.SearchAllResp;
import com.zd.zjsj.common.AllService;
import com.zd.zjsj.utils.KeysMatchUtils;

import java.util.List;

public class SearchServicesAdapter extends MyBaseAdapter<SearchAllResp.ServiceSearchBean.DataBean> {
    /**
     * The empty default lets rows bind before a key is set; a new key shows only on rows bound
     * after setSearchKey.
     */
    private String searchKey = "";
    private Context context;
    public SearchServicesAdapter(Context context, List mList) {
        super(context, mList, R.layout.item_my_service);
        this.context = context;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    @Override
    protected void convert(ViewHolder holder, final SearchAllResp.ServiceSearchBean.DataBean data, int position) {
        TextView titleTv =(TextView) holder.getView(R.id.titleTv);
        ImageView iconImg = (ImageView)holder.getView(R.id.iconImg);
        SpannableString str = KeysMatchUtils.matcherSearchText(mContext,data.getServiceName(),searchKey);
        titleTv.setText(str);
        Glide.with(context).load(data.getAppLogoUrl()).into(iconImg);
        // The listener is set on each bind so a recycled row acts on the service it currently
        // shows.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new AllService is built on each click from the inherited mContext.
                AllService allService = new AllService(mContext);
                allService.toNextPageByAppUrl(1,data.getAppServiceUrl(),data.getServiceName(),data.getAppH5Url());

            }
        });
    }

    @Override
    protected void convert(ViewHolder holder, SearchAllResp.ServiceSearchBean.DataBean dataBean) {

    }
}
