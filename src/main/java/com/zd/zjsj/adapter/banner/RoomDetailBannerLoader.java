/*
 * Loads room detail banner images. Each banner entry is treated as an image URL string, loaded
 * with the default banner placeholder options and stretched to fill the view. No click handler is
 * set.
 */
package com.zd.zjsj.adapter.banner;

import android.content.Context;
import android.widget.ImageView;

import com.elvivia.lib_comgrids.utils.ImageUtils;
import com.youth.banner.loader.ImageLoader;

public class RoomDetailBannerLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        ImageUtils.displayImage((String) path, imageView, ImageUtils.getDefaultBannerItemPic());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
    }
}
