// Stand-in for the com.ms.banner page holder interface (the banner library is not served here): makes and fills the view of one banner page.
package com.ms.banner.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Makes the page views of a BannerNew. For each page the banner calls createView and then, right
 * after, onBind with that page's item.
 */
public interface BannerViewHolder<T> {

    View createView(ViewGroup container, Context context);

    void onBind(Context context, int position, T data);
}
