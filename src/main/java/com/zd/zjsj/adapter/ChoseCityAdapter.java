/*
 * Renders region entries by name and drives a three-step province, city and district picker, where
 * what a tap does depends on the level given to the constructor. Levels 1 and 2 save the tapped
 * entry's code and name through SPUtils and open the next picking screen with the code as the
 * "code" extra. Level 3 saves the district and then calls MyApplication.finishActivity. Taps do
 * nothing for any other type value.
 */
package com.zd.zjsj.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvivia.lib_comgrids.base.MyBaseAdapter;
import com.elvivia.lib_comgrids.base.ViewHolder;
import com.elvivia.lib_comview.utils.LogUtils;
import com.zd.zjsj.R;
import com.zd.zjsj.activity.ChoseAreaActivity;
import com.zd.zjsj.activity.ChoseCityActivity;
import com.zd.zjsj.bean.ChoseCityResp;
import com.zd.zjsj.common.MyApplication;
import com.zd.zjsj.utils.SPUtils;

import java.util.List;

public class ChoseCityAdapter extends MyBaseAdapter<ChoseCityResp.DataBean> {
    /**
     * Picker level fixed at construction: 1 province, 2 city, 3 district. Every row listener reads
     * it, so all rows of one adapter act at the same level.
     */
    private int type;

    public ChoseCityAdapter(Context mContext, List<ChoseCityResp.DataBean> list, int type) {
        super(mContext, list, R.layout.activity_chose_city_item);
        this.type = type;
    }

    /**
     * All row listeners share this field and rebuild it on each tap, so it only ever holds the
     * last launched intent.
     */
    private Intent intent;

    @Override
    protected void convert(ViewHolder holder, final ChoseCityResp.DataBean item) {
        LinearLayout ll_item = (LinearLayout) holder.getView(R.id.ll_item);
        TextView tv_title = (TextView) holder.getView(R.id.tv_title);
        tv_title.setText(item.getName());

        ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    //省
                    SPUtils.save("province_code", item.getCode()+"");
                    SPUtils.save("province_name", item.getName());
                    LogUtils.LogD("chose-address", "所选的省份ID:" + item.getCode() + ",省份名称：" + item.getName());
                    // The code is stored in SPUtils as text through string concatenation, but it
                    // is passed to the next screen in its own type under "code".
                    intent = new Intent(mContext, ChoseCityActivity.class);
                    intent.putExtra("code", item.getCode());
                    mContext.startActivity(intent);
                }else if (type == 2) {
                    //市
                    SPUtils.save("city_code", item.getCode()+"");
                    SPUtils.save("city_name", item.getName());
                    LogUtils.LogD("chose-address", "所选的城市ID:" + item.getCode() + ",城市名称：" + item.getName());
                    intent = new Intent(mContext, ChoseAreaActivity.class);
                    intent.putExtra("code", item.getCode());
                    mContext.startActivity(intent);
                }else if (type == 3) {
                    //区
                    SPUtils.save("area_code", item.getCode()+"");
                    SPUtils.save("area_name", item.getName());
                    LogUtils.LogD("chose-address", "所选的区域ID:" + item.getCode() + ",区域名称：" + item.getName());
                    // Last level, so no new screen opens; the district keys are saved before the
                    // finish call.
                    MyApplication.finishActivity();
                }

            }
        });
    }
}
