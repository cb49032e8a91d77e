package com.talnono.doctor.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * String helpers shared by the screens and the request signing.
 */
public class StringUtil {

    /**
     * A mainland mobile number: 11 digits, "1", then 3 to 9, then nine more digits.
     */
    private static final Pattern PHONE_NUMBER = Pattern.compile("1[3-9]\\d{9}");

    /**
     * True for null or "". Blanks count as text: callers that mean to ignore them trim first.
     */
    public static boolean isStringNull(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * True for null, "" or text of blanks only.
     */
    public static boolean isNull(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean checkPhoneNumber(String mobile) {
        return mobile != null && PHONE_NUMBER.matcher(mobile).matches();
    }

    /**
     * The keys in ascending order, as the mdkey signs them. The array itself is sorted and returned.
     */
    public static String[] sortOfString(String[] keys) {
        Arrays.sort(keys);
        return keys;
    }

    /**
     * Joins ids into the one comma-separated string a request field takes, e.g. [3, 5] -> "3,5".
     */
    public static String formatArray2(List<String> list) {
        StringBuilder sb = new StringBuilder();
        for (String s : list) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(s);
        }
        return sb.toString();
    }

    /**
     * The reverse of formatArray2: "3,5" -> [3, 5], a list the caller may change.
     */
    public static List<String> reverseFormartArray2(String s) {
        List<String> list = new ArrayList<>();
        if (!isStringNull(s)) {
            list.addAll(Arrays.asList(s.split(",")));
        }
        return list;
    }

    /**
     * Joins package ids for the denture order requests, in the same comma-separated form as
     * formatArray2, so one id alone is sent as itself.
     */
    public static String formatArray3(List<String> list) {
        return formatArray2(list);
    }

    /**
     * A price with two decimals, e.g. 12.5 -> "12.50".
     */
    public static String decimalFormatPrice(double price) {
        return String.format(Locale.US, "%.2f", price);
    }

    /**
     * Puts each comma-separated item (either comma, "," or "，") on its own line.
     */
    public static String commaToNextLine(String s) {
        if (s == null) {
            return null;
        }
        return s.replace(",", "\n").replace("，", "\n");
    }
}
