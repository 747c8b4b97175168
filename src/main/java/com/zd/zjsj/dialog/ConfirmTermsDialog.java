/*
 * Builds the first-launch consent dialog on the shared confirm-dialog layout but with its own
 * message. In that message, the two bracketed document names are clickable spans, and each opens
 * its H5 page with a title in CommH5WithTitleAty. appendLink adds each label at the current end of
 * the builder and spans exactly those characters, so its calls must follow the text order.
 */
package com.zd.zjsj.dialog;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.zd.zjsj.R;
import com.zd.zjsj.h5.CommH5WithTitleAty;
import com.zd.zjsj.http.HttpUrl;

/**
 * First-launch consent to the user agreement and the privacy policy. Both names in the text open
 * the documents; agree and disagree close the dialog and notify their listeners. Back and touches
 * outside do not close it.
 */
public class ConfirmTermsDialog extends ConfirmDialog {

    public ConfirmTermsDialog(final Context context) {
        super(context, R.layout.dialog_confirm_terms);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        String terms = "《用户协议》";
        String privacy = "《隐私政策》";
        // The pieces are appended in reading order because appendLink spans whatever it adds at
        // the current end of the builder.
        SpannableStringBuilder text = new SpannableStringBuilder();
        text.append("欢迎使用本应用！我们非常重视您的个人信息和隐私保护。在使用本应用前，请您仔细阅读");
        appendLink(context, text, terms, HttpUrl.H5_SERVICE_TERMS, "用户协议");
        text.append("和");
        appendLink(context, text, privacy, HttpUrl.H5_PRIVACY_POLICY, "隐私政策");
        text.append("，了解我们收集、使用和保护您个人信息的方式。点击“同意”即表示您已阅读并同意上述协议的全部内容。");

        TextView tvContent = getContentTextView();
        tvContent.setText(text);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans, so the
        // two names would not open anything.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight keeps the tapped link from flashing a background block.
        tvContent.setHighlightColor(ContextCompat.getColor(context, android.R.color.transparent));
    }

    private static void appendLink(final Context context, SpannableStringBuilder text, String label,
                                   final String url, final String title) {
        // The start is taken before the label is appended; for example, with 40 characters already
        // in the builder and a 6-character label, the span covers 40 to 46.
        int start = text.length();
        text.append(label);
        final int linkColor = ContextCompat.getColor(context, R.color.blue007761);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                CommH5WithTitleAty.startCommonH5(context, url, title);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws the link in the blue colour without the default underline.
                ds.setColor(linkColor);
                ds.setUnderlineText(false);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
