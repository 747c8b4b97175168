// Stand-in for the com.youth.banner image loader base class (the banner library is not served here): loads one banner item into an ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads one banner item (a URL or any item object the subclass understands) into the given view.
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
