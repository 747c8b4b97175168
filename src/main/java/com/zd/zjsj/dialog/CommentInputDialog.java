/*
 * A bottom-anchored, full-width dialog for typing a comment, with a title, a hint and cancel and
 * publish actions. The title and hint are applied to the views once, in onCreate on first show, so
 * setTitle and setComment only take effect if called before that. Cancel dismisses the dialog, but
 * publish only calls the OnConfirmClickListener, leaving reading getCommentContent and closing to
 * that listener.
 */
package com.zd.zjsj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.zd.zjsj.R;

public class CommentInputDialog extends Dialog implements View.OnClickListener {
    private Context mContext;

    private TextView tvCancel, tvPublish, tvTitle;

    private EditText etComment;
    /**
     * The default hint, used unless setComment replaces it before the dialog is created.
     */
    private String mTitle, mComment = "忍不了了，我来说两句";

    private OnConfirmClickListener mOnConfirmClickListener;

    public CommentInputDialog(Context context) {
        super(context, R.style.base_dialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, as the platform requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        final WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.slide_up);
        setContentView(R.layout.dialog_comment_input);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        initView();
        initData();
    }

    private void initView() {
        this.tvCancel = (TextView) findViewById(R.id.tv_cancel);
        this.tvPublish = (TextView) findViewById(R.id.tv_publish);
        this.tvTitle = (TextView) findViewById(R.id.tv_title);
        this.etComment = (EditText) findViewById(R.id.et_comment);
    }

    private void initData() {
        this.tvTitle.setText(this.mTitle);
        // The hint is parsed as HTML, so markup in it is rendered and entities are decoded.
        this.etComment.setHint(Html.fromHtml(this.mComment));
        initListener();
    }

    private void initListener() {
        this.tvCancel.setOnClickListener(this);
        this.tvPublish.setOnClickListener(this);
    }

    /**
     * This overloads Dialog's setTitle(CharSequence); a String argument binds here and only stores
     * the text for tvTitle, not the window title.
     */
    public void setTitle(String title) {
        this.mTitle = title;
    }

    public String getCommentContent() {
        // Returns the trimmed input, and it reads etComment, which exists only after onCreate has
        // run.
        return this.etComment.getText().toString().trim();
    }

    public void setComment(String str) {
        this.mComment = str;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                return;
            case R.id.tv_publish:
                // Publish leaves the dialog open, and without a listener it does nothing.
                if (this.mOnConfirmClickListener != null) {
                    this.mOnConfirmClickListener.onConfirm();
                    return;
                }
                return;
            default:
                return;
        }
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.mOnConfirmClickListener = onConfirmClickListener;
    }

    public interface OnConfirmClickListener {
        void onConfirm();
    }
}
