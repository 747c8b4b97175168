/*
 * Static helpers that turn millisecond timestamps and Date objects into formatted text, test a
 * timestamp against today, yesterday or the current year, and shift dates by days or months. They
 * also measure the gap between two date-time strings and parse a 年/月/日 date-time string into a
 * Calendar. No state is shared: each call builds its own SimpleDateFormat, Calendar or Time in the
 * default time zone, so calls need no order. Only getCalendarByInintData relies on another method
 * here, cutting its input apart with repeated spliteString calls.
 */
package com.elvivia.lib_comview.utils;

import android.text.format.Time;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * 时间处理工具类
 */
public class TimeUtils {
    /**
     * 单个日期变为两位数
     */
    public static String singleToDouble(int i) {
        String text;
        // Pads to two digits for display, e.g. 5 becomes "05" while 12 stays "12".
        if (i < 10) {
            text = "0" + i;
        } else {
            text = String.valueOf(i);
        }
        return text;
    }

    /**
     * 按指定格式的时间显示
     */
    public static String getDataTime(String timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        String time = "";
        // An empty timestamp gives a fixed placeholder text rather than an empty string, unlike
        // the two-argument overload.
        if (StringUtils.isEmpty(timestamp)) {
            return "时间未知";
        }
        // The text must be epoch milliseconds; non-numeric text makes parseLong throw
        // NumberFormatException.
        long times = Long.parseLong(timestamp);
        time = sdf.format(new Date(times));
        return time;
    }

    public static String getDataTime(String format,String timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        String time = "";
        // Empty input yields "" here, so callers can tell no value from a formatted one.
        if (StringUtils.isEmpty(timestamp)) {
            return "";
        }
        long times = Long.parseLong(timestamp);
        time = sdf.format(new Date(times));
        return time;
    }
    /**
     * 毫秒时间转换为标准时间 (格式)
     *
     * @param s
     * @return
     */
    public static String stampToDate(String s, String format) {
        if (StringUtils.isEmpty(s)) {
            return "";
        }
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        // Same result as getDataTime(format, timestamp) with the arguments swapped; non-numeric
        // text throws NumberFormatException.
        long lt = new Long(s);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }

