/*
 * Converts a kilogram value given as text into a tonne string.
 */
package com.elvivia.lib_comview.utils;

/**
 * 单位工具类
 */
public class Unitutils {
    /**
     * 将千克转换为吨，保留两位小数。
     *
     * @param km 重量，单位为千克
     */
    public static String returnKG(String km) {
        if (StringUtils.isEmpty(km)) {
            return "0吨";
        }
        // Example: "1500" becomes 1.5 before StringUtils.retain2Point formats it; non-numeric text
        // throws NumberFormatException.
        double d = Double.parseDouble(km) / 1000;
        String voltage = StringUtils.retain2Point(d);
        return voltage + "吨";
    }
}
