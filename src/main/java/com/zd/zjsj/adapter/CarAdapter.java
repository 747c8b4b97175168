/*
 * Renders each cart entry with its name, line price and an AddWidget counter. Every counter
 * receives the same OnAddClick handler given to the constructor.
 */
package com.zd.zjsj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zd.zjsj.R;
import com.zd.zjsj.bean.FoodBean;
import com.zd.zjsj.view.AddWidget;

import java.math.BigDecimal;
import java.util.List;

public class CarAdapter extends BaseQuickAdapter<FoodBean, com.chad.library.adapter.base.BaseViewHolder> {
    private AddWidget.OnAddClick onAddClick;
    public CarAdapter(List<FoodBean> datas, AddWidget.OnAddClick onAddClick) {
        super(R.layout.item_car,datas);
        this.onAddClick=onAddClick;
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, FoodBean item) {
        // The line price is the unit price times the selected count in BigDecimal, so 12.5 × 3
        // gives 37.5, which getStrPrice then formats.
        helper.setText(R.id.car_name,item.getName())
                .setText(R.id.car_price,item.getStrPrice(mContext,item.getPrice().multiply(BigDecimal.valueOf(item.getSelectCount()))));
        AddWidget view = helper.getView(R.id.car_addwidget);
        view.setData(onAddClick,item);
    }

}
