/*
 * Stand-in for TimePickerView of Android-PickerView (com.bigkoo.pickerview), which no registry
 * here serves. A dialog holds a date picker (R.id.stub_picker_date) limited to the years of
 * setRange and set to setDate; R.id.stub_picker_confirm hands the chosen day (at 00:00) back
 * through OnTimeSelectListener and closes the dialog.
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import com.talnono.doctor.R;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    /** What the picker asks for; the callers ask for a day. */
    public enum Type {
        YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private Type type = Type.YEAR_MONTH_DAY;
        private int startYear;
        private int endYear;
        private Calendar date;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        /** The first and last year offered (0 and 0: no limit). */
        public Builder setRange(int startYear, int endYear) {
            this.startYear = startYear;
            this.endYear = endYear;
            return this;
        }

        /** The day shown when the picker opens. */
        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private final Dialog dialog;
    private final DatePicker datePicker;

    private TimePickerView(final Builder builder) {
        dialog = PickerDialog.create(builder.context, R.layout.stub_picker_time);
        datePicker = dialog.findViewById(R.id.stub_picker_date);
        if (builder.startYear > 0) {
            datePicker.setMinDate(dayOf(builder.startYear, Calendar.JANUARY, 1).getTimeInMillis());
        }
        if (builder.endYear > 0) {
            datePicker.setMaxDate(dayOf(builder.endYear, Calendar.DECEMBER, 31).getTimeInMillis());
        }
        Calendar start = builder.date != null ? builder.date : Calendar.getInstance();
        datePicker.updateDate(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        dialog.findViewById(R.id.stub_picker_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (builder.listener != null && builder.type == Type.YEAR_MONTH_DAY) {
                    builder.listener.onTimeSelect(dayOf(datePicker.getYear(), datePicker.getMonth(),
                            datePicker.getDayOfMonth()).getTime(), v);
                }
            }
        });
    }

    public void show() {
        dialog.show();
    }

    private static Calendar dayOf(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }
}
