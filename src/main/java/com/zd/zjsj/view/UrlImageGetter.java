package com.zd.zjsj.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Html.ImageGetter that loads &lt;img&gt; sources from the network into a TextView: each image
 * starts empty and is filled in, scaled to the TextView's width, when its download finishes.
 */
public class UrlImageGetter implements Html.ImageGetter {

    private final Context mContext;
    private final TextView mTextView;

    public UrlImageGetter(Context context, TextView textView) {
        this.mContext = context;
        this.mTextView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        // This object is returned at once, still empty. The text keeps it, so the loaded image is
        // filled into it later rather than replacing it.
        final UrlDrawable urlDrawable = new UrlDrawable();
        Glide.with(mContext).asBitmap().load(source).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // This is the width left for content. It is 0 or less before layout, and then the
                // image keeps its own size.
                int maxWidth = mTextView.getWidth() - mTextView.getPaddingLeft() - mTextView.getPaddingRight();
                int width = resource.getWidth();
                int height = resource.getHeight();
                if (maxWidth > 0 && width > maxWidth) {
                    // Keeps the aspect ratio: 2000×1000 into 500 gives 500×250. The long keeps
                    // height × maxWidth from overflowing an int.
                    height = (int) ((long) height * maxWidth / width);
                    width = maxWidth;
                }
                BitmapDrawable drawable = new BitmapDrawable(mContext.getResources(), resource);
                drawable.setBounds(0, 0, width, height);
                // The outer bounds are the space the text layout reserves. The inner bounds are
                // what the image draws into, so both must match.
                urlDrawable.setBounds(0, 0, width, height);
                urlDrawable.drawable = drawable;
                // Setting the same text again makes the TextView measure the new image size.
                mTextView.setText(mTextView.getText());
            }
        });
        return urlDrawable;
    }

    /**
     * Placeholder handed to Html.fromHtml; draws the loaded image once it is there.
     */
    private static class UrlDrawable extends BitmapDrawable {
        Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            // Draws nothing until the image has loaded.
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
