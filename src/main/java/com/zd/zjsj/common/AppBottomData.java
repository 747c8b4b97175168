/*
 * Builds the main bottom navigation from menu records read through RealmHelper. getFragments
 * queries and sorts the records, then fills the fragment array and three parallel static arrays:
 * titles, normal icon URLs and pressed icon URLs. Entry i of each array comes from the same
 * record. getTabView reads those arrays, so getFragments must run first, and the position passed
 * to it must be below the length getFragments returned. All state is static and rebuilt on each
 * getFragments call.
 */
package com.zd.zjsj.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zd.zjsj.R;
import com.zd.zjsj.bean.MenuBean;
import com.zd.zjsj.fragment.ApplicationFragment;
import com.zd.zjsj.fragment.FindFragment;
import com.zd.zjsj.fragment.HomeFragment;
import com.zd.zjsj.fragment.MineFragment;
import com.zd.zjsj.fragment.MoreFragment;
import com.zd.zjsj.utils.RealmHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppBottomData {

    /**
     * Records from the latest query in sorted order; replaced on every getFragments call.
     */
    public static List<MenuBean> menuBeanList=new ArrayList<>();
    //提供Fragment
    private static RealmHelper mRealmHelper;
    private static Fragment[] fragments;

    public static Fragment[] getFragments() {

        // A new helper is built on each call from the application context, so the result always
        // reflects the current stored menu.
        mRealmHelper=new RealmHelper(MyApplication.getgAppContext());
        menuBeanList=mRealmHelper.queryAllMenu();
        // With no records, a zero-length array is returned and the title and icon arrays keep
        // their previous contents, which are null on a first call.
        if (menuBeanList==null || menuBeanList.size()==0){
            fragments=new Fragment[0];
            return fragments;
        }else {
            // Tab order follows MenuBean's natural ordering (its compareTo), so that ordering
            // decides which fragment sits at each index.
            Collections.sort(menuBeanList);
            fragments = new Fragment[menuBeanList.size()];
            mTabTitle=new String[menuBeanList.size()];
            mTabRes=new String[menuBeanList.size()];
            mTabResPressed=new String[menuBeanList.size()];
        }
        for (int i=0;i<fragments.length;i++){
            // Four route codes map to fixed fragments, for example "MAIN_SERVICE" gives
            // ApplicationFragment. Any other code gets a MoreFragment that loads that record's H5
            // URL under its service name.
            if (TextUtils.equals(menuBeanList.get(i).getAppServiceUrl(),"MAIN_HOME")){
                fragments[i]=new HomeFragment();
            }else {
                if (TextUtils.equals(menuBeanList.get(i).getAppServiceUrl(),"MAIN_SERVICE")){
                    fragments[i]=new ApplicationFragment();
                }else if (TextUtils.equals(menuBeanList.get(i).getAppServiceUrl(),"MAIN_DISCOVER")){
                    fragments[i]=new FindFragment();
                }else if (TextUtils.equals(menuBeanList.get(i).getAppServiceUrl(),"MAIN_MINE")){
                    fragments[i]=new MineFragment();
                }else {
                    MoreFragment moreFragment=new MoreFragment();
                    moreFragment.setUrl(menuBeanList.get(i).getAppH5Url());
                    moreFragment.setTitle(menuBeanList.get(i).getServiceName());
                    fragments[i]=moreFragment;
                }
            }
            // Filled for every index whatever branch chose the fragment, so the arrays stay
            // aligned with fragments.
            mTabTitle[i]=menuBeanList.get(i).getServiceName();
            mTabRes[i]=menuBeanList.get(i).getAppLogoUrl();
            mTabResPressed[i]=menuBeanList.get(i).getAppLogo2();
        }

        return fragments;
    }
    //提供Tab的Title
    public static String[] mTabTitle;


    //提供底部导航的图片
    public static String[] mTabRes;
    //提供底部导航图标图片
    public static String[] mTabResPressed;

    /**
     * Inflates a fresh tab view with no parent. The title is set at once and the icon loads
     * asynchronously from its URL. A position out of range, or arrays not yet filled, throws.
     */
    public static View getTabView(Context context, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.home_tab_content, null);

        ImageView tabIconIV = (ImageView) view.findViewById(R.id.tab_content_image);
        loadDefaultImage(context,mTabRes[position],tabIconIV);

        TextView tabTitleTV = (TextView) view.findViewById(R.id.tab_content_text);
        tabTitleTV.setText(mTabTitle[position]);

        return view;
    }
    public static void loadDefaultImage(Context context, String uri, ImageView imageView) {

        // Null display options make ImageLoader use its configured defaults. The listener does
        // nothing in any callback, so a failed load leaves the view unchanged.
        ImageLoader.getInstance().displayImage(uri, imageView, null, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });
    }
}
