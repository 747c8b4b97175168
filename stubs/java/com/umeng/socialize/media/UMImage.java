// Stand-in for the Umeng share image (Umeng share is not served here): an image, given by URL, attached to a share.
package com.umeng.socialize.media;

import android.content.Context;

/**
 * An image given by its URL, used as a share thumbnail.
 */
public class UMImage {

    private final String imageUrl;

    public UMImage(Context context, String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
