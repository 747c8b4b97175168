/*
 * Loads the banner images for service entries. Each banner entry is cast to
 * HotsResp2.DataBean.MainListBean, and its logo is loaded with the corner-15 default options and
 * stretched to fill the view. A click on the image either logs that the entry is not configured or
 * passes the service URL, service name and H5 URL to AllService for navigation.
 */
package com.zd.zjsj.adapter.banner;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.elvivia.lib_comgrids.utils.ImageUtils;
import com.elvivia.lib_comview.utils.LogUtils;
import com.youth.banner.loader.ImageLoader;
import com.zd.zjsj.bean.HotsResp2;
import com.zd.zjsj.common.AllService;

public class ApplicationBannerLoader extends ImageLoader {


    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The banner must be given MainListBean items. Any other type for path throws
        // ClassCastException here.
        HotsResp2.DataBean.MainListBean data = (HotsResp2.DataBean.MainListBean) path;
        ImageUtils.displayImage(data.getAppLogoUrl(), imageView, ImageUtils.getDefaultOptionsCorner15());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation is skipped only when the service URL is empty and at least one of the
                // service name and H5 URL is empty. For example, an empty service URL with both
                // the name and the H5 URL set still navigates.
                if (TextUtils.isEmpty(data.getAppServiceUrl())&& (TextUtils.isEmpty(data.getServiceName())|| TextUtils.isEmpty(data.getAppH5Url()))) {
                    LogUtils.LogE("missmo", "banner图未配置");
                } else {
                    // Each click builds a new AllService from the context passed to displayImage.
                    AllService allService = new AllService(context);
                    allService.toNextPageByAppUrl( data.getAppServiceUrl(),  data.getServiceName(),  data.getAppH5Url());
                }
            }
        });
    }

}
