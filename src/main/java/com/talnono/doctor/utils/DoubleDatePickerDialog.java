package com.talnono.doctor.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import com.talnono.doctor.R;

import java.io.UnsupportedEncodingException;

/**
 * A date dialog: a date picker in spinner form, starting at the given date, with OK and cancel.
 * OK hands the picked year, month (0-11, as Calendar counts) and day to the listener; cancel only
 * closes the dialog.
 */
public class DoubleDatePickerDialog extends AlertDialog implements DialogInterface.OnClickListener {

    public interface OnDateSetListener {
        void onDateSet(DatePicker startDatePicker, int startYear, int startMonthOfYear, int startDayOfMonth) throws UnsupportedEncodingException;
    }

    private final DatePicker mDatePickerStart;
    private final OnDateSetListener mCallBack;

    /**
     * @param theme        the dialog theme, 0 for the default one
     * @param monthOfYear  0-11
     * @param isDayVisible false shows year and month only
     */
    public DoubleDatePickerDialog(Context context, int theme, OnDateSetListener callBack, int year, int monthOfYear,
                                  int dayOfMonth, boolean isDayVisible) {
        super(context, theme);
        mCallBack = callBack;

        setTitle(R.string.case_date_title);
        setButton(BUTTON_POSITIVE, context.getText(R.string.case_date_ok), this);
        setButton(BUTTON_NEGATIVE, context.getText(R.string.case_date_cancel), this);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_double_date, null);
        setView(view);
        mDatePickerStart = view.findViewById(R.id.dialog_date_start);
        mDatePickerStart.init(year, monthOfYear, dayOfMonth, null);

        if (!isDayVisible) {
            // The spinner form names its day column android:id/day.
            View day = mDatePickerStart.findViewById(Resources.getSystem().getIdentifier("day", "id", "android"));
            if (day != null) {
                day.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == BUTTON_POSITIVE) {
            // Takes a value still being typed into a spinner before reading the date.
            mDatePickerStart.clearFocus();
            try {
                mCallBack.onDateSet(mDatePickerStart, mDatePickerStart.getYear(), mDatePickerStart.getMonth(),
                        mDatePickerStart.getDayOfMonth());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }
}
