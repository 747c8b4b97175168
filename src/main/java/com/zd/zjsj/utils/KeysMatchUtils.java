/*
 * Builds a SpannableString from the text and, only when both text and keyword are non-empty,
 * colours each literal match found without regard to case.
 */
package com.zd.zjsj.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.zd.zjsj.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Search keyword highlighting.
 */
public class KeysMatchUtils {

    /**
     * The text with every occurrence of keyword (matched literally, ignoring case) coloured in the
     * app's highlight blue.
     */
    public static SpannableString matcherSearchText(Context context, String text, String keyword) {
        // A null text becomes an empty span string, so callers always get a non-null result.
        SpannableString ss = new SpannableString(text == null ? "" : text);
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword)) {
            return ss;
        }
        int color = ContextCompat.getColor(context, R.color.text1896ff);
        // Pattern.quote makes characters such as '.' or '(' match themselves; for example, keyword
        // "a.b" highlights "a.b" but not "axb".
        Pattern pattern = Pattern.compile(Pattern.quote(keyword), Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(ss);
        while (matcher.find()) {
            // find() resumes after each match, so matches never overlap: keyword "aa" in "aaa"
            // colours only the first two letters.
            ss.setSpan(new ForegroundColorSpan(color), matcher.start(), matcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }
}
