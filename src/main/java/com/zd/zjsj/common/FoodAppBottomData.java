/*
 * Supplies the four fixed tabs of the food section's bottom navigation: fragments, titles, and
 * normal and selected icon resources. They are parallel arrays in which index 0 to 3 means home,
 * messages, orders and mine. getTabView builds one tab view from the title and normal icon at a
 * given index.
 */
package com.zd.zjsj.common;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zd.zjsj.R;
import com.zd.zjsj.fragment.food.FoodMainFragmentNew;
import com.zd.zjsj.fragment.food.FoodMineFragment;
import com.zd.zjsj.fragment.food.FoodMsgFragment;
import com.zd.zjsj.fragment.food.FoodOrderListFragment;

public class FoodAppBottomData {



    //提供Fragment
    private static Fragment[] fragments;

    public static Fragment[] getFragments() {
        // Each call replaces the static array with new fragment instances; earlier ones are not
        // reused.
        fragments=new Fragment[4];
        fragments[0]=new FoodMainFragmentNew();
        fragments[1]=new FoodMsgFragment();
        fragments[2]=new FoodOrderListFragment();
        fragments[3]=new FoodMineFragment();
        return fragments;
    }
    //提供Tab的Title
    public static String[] mTabTitle={"首页","消息","订单","我的"};


    //提供底部导航的图片
    public static int[] mTabRes={
            R.mipmap.food_main_nomal,
            R.mipmap.food_news_nomal,
            R.mipmap.food_order_nomal,
            R.mipmap.food_mine_nomal
            };
    //提供底部导航图标图片
    public static int[] mTabResPressed={
            R.mipmap.food_main_selected,
            R.mipmap.food_news_selected,
            R.mipmap.food_order_selected,
            R.mipmap.food_mine_selected};

    /**
     * Position must be 0 to 3 to stay inside the fixed arrays; only the normal icon is applied
     * here.
     */
    public static View getTabView(Context context, int position) {

        View view = LayoutInflater.from(context).inflate(R.layout.home_tab_content, null);
        ImageView tabIconIV = (ImageView) view.findViewById(R.id.tab_content_image);
        // The icon is a local resource set right away, unlike the URL-loaded icons in
        // AppBottomData.
        tabIconIV.setImageResource(mTabRes[position]);

        TextView tabTitleTV = (TextView) view.findViewById(R.id.tab_content_text);
        tabTitleTV.setText(mTabTitle[position]);

        return view;
    }
}
