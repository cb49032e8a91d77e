/*
 * Stand-in for the dialog frame of Android-PickerView (com.bigkoo.pickerview), which no registry
 * here serves: a dialog at the bottom of the screen, as wide as the screen, holding one of the
 * stub_picker_* layouts.
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.talnono.doctor.R;

final class PickerDialog {

    private PickerDialog() {
    }

    static Dialog create(Context context, int layoutId) {
        Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(layoutId);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }
}
