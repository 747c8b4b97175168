/*
 * Shows one picture filling the screen. setImageUrl hands the URL to Glide, which loads it into
 * the dialog's ImageView, and a click listener on the root layout dismisses the dialog.
 */
package com.zd.zjsj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zd.zjsj.R;

/**
 * Full-screen view of one picture; a tap anywhere closes it.
 */
public class ImageDialog extends Dialog {

    private final ImageView ivImage;

    public ImageDialog(Context context) {
        super(context, R.style.base_dialog);
        setContentView(R.layout.dialog_image);
        // The window is stretched to the full screen, so the root's click area, and with it the
        // dismiss tap, covers the whole display.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        ivImage = (ImageView) findViewById(R.id.iv_image);
        findViewById(R.id.fl_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setImageUrl(String url) {
        // Each call starts a new Glide load into the same ImageView.
        Glide.with(getContext()).load(url).into(ivImage);
    }
}
