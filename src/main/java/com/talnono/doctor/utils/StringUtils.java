package com.talnono.doctor.utils;

/**
 * Text checks of the case screens (com.talnono.doctor.utils.StringUtil holds the app's general ones).
 */
public class StringUtils {

    /**
     * Whether a text counts as empty on the case screens: null, only blanks, or the word "null",
     * which is what a value that was never set becomes once it has been sent as text (an unset
     * address goes to the server as P.getString(...) + "").
     */
    public static boolean isEmptyHui(String str) {
        return str == null || str.trim().length() == 0 || "null".equals(str.trim());
    }
}
