package com.talnono.doctor.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.talnono.doctor.R;
import com.talnono.doctor.utils.MessageEvent;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

/**
 * A month calendar in a dialog, for picking the day of an appointment. A tap on a day posts
 * MessageEvent("day", CalendarDay) on the EventBus (ReservationHelpActivity then asks for the
 * time) and closes the dialog. Days before today can't be picked.
 */
public class CalendarFargment extends DialogFragment implements OnDateSelectedListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fg_calendar, container, false);
        MaterialCalendarView calendarView = view.findViewById(R.id.fg_calendar_view);
        calendarView.state()
                .edit()
                .setMinimumDate(Calendar.getInstance())
                .commit();
        calendarView.setOnDateChangedListener(this);
        return view;
    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        EventBus.getDefault().post(new MessageEvent("day", date));
        dismiss();
    }
}
