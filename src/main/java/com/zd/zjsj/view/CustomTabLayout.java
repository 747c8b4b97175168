/*
 * A bottom tab bar that inflates one item view per menu entry into an inner container and tracks
 * which index is selected. Titles and icons come from the static tables in AppBottomData, indexed
 * by position. setData rebuilds every item, and item clicks go through setSelect, which swaps the
 * icon and text colour, plays a jump animation, stores the index and notifies the one registered
 * listener. showRedDot toggles a badge on the "MAIN_MINE" entry. Only the two-argument constructor
 * inflates the layout and sets content_layout.
 */
package com.zd.zjsj.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvivia.lib_comview.utils.LogUtils;
import com.zd.zjsj.R;
import com.zd.zjsj.bean.MenuBean;
import com.zd.zjsj.common.AppBottomData;
import com.zd.zjsj.utils.AnimateUtils;
import com.zd.zjsj.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class CustomTabLayout extends LinearLayout {

    private Context mContext;
    private LinearLayout content_layout;
    private ArrayList<MenuBean> tabBeans = new ArrayList<>();
    private ArrayList<View> tabItems = new ArrayList<>();
    private OnTabSelectedListener listener;
    /**
     * Starts at -1, so no tab is highlighted. setData does not reset it, so a rebuilt bar
     * highlights the same index again.
     */
    private int position = -1;

    public CustomTabLayout(Context context) {
        super(context);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.layout_tablayout, this);
        content_layout = (LinearLayout) findViewById(R.id.content_layout);
    }
    /**
     * Does nothing for a null list. Titles and icons are read from the AppBottomData arrays by
     * index rather than from the list, so those arrays and AppBottomData.menuBeanList must be at
     * least as long as the list.
     */
    public void setData(List<MenuBean>list){
        if(list!=null){
            tabBeans.clear();
            tabBeans.addAll(list);
            tabItems.clear();
            content_layout.removeAllViews();
            for(int i=0;i<tabBeans.size();i++){
                LinearLayout item= (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.layout_tablayout_item,this,false);
                ImageView tab_content_image = item.findViewById(R.id.tab_content_image);
                TextView tab_content_text = item.findViewById(R.id.tab_content_text);
                //设置红点不显示-调用设置是否显示红点
                item.findViewById(R.id.redDotView).setVisibility(View.INVISIBLE);
                tab_content_text.setText(AppBottomData.mTabTitle[i]);
                if (i == position) {
                    AppBottomData.loadDefaultImage(mContext, AppBottomData.mTabResPressed[i], tab_content_image);
                    tab_content_text.setTextColor(getResources().getColor(R.color.text222));
                    AnimateUtils animateUtils =new AnimateUtils();
                    animateUtils.startJumpAnimate(tab_content_image);
                } else {
                    AppBottomData.loadDefaultImage(mContext, AppBottomData.mTabRes[i], tab_content_image);
                    tab_content_text.setTextColor(getResources().getColor(R.color.text666));
                }
                LogUtils.LogE("missmo",AppBottomData.menuBeanList.get(i).getAppH5Url() + "");

                // An entry whose H5 url contains "/cockpit" gets the enlarged icon only in the
                // middle slot: index 1 of three entries or index 2 of five. With four entries it
                // stays normal size.
                if (AppBottomData.menuBeanList.get(i).getAppH5Url() != null && AppBottomData.menuBeanList.get(i).getAppH5Url().contains("/cockpit")) {
                    if ((AppBottomData.menuBeanList.size() == 3 && i == 1) || (AppBottomData.menuBeanList.size() == 5 && i == 2)) {
                        setBigImg(tab_content_image);
                    } else {
                        setNormalImg(tab_content_image);
                    }
                } else {
                    setNormalImg(tab_content_image);
                }
                // The tag carries the index so the shared click handler can pass it to setSelect.
                item.setTag(i);
                item.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int id= (int) view.getTag();
                        setSelect(id);
                    }
                });
                tabItems.add(item);
                content_layout.addView(item);
            }
        }
    }
    public int getSelected(){
        return position;
    }
    /**
     * Returns early when there are no items or the id is already selected, so the listener never
     * fires twice for the same tab. Only the new tab and the previously selected tab are
     * repainted.
     */
    public void setSelect(int id){
        if(tabItems==null || tabItems.size()==0){
            return;
        }
        if(id==position){
            return;
        }
         int position2 = 0;
        for (int i = 0; i < tabItems.size(); i++) {
            View item = content_layout.getChildAt(i);
            ImageView tab_content_image = (ImageView) item.findViewById(R.id.tab_content_image);
            TextView tab_content_text = item.findViewById(R.id.tab_content_text);
            if (i == id) {
                AppBottomData.loadDefaultImage(mContext, AppBottomData.mTabResPressed[i], tab_content_image);
                tab_content_text.setTextColor(getResources().getColor(R.color.text222));
                AnimateUtils animateUtils =new AnimateUtils();
                animateUtils.startJumpAnimate(tab_content_image);
                position2=id;
            } else {
                // Other items already show the normal state, so only the old selection needs
                // resetting.
                if(position==i) {
                    AppBottomData.loadDefaultImage(mContext, AppBottomData.mTabRes[i], tab_content_image);
                    tab_content_text.setTextColor(getResources().getColor(R.color.text666));
                }
            }
        }
        position=position2;
        // Runs after position is updated, so getSelected inside the callback returns the new
        // index.
        if(listener!=null){
            listener.onTabSelected(position);
        }
    }

    public void showRedDot(boolean isShow) {
        if(tabItems==null || tabItems.size()==0){
            return;
        }
            // When isShow is true, only the entry whose service url equals "MAIN_MINE" shows the
            // dot. When it is false, every dot is hidden.
            for (int i = 0; i < tabItems.size(); i++) {
                View item = content_layout.getChildAt(i);
                View redDotView = item.findViewById(R.id.redDotView);
                if (TextUtils.equals(tabBeans.get(i).getAppServiceUrl(), "MAIN_MINE")
                        && isShow) {
                    redDotView.setVisibility(VISIBLE);
                } else {
                    redDotView.setVisibility(INVISIBLE);
                }
            }
    }

    /**
     * A 25dp square icon with no top offset, undoing any enlarged layout applied before.
     */
    private void setNormalImg(ImageView tab_content_image) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dip2px(25), DensityUtil.dip2px(25));
        params.topMargin = -DensityUtil.dip2px(0);
        tab_content_image.setLayoutParams(params);
    }

    /**
     * A 50dp square icon with a -30dp top margin, so it rises above the bar's top edge.
     */
    private void setBigImg(ImageView tab_content_image) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dip2px(50), DensityUtil.dip2px(50));
        params.topMargin = -DensityUtil.dip2px(30);
        tab_content_image.setLayoutParams(params);
    }
    /**
     * Holds a single listener, so a later call replaces the earlier one.
     */
    public void addOnTabSelectedListener(OnTabSelectedListener listener){
        this.listener=listener;
    }

    public interface OnTabSelectedListener{
        public void onTabSelected(int position);
    }
}
