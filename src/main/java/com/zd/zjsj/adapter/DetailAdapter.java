/*
 * Binds FoodBean rows into item_detail: the name, the sales text, a price string built with the
 * adapter's context, and a drawable resource as the picture. Each row's AddWidget gets its item
 * along with the OnAddClick passed to the constructor, so add taps from any row reach that one
 * callback.
 */
package com.zd.zjsj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zd.zjsj.R;
import com.zd.zjsj.bean.FoodBean;
import com.zd.zjsj.view.AddWidget;

import java.util.List;

public class DetailAdapter extends BaseQuickAdapter<FoodBean, BaseViewHolder> {
    private AddWidget.OnAddClick onAddClick;

    public DetailAdapter(List<FoodBean> data,AddWidget.OnAddClick onAddClick) {
        super(R.layout.item_detail, data);
        this.onAddClick = onAddClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, FoodBean item) {
        helper.setText(R.id.textView6, item.getName())
                .setText(R.id.textView7, item.getSale())
                .setText(R.id.textView8, item.getStrPrice(mContext))
                .setImageResource(R.id.imageView2, item.getIcon());
        AddWidget addWidget = helper.getView(R.id.detail_addwidget);
        addWidget.setData(onAddClick,item);
    }
}
