/*
 * A dialog with no title that the user can cancel, drawn with the base_dialog style, whose text
 * view shows a percentage passed in by the caller.
 */
package com.zd.zjsj.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zd.zjsj.R;

public class ProgressDialog extends Dialog {
    private Context mContext;
    private ProgressBar progressBar;
    private TextView tvProgressNum;

    public ProgressDialog(Context context) {
        super(context, R.style.base_dialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, because Android rejects window
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //点击dialog 以外的区域会消失
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_update_progress);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        tvProgressNum = (TextView) findViewById(R.id.tv_progress_num);
    }

    /**
     * The text is set as the number plus a percent sign, so 42 shows "42%". Call this only after
     * onCreate has run, which happens when the dialog is first shown, because tvProgressNum stays
     * null until then.
     */
    public void updateProgress(int progress) {
        tvProgressNum.setText(progress + "%");
    }
}
