package com.zd.zjsj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.zd.zjsj.R;

/**
 * Bottom sheet to take a photo or pick one from the album. Built with a type, it reports the
 * choice with that type (the caller uses it to route the picture); built without, it reports the
 * choice alone. It stays open until the caller dismisses it or cancel is tapped.
 */
public class AddPhotoDialog extends Dialog implements View.OnClickListener {

    /**
     * When null, the callbacks without a type are used. Being final, a dialog always reports in
     * one way.
     */
    private final String mType;
    private OnActionListener mOnActionListener;

    public AddPhotoDialog(Context context) {
        this(context, null);
    }

    public AddPhotoDialog(Context context, String type) {
        super(context, R.style.base_dialog);
        this.mType = type;
        setContentView(R.layout.dialog_add_photo);
        // Called after setContentView. Full width, bottom gravity and slide_up together make the
        // window a bottom sheet.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.slide_up);
        findViewById(R.id.tv_shoot).setOnClickListener(this);
        findViewById(R.id.tv_album).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        this.mOnActionListener = onActionListener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Cancel always closes the dialog, even when no listener is set.
        if (id == R.id.tv_cancel) {
            dismiss();
            return;
        }
        // Shoot and album never close the dialog themselves. With no listener they do nothing.
        if (mOnActionListener == null) {
            return;
        }
        if (id == R.id.tv_shoot) {
            if (mType == null) {
                mOnActionListener.onShootClick();
            } else {
                mOnActionListener.onShootClick(mType);
            }
        } else if (id == R.id.tv_album) {
            if (mType == null) {
                mOnActionListener.onOpenPhotoAlbumClick();
            } else {
                mOnActionListener.onOpenPhotoAlbumClick(mType);
            }
        }
    }

    /**
     * An implementer must provide all four methods. A given dialog calls only the pair that
     * matches whether it was built with a type.
     */
    public interface OnActionListener {
        void onShootClick();

        void onOpenPhotoAlbumClick();

        void onShootClick(String type);

        void onOpenPhotoAlbumClick(String type);
    }
}
