/*
 * Date helpers that format with Locale.CHINA in the device's default time zone.
 */
package com.talnono.doctor.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Describe: 日期工具类
 */
public class DateUtil {

    /**
     * 今天的日期，按format格式，如"yyyy-MM-dd"、"yyyy"、"dd"
     */
    public static String getTodayDate(String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date());
    }

    /**
     * 时间戳（秒）转日期字符串
     *
     * @param timestamp 秒数，如"1514736000"
     * @param format    如"yyyy-MM-dd"
     */
    public static String TimeStamp2Date(String timestamp, String format) {
        // Seconds become milliseconds: "1514736000" gives 1514736000000. Surrounding blanks are
        // trimmed first, and text that is not a number throws NumberFormatException.
        long millis = Long.parseLong(timestamp.trim()) * 1000;
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(millis));
    }
}
