/*
 * Stand-in for ZXingLibrary of lib_zxing (com.uuzuche.lib_zxing.activity), which no registry here
 * serves: keeps the screen size, from which the code entry of CaptureActivity takes its width.
 */
package com.uuzuche.lib_zxing.activity;

import android.content.Context;
import android.util.DisplayMetrics;

public class ZXingLibrary {

    /** The screen's width in pixels, 0 before initDisplayOpinion. */
    static int screenWidth;

    public static void initDisplayOpinion(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
    }
}
