package com.zd.zjsj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.zd.zjsj.R;

/**
 * Centred message dialog with a cancel and a confirm button. Either button closes the dialog and
 * then notifies its listener. The texts may be changed at any time, also while it is showing.
 */
public class ConfirmDialog extends Dialog implements View.OnClickListener {

    private final TextView tvContent;
    private final TextView tvConfirm;
    private final TextView tvCancel;
    private final View vLine;

    private OnConfirmClickListener mOnConfirmClickListener;
    private OnCancelClickListener mOnCancelClickListener;

    public ConfirmDialog(Context context) {
        this(context, R.layout.dialog_confirm);
    }

    /**
     * For dialogs of the same kind with their own layout; the layout must hold tv_content,
     * tv_confirm, tv_cancel and v_line (the divider between the buttons).
     */
    protected ConfirmDialog(Context context, int layoutId) {
        super(context, R.style.base_dialog);
        setContentView(layoutId);
        // A layout without tv_confirm or tv_cancel fails a few lines below, when the click
        // listener is set on null.
        tvContent = (TextView) findViewById(R.id.tv_content);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        vLine = findViewById(R.id.v_line);
        tvConfirm.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    protected TextView getContentTextView() {
        return tvContent;
    }

    /**
     * Returns this so calls can chain, e.g. new
     * ConfirmDialog(c).setContent(msg).setCancelVisible(View.GONE).show().
     */
    public ConfirmDialog setContent(String content) {
        tvContent.setText(content);
        return this;
    }

    public void setConfirmText(String text) {
        tvConfirm.setText(text);
    }

    public void setCancelText(String text) {
        tvCancel.setText(text);
    }

    /**
     * Aligns the message to the left, for long texts such as update notes.
     */
    public void setLeftGravity() {
        tvContent.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
    }

    /**
     * Shows or hides the cancel button (View.VISIBLE / View.GONE) with its divider.
     */
    public ConfirmDialog setCancelVisible(int visibility) {
        // The divider takes the same visibility, so no stray line is left when cancel is gone.
        tvCancel.setVisibility(visibility);
        vLine.setVisibility(visibility);
        return this;
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.mOnConfirmClickListener = onConfirmClickListener;
    }

    public void setOnCancelClickListener(OnCancelClickListener onCancelClickListener) {
        this.mOnCancelClickListener = onCancelClickListener;
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view are ignored.
        if (v.getId() == R.id.tv_confirm) {
            // The dialog closes before the listener runs, so the listener may open another dialog
            // or finish the screen. Without a listener the button only closes the dialog.
            dismiss();
            if (mOnConfirmClickListener != null) {
                mOnConfirmClickListener.onConfirm();
            }
        } else if (v.getId() == R.id.tv_cancel) {
            dismiss();
            if (mOnCancelClickListener != null) {
                mOnCancelClickListener.onCancel();
            }
        }
    }

    public interface OnConfirmClickListener {
        void onConfirm();
    }

    public interface OnCancelClickListener {
        void onCancel();
    }
}
