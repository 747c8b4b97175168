/*
 * Lists keyword search suggestions, highlights the current search key in each keyword through
 * KeysMatchUtils, and hides the divider under the last row.
 */
package com.zd.zjsj.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.elvivia.lib_comgrids.base.MyBaseAdapter;
import com.elvivia.lib_comgrids.base.ViewHolder;
import com.zd.zjsj.R;
import com.zd.zjsj.bean.SearchPointResp;
import com.zd.zjsj.utils.KeysMatchUtils;

import java.util.List;

public class SearchPointAdapter extends MyBaseAdapter<SearchPointResp.DataBeanX.DataBean> {

    private String searchKey="";

    public SearchPointAdapter(Context context, List<SearchPointResp.DataBeanX.DataBean> mList) {
        super(context, mList, R.layout.item_search_point);
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    @Override
    protected void convert(ViewHolder holder, SearchPointResp.DataBeanX.DataBean dataBean, int position) {
        // Both branches set visibility because rows are recycled; with three items only position 2
        // hides the divider, and with a single item position 0 hides it.
        if (position==mList.size()-1){
            holder.getView(R.id.v_divider).setVisibility(View.GONE);
        }else {
            holder.getView(R.id.v_divider).setVisibility(View.VISIBLE);
        }
        // The key is read when the row is bound, so a new key from setSearchKey shows only on rows
        // bound afterwards.
        SpannableString str = KeysMatchUtils.matcherSearchText(mContext,dataBean.getKeyword(),searchKey);
        TextView titleTv =(TextView) holder.getView(R.id.tv_title);
        titleTv.setText(str);
    }

    @Override
    protected void convert(ViewHolder holder, SearchPointResp.DataBeanX.DataBean dataBean) {

    }
}
