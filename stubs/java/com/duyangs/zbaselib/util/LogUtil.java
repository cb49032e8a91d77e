/*
 * Stand-in for LogUtil of zbaselib (com.duyangs.zbaselib.util), which no registry here serves:
 * writes to the Android log.
 */
package com.duyangs.zbaselib.util;

import android.util.Log;

public class LogUtil {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
