/*
 * Converts between epoch milliseconds, Date objects and several fixed text date patterns, and maps
 * a dash-separated date to a Chinese month name. Each method builds its own SimpleDateFormat
 * instances per call, using the default locale and time zone, so no formatter is shared between
 * threads. Every method catches any exception, logs it through LogUtil and returns an empty string
 * instead of throwing, so callers must treat "" as failure.
 */
package com.drarivan.ys.wisdom.industry.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    /**
     * 将毫秒转换 yyyy-MM-dd HH:mm:ss
     * @param timeMillis 毫秒
     * @return yyyy-MM-dd HH:mm:ss
     */

    public static String getDateByMillis(long timeMillis) {
        // Formatting uses the device's default time zone, so the same millis give different
        // wall-clock text in different zones; 0 yields midnight only in UTC.
        String date = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            date = sdf.format(new Date(timeMillis));
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.LogE("时间转换错误："+e.toString());
        }
        return date;
    }

    /**
     * 将 yyyy-MM-dd HH:mm:ss 转换 yyyy年MM月dd日
     * @param dateStr yyyy-MM-dd HH:mm:ss
     * @return yyyy年MM月dd日
     */
    public static String getDateByDateStr(String dateStr) {
        String date = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy年MM月dd日");
        try {
            // parse reads from the start of the string and ignores trailing text, but a value
            // lacking the time part fails with ParseException, and null fails through a
            // NullPointerException; both give "". Default lenient parsing lets out-of-range fields
            // roll over, so month 13 becomes January of the next year instead of an error.
            Date mDate = sdf.parse(dateStr);
            date = sdf2.format(mDate);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.LogE("时间转换错误1："+e.toString());
        }
        return date;
    }

    /**
     * 将 yyyy-MM-dd HH:mm:ss 转换 yyyy年MM月
     * @param dateStr yyyy-MM-dd HH:mm:ss
     * @return yyyy年MM月
     */
    public static String getDateByDateStr2(String dateStr) {
        String date = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy年MM月");
        try {
            // Only year and month are written, so day and time are discarded.
            Date mDate = sdf.parse(dateStr);
            date = sdf2.format(mDate);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.LogE("时间转换错误2："+e.toString());
        }
        return date;
    }

    /**
     * 将 yyyy年MM月 转换 yyyy-MM-dd HH:mm:ss
     * @param dateStr yyyy年MM月
     * @return yyyy-MM-dd HH:mm:ss
     */
    public static String getDateByDateStr3(String dateStr) {
        String date = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // The input carries only year and month, so the parsed Date falls on day 1 at 00:00:00
            // and the output always ends in -01 00:00:00.
            Date mDate = sdf.parse(dateStr);
            date = sdf2.format(mDate);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.LogE("时间转换错误3："+e.toString());
        }
        return date;
    }

    /**
     * 将 yyyy-MM-dd HH:mm:ss 转换 yyyy-MM-dd
     * @param dateStr yyyy-MM-dd HH:mm:ss
     * @return yyyy-MM-dd
     */
    public static String getDateByDateStr4(String dateStr) {
        String date = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Hours, minutes and seconds are dropped, though the input still needs them to parse.
            Date mDate = sdf.parse(dateStr);
            date = sdf2.format(mDate);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.LogE("时间转换错误2："+e.toString());
        }
        return date;
    }

    /**
     * 将 yyyy-MM-dd HH:mm:ss 转换 yyyy/MM/dd
     * @param dateStr yyyy-MM-dd HH:mm:ss
     * @return yyyy/MM/dd
     */
    public static String getDateByDateStr5(String dateStr) {
        String date = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy/MM/dd");
        try {
            Date mDate = sdf.parse(dateStr);
            // Slashes replace dashes and the time is dropped.
            date = sdf2.format(mDate);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.LogE("时间转换错误2："+e.toString());
        }
        return date;
    }

    /**
     * 将 yyyy-MM-dd HH:mm:ss 转换 yyyy年MM月dd日 HH:mm
     * @param dateStr yyyy-MM-dd HH:mm:ss
     * @return yyyy年MM月dd日 HH:mm
     */
    public static String getDateByDateStr6(String dateStr) {
        String date = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Seconds are parsed but not shown in the result.
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        try {
            Date mDate = sdf.parse(dateStr);
            date = sdf2.format(mDate);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.LogE("时间转换错误1："+e.toString());
        }
        return date;
    }

    /**
     * 根据Date获取String
     * @param date 日期
     * @return yyyy-MM-dd HH:mm:ss
     */
    public static String getDateByDate(Date date) {
        String dateStr = "";
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // A null date throws here and is caught, so the result is "".
            dateStr = sdf2.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.LogE("时间转换错误："+e.toString());
        }
        return dateStr;
    }

    /**
     * 获取月份
     * @param dateStr yyyy-MM-DD HH:mm:ss
     * @return 月份
     */
    public static String getMonthByDateStr(String dateStr) {
        String month = "";
        try {
            // Needs at least three dash-separated parts; the second is read as the month number,
            // so a part of "03" parses to 3 and gives 三月.
            String[] dS = dateStr.split("-");
            if (dS != null && dS.length > 2) {
                // Numbers outside 1 to 12 match no case and leave the empty string; a non-numeric
                // part throws NumberFormatException, caught below.
                switch (Integer.parseInt(dS[1])) {
                    case 1: {
                        month = "一月";
                        break;
                    }
                    case 2: {
                        month = "二月";
                        break;
                    }
                    case 3: {
                        month = "三月";
                        break;
                    }
                    case 4: {
                        month = "四月";
                        break;
                    }
                    case 5: {
                        month = "五月";
                        break;
                    }
                    case 6: {
                        month = "六月";
                        break;
                    }
                    case 7: {
                        month = "七月";
                        break;
                    }
                    case 8: {
                        month = "八月";
                        break;
                    }
                    case 9: {
                        month = "九月";
                        break;
                    }
                    case 10: {
                        month = "十月";
                        break;
                    }
                    case 11: {
                        month = "十一月";
                        break;
                    }
                    case 12: {
                        month = "十二月";
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // A null dateStr also ends here, via the NullPointerException from split.
            e.printStackTrace();
            LogUtil.LogE("获取时间月份错误："+e.toString());
        }
        return month;
    }


}
