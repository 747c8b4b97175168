package com.zd.zjsj.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Dates as "yyyy-MM-dd" strings for the statistics queries, and small time helpers.
 */
public class DateUtils {
    private static final String DATE_FORMAT = "yyyy-MM-dd";

    private static String format(Date date) {
        // A new formatter on each call because SimpleDateFormat is not thread-safe. It uses the
        // default locale and time zone.
        return new SimpleDateFormat(DATE_FORMAT).format(date);
    }

    /** Date moved from today by the given Calendar field and amount. */
    private static String beforeToday(int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        // Negated, so a positive amount goes back in time. Month steps clamp to the month's end:
        // from 31 March, one month back is 28 or 29 February.
        calendar.add(field, -amount);
        return format(calendar.getTime());
    }

    /** Today. */
    public static String getDateByString() {
        return format(new Date());
    }

    /** Seven days ago. */
    public static String getServen() {
        return beforeToday(Calendar.DATE, 7);
    }

    /** One month ago. */
    public static String getOneMonth() {
        return beforeToday(Calendar.MONTH, 1);
    }

    /** Three months ago. */
    public static String getThreeMonth() {
        return beforeToday(Calendar.MONTH, 3);
    }

    /** One year ago. */
    public static String getOneYear() {
        return beforeToday(Calendar.YEAR, 1);
    }

    /** "HH:mm", e.g. "09:30". */
    public static String toHourMin(Date date) {
        return new SimpleDateFormat("HH:mm").format(date);
    }

    /** True when nowTime lies strictly between beginTime and endTime. */
    public static boolean belongCalendar(Date nowTime, Date beginTime, Date endTime) {
        return nowTime.after(beginTime) && nowTime.before(endTime);
    }

    /**
     * Remaining time as text, e.g. 899000 ms gives "14分59秒" (with seconds) or "14分" (without).
     * Hours appear only when there is at least one hour left.
     */
    public static String getLaveTime(long millis, boolean showSecond) {
        // Integer division drops the part below a second, so 899999 ms counts as 899 s. For
        // example, 3725000 ms gives "1小时2分5秒".
        long totalSeconds = millis / 1000;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds % 3600 / 60;
        long seconds = totalSeconds % 60;
        StringBuilder sb = new StringBuilder();
        if (hours > 0) {
            sb.append(hours).append("小时");
        }
        // Without seconds, minutes always print, so under a minute gives "0分". With seconds, 45000
        // ms gives just "45秒", and a whole hour gives "1小时0分0秒".
        if (hours > 0 || minutes > 0 || !showSecond) {
            sb.append(minutes).append("分");
        }
        if (showSecond) {
            sb.append(seconds).append("秒");
        }
        return sb.toString();
    }
}
