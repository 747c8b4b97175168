package com.elvivia.lib_comview.utils;

import java.text.DecimalFormat;

/**
 * 字符串工具类
 */
public class StringUtils {

    /** True for null and "". */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /** Two decimals, e.g. 1.5 gives "1.50". */
    public static String retain2Point(double value) {
        // Rounds half-even and uses the default locale's decimal separator; e.g. 0.125 gives
        // "0.12".
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(value);
    }
}
