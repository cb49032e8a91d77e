/*
 * Stand-in for ToastUtil of zbaselib (com.duyangs.zbaselib.util), which no registry here serves:
 * short toasts shown in the middle of the screen.
 */
package com.duyangs.zbaselib.util;

import android.content.Context;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtil {

    public static void showShortCenter(Context context, CharSequence text) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showShortCenter(Context context, @StringRes int textId) {
        showShortCenter(context, context.getText(textId));
    }
}