    /**
     * 设置星期
     *
     * @param inputTime
     * @return
     */
    public static String getWeek(String inputTime) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        try {
            // If parsing fails the exception is only printed and the Calendar keeps the current
            // instant, so today's weekday is returned.
            c.setTime(sdf.parse(inputTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String week = "星期";
        // Calendar numbers days from 1 for Sunday to 7 for Saturday, so 1 appends 天 and 2 to 7
        // append 一 to 六.
        if (c.get(Calendar.DAY_OF_WEEK) == 1) {
            week += "天";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 2) {
            week += "一";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 3) {
            week += "二";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 4) {
            week += "三";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 5) {
            week += "四";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 6) {
            week += "五";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 7) {
            week += "六";
        }
        return week;

    }

    /**
     * 判断当前日期是否是当天
     */
    public static boolean isToday(String time) {
        if (StringUtils.isEmpty(time)) {
            return false;
        }
        long l = 0;
        try {
            // Unparsable text leaves l at 0, so the epoch instant is compared with today.
            l = Long.valueOf(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Time t = new Time();
        t.set(l);
        int year = t.year;
        int month = t.month;
        int day = t.monthDay;
        t.set(System.currentTimeMillis());
        Log.d("test", "isToday when " + time + "  timeStamp" + t.toString());
        // Dates are compared field by field in the local zone, so any two instants within the same
        // calendar day match.
        return year == t.year && month == t.month && day == t.monthDay;
    }

    /**
     * 判断是否是昨天
     *
     * @param time
     * @return
     */
    public static boolean isYesterday(String time) {
        if (StringUtils.isEmpty(time)) {
            return false;
        }
        long l = 0;
        try {
            l = Long.valueOf(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Time t = new Time();
        t.set(l);
        int year = t.year;
        int month = t.month;
        int day = t.monthDay;
        t.set(System.currentTimeMillis());
        // Stepping back one day on the 1st gives monthDay 0, which normalize rolls to the last day
        // of the previous month, and of the previous year in January.
        t.monthDay -= 1;
        t.normalize(true);
        return year == t.year && month == t.month && day == t.monthDay;
    }

    /**
     * 判断是否今年的
     */
    public static boolean isToyear(String time) {
        if (StringUtils.isEmpty(time)) {
            return false;
        }
        long l = 0;
        try {
            l = Long.valueOf(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Time t = new Time();
        t.set(l);
        int year = t.year;
        t.set(System.currentTimeMillis());
        // Only the year field is compared, so any instant from the current local year matches.
        return year == t.year;
    }

    public static String getYesteday(String format) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls month and year boundaries, so on the 1st the result is the last day
        // of the previous month.
        calendar.add(Calendar.DATE, -1);
        Date yesterday = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        final String yesterdayStr = sdf.format(yesterday);
        return yesterdayStr;
    }

    /**
     * format：需要的格式
     * day：前几天或者后几天
     *
     * @param format
     * @param day
     * @return
     */
    public static String getDay(String format, int day) {
        Date day1 = new Date();
        Calendar gc = new GregorianCalendar();
        gc.setTime(day1);
        // A negative day moves into the past, e.g. -7 gives the date one week ago in the given
        // format.
        gc.add(Calendar.DATE, day);
        Date day2 = gc.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        String day3 = sdf.format(day2);
        return day3;
    }

    /**
     * 获取系统时间
     *
     * @param format
     * @return
     */
    public static String getTime(String format) {
        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        String time = sdf.format(d);
        return time;
    }

    /**
     * 把指定的时间戳转换成指定格式日期
     */
    public static String getTime(Date mDate, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        String time = sdf.format(mDate);
        return time;
    }

    /**
     * 获取两个日期的差值
     *
     * @param start 开始时间
     * @param end   结束时间
     * @param int1  返回的格式 （1：返回*天*小时*分；其他：返回*小时*分）
     * @return
     */
    public static String getTimeDifference(String start, String end, int int1) {
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date start1 = sdf1.parse(start);
            Date end1 = sdf1.parse(end);
            long diff = end1.getTime() - start1.getTime();// 这样得到的差值是毫秒级别
            // 将毫秒转换成天，小时，分钟

            long days = diff / (1000 * 60 * 60 * 24);// 得到是天数
            long hours = (diff / (1000 * 60 * 60) - days * 24);// 小时数
            long minutes = (diff / (1000 * 60) - days * 24 * 60 - hours * 60);// 分钟数
            long seconds = (diff / (1000) - days * 24 * 60 * 60 - hours * 60 * 60 - minutes * 60);// 秒数

            // Example: a gap of 93,780,000 ms gives days 1, hours 26 − 24 = 2, minutes 1563 − 1440
            // − 120 = 3, so mode 1 returns "1天2小时3分"; otherwise iHour is 26 and iMin 1563 − 1560 =
            // 3, giving "26小时3分".
            if (int1 == 1) {
                return days + "天" + hours + "小时" + minutes + "分";
            } else {
                long iHour = diff / (1000 * 60 * 60);
                long iMin = diff / (1000 * 60) - iHour * 60;
                return iHour + "小时" + iMin + "分";
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only when either string fails to parse as yyyy-MM-dd HH:mm:ss.
        return "0";

    }

    /**
     * 获取参数日期之前或之后的日期
     *
     * @param date    日期对象
     * @param num     正负数（参数日期之前为负数）
     * @param pattern 返回值日期的格式(若传null或空串，默认为yyyy-MM-dd)
     * @return
     */
    public static String getOldDateByDay(Date date, int num, String pattern) {
        if (pattern == null || pattern.isEmpty()) {
            pattern = "yyyy-MM-dd";
        }
        SimpleDateFormat sFormat = new SimpleDateFormat(pattern);

        Calendar calendar = Calendar.getInstance();

        // Setting DATE beyond the month relies on the lenient Calendar rolling over, so the 30th
        // plus 5 in a 31-day month becomes the 4th of the next month.
        calendar.setTime(date);
        // 设置日期天数加上num
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + num);
        date = null;
        try {
            // Formatting then parsing drops any fields the pattern omits before the final format.
            date = sFormat.parse(sFormat.format(calendar.getTime()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sFormat.format(date);
    }

    /**
     * 获取date之前或之后若干月份的日期
     *
     * @param date    日期对象
     * @param num     正负数（日期之前为负数）
     * @param pattern 返回日期格式(若传null或空，默认为yyyy-MM-dd)
     * @return
     */
    public static String getOldDateByMonth(Date date, int num, String pattern) {
        if (pattern == null || pattern.isEmpty()) {
            pattern = "yyyy-MM-dd";
        }

        SimpleDateFormat sFormat = new SimpleDateFormat(pattern);

        Calendar calendar = Calendar.getInstance();

        calendar.setTime(date);
        // Month overflow rolls into the next year (December plus 2 is February), and because set
        // keeps the day, a 31st moved into a 28-day February lands on the 3rd of March.
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + num);
        date = null;
        try {
            date = sFormat.parse(sFormat.format(calendar.getTime()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sFormat.format(date);
    }

    /**
     * 判断当前时间是否在指定的一个时间段内
     */
    public static boolean isCurrentInTimeScope(int hour, int minute) {
        long currentTimeMillis = System.currentTimeMillis();
        final long aDayInMillis = 1000 * 60 * 60 * 24;

        // 指定的时间点（今天的hour:minute）
        Time target = new Time();
        // target takes today's date and current seconds, then only hour and minute are replaced.
        target.set(currentTimeMillis);
        target.hour = hour;
        target.minute = minute;

        Time now = new Time();
        now.set(currentTimeMillis);

        // 结束时间
        Date endTime = new Date(currentTimeMillis);
        // l is the current time in whole seconds plus 20 minutes, so toEndTime sits 20 minutes
        // ahead of now with milliseconds dropped.
        long l = (endTime.getTime() / 1000) + (20 * 60);
        endTime.setTime(l * 1000);
        Time toEndTime = new Time();
        toEndTime.set(l * 1000);

        boolean result = false;
        if (!now.before(toEndTime)) {
            now.set(now.toMillis(true) - aDayInMillis);
            if (!target.before(now) && !target.after(toEndTime)) {
                result = true;
            }
            Time end = new Time();
            end.set(now.toMillis(true) + aDayInMillis);
            if (target.before(end)) {
                return result;
            }
        } else if (target.before(now) || target.after(toEndTime)) {
            return result;
        }
        return true;
    }

    /**
     * 根据日期时间字符串获取对应的Calendar
     *
     * @param dateTime 日期时间，格式如:yyyy年MM月dd日 HH:mm
     * @return 该日期时间
     */
    public static Calendar getCalendarByInintData(String dateTime) {
        String target = dateTime;
        Calendar calendar = Calendar.getInstance();
        // Splitting at 日 separates the date part from the time part; the leading space of the time
        // part is removed later by trim.
        String s1 = spliteString(target, "日", "index", "front");// 日期
        String s2 = spliteString(target, "日", "index", "back");// 时间

        String s3 = spliteString(s1, "年", "index", "front");
        String s4 = spliteString(s1, "年", "index", "back");

        String s5 = spliteString(s4, "月", "index", "front");
        String s6 = spliteString(s4, "月", "index", "back");

        String s7 = spliteString(s2, ":", "index", "front");
        String s8 = spliteString(s2, ":", "index", "back");

        // 给时间付给变量
        int year = Integer.valueOf(s3.trim());
        // Calendar months are zero-based, hence month − 1 when the Calendar is set; seconds and
        // milliseconds keep the current values from getInstance.
        int month = Integer.valueOf(s5.trim());
        int date = Integer.valueOf(s6.trim());
        int hourOfDay = Integer.valueOf(s7.trim());
        int minute = Integer.valueOf(s8.trim());

        // 转换成 Calendar 格式
        calendar.set(year, month - 1, date, hourOfDay, minute);
        return calendar;

    }

    /**
     * 分割字符串
     *
     * @param iStr    需要被分割的字符串
     * @param iRegex  分割字符或字符串
     * @param isIndex 分割的对象是第一次出现还是最后一次出现 （ index：第一次 ；其他：最后一次 ）
     * @param isFront front=返回分割后字符前整串；其他=返回分割后字符后整串
     * @return 返回分割后字符前或后整串，不包括分割字符；未找到时返回空串
     */
    public static String spliteString(String iStr, String iRegex, String isIndex, String isFront) {
        int index = 0;
        // iRegex is searched as plain text with indexOf or lastIndexOf, not as a regular
        // expression.
        if (isIndex.equalsIgnoreCase("index")) {
            index = iStr.indexOf(iRegex);
        } else {
            index = iStr.lastIndexOf(iRegex);
        }
        if (isFront.equalsIgnoreCase("front")) {
            if (index != -1) {
                // Example: "12:30" split on ":" gives "12" for front and "30" for back; if the
                // separator is absent "" is returned either way.
                return iStr.substring(0, index);
            }
        } else {
            if (index != -1) {
                return iStr.substring(index + 1, iStr.length());
            }
        }
        return "";
    }
}
