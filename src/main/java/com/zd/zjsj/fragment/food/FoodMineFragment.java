/*
 * Shows the merchant's own page. initData reads the shop id, icon and name from SPUtils storage,
 * shows the logo and name, and wires three rows. The first two rows open seller info or goods
 * management for the stored shop id. The third opens the shared H5 page with a fixed title.
 */
package com.zd.zjsj.fragment.food;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvivia.lib_comgrids.utils.ImageUtils;
import com.zd.zjsj.R;
import com.zd.zjsj.activity.FoodSellerInfoActivity;
import com.zd.zjsj.activity.GoodsManageActivity;
import com.zd.zjsj.fragment.BaseFragment;
import com.zd.zjsj.h5.CommH5WithTitleAty;
import com.zd.zjsj.http.HttpUrl;
import com.zd.zjsj.utils.SPUtils;

public class FoodMineFragment extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    private LinearLayout linear1, linear2, linear3;
    private ImageView iv_logo;
    private TextView tv_name;
    private Intent intent;
    /**
     * Starts empty and is replaced in initData; the cast there means the stored "shop_id" must be
     * a String or null.
     */
    private String shopId = "";

    @Override
    protected void initView(View view) {
        linear1 = view.findViewById(R.id.linear1);
        linear2 = view.findViewById(R.id.linear2);
        linear3 = view.findViewById(R.id.linear3);
        iv_logo = view.findViewById(R.id.iv_logo);
        tv_name = view.findViewById(R.id.tv_name);
    }

    @Override
    protected void initData() {
        linear1.setOnClickListener(this);
        linear2.setOnClickListener(this);
        linear3.setOnClickListener(this);
        // Read once per initData, so a shop id stored later is not seen until initData runs again.
        shopId = (String) SPUtils.get("shop_id");
        // The icon URL and name come from the same storage as the id, so all three describe the
        // same stored shop.
        ImageUtils.displayImage((String) SPUtils.get("shop_icon"), iv_logo, ImageUtils.getUserIconOptions());
        tv_name.setText((String) SPUtils.get("shop_name"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear1:
                intent = new Intent(getActivity(), FoodSellerInfoActivity.class);
                intent.putExtra("shopId", shopId);
                startActivity(intent);
                break;
            case R.id.linear2:
                intent = new Intent(getActivity(), GoodsManageActivity.class);
                intent.putExtra("shopId", shopId);
                startActivity(intent);
                break;
            case R.id.linear3:
                // Opens the common H5 activity with the URL constant HttpUrl.H5_SERVICE_PARKTICKET
                // and the title 停车券; no shop id is passed.
                CommH5WithTitleAty.startCommonH5(getContext(), HttpUrl.H5_SERVICE_PARKTICKET, "停车券");
                break;
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_food_mine_fragment;
    }
}
