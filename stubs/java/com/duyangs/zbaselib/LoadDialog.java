/*
 * Stand-in for LoadDialog of zbaselib (com.duyangs.zbaselib), which no registry here serves: a
 * small modal loading dialog (a spinner and an optional message), usable as an object or through
 * the shared showDialog/closeDialog pair.
 */
package com.duyangs.zbaselib;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadDialog extends Dialog {

    /** The dialog opened by showDialog, until closeDialog. */
    private static LoadDialog shared;

    public LoadDialog(Context context, String message) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        box.setBackground(background);
        box.addView(new ProgressBar(context));
        if (!TextUtils.isEmpty(message)) {
            TextView text = new TextView(context);
            text.setText(message);
            text.setTextColor(Color.WHITE);
            text.setPadding(0, pad / 2, 0, 0);
            box.addView(text);
        }
        setContentView(box);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /** Opens the shared loading dialog over the given screen, replacing one still open. */
    public static void showDialog(Context context) {
        closeDialog();
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        shared = new LoadDialog(context, "");
        shared.show();
    }

    /** Closes the dialog opened by showDialog, if any. */
    public static void closeDialog() {
        if (shared != null) {
            if (shared.isShowing()) {
                shared.dismiss();
            }
            shared = null;
        }
    }
}
