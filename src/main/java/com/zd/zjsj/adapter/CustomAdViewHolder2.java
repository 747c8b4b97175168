/*
 * Builds and fills banner pages for an ad carousel from MainListBean entries. createView inflates
 * the banner layout and keeps its ImageView in a field. onBind then loads the entry's logo into
 * that view, stretches it to fill, and sets a click that opens the configured page through
 * AllService.
 */
package com.zd.zjsj.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ms.banner.holder.BannerViewHolder;
import com.elvivia.lib_comgrids.utils.ImageUtils;
import com.elvivia.lib_comview.utils.LogUtils;
import com.zd.zjsj.R;
import com.zd.zjsj.bean.HotsResp2;
import com.zd.zjsj.common.AllService;

public class CustomAdViewHolder2 implements BannerViewHolder<HotsResp2.DataBean.MainListBean> {
    /**
     * createView sets this and the following onBind draws into it, so createView must run before
     * onBind.
     */
    private ImageView ivTopBanner;

    @Override
    public View createView(ViewGroup container, Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_home_ad_banner, container, false);
        ivTopBanner = (ImageView) view.findViewById(R.id.iv_ad_pic);

        return view;
    }

    @Override
    public void onBind(final Context context, int position, final HotsResp2.DataBean.MainListBean data) {
        ImageUtils.displayImage(data.getAppLogoUrl(), ivTopBanner, ImageUtils.getDefaultBannerItemPic());

        ivTopBanner.setScaleType(ImageView.ScaleType.FIT_XY);
        ivTopBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap navigates when an app service URL is set, or when both a service name and
                // an H5 URL are set, and both cases make the same AllService call with all three
                // values. Otherwise only an error log is written and nothing opens.
                if (!TextUtils.isEmpty(data.getAppServiceUrl())) {//主页面为native
                    new AllService(context).toNextPageByAppUrl(data.getAppServiceUrl(), data.getServiceName(), data.getAppH5Url());
                } else if (!TextUtils.isEmpty(data.getServiceName()) && !TextUtils.isEmpty(data.getAppH5Url())) {//主页面为h5
                    new AllService(context).toNextPageByAppUrl(data.getAppServiceUrl(), data.getServiceName(), data.getAppH5Url());
                } else {
                    LogUtils.LogE("missmo", "banner图未配置");
                    return;
                }
            }
        });

    }
}
