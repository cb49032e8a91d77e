/*
 * Books an appointment for someone from a phone number, a name, a clinic or doctor, a day and a
 * half-hour slot. AppApplication.isDoctor() picks the mode: a doctor user has doctorId set from
 * AppApplication and picks a clinic, while any other user has clinicId set and picks a doctor. The
 * day arrives as an EventBus MessageEvent from CalendarFargment, and that event opens the time
 * picker. The chosen values wait in dateDay, dateTime, doctorId and clinicId until reservation()
 * posts them with a signature key. The calendar opens only once both ids are set.
 */
package com.talnono.doctor.ui.work.reservation;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.duyangs.zbaselib.util.ToastUtil;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.talnono.doctor.R;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.base.BaseActivity;
import com.talnono.doctor.eBean.BaseBean;
import com.talnono.doctor.eBean.ClinicsByDoctorDataBean;
import com.talnono.doctor.eBean.DoctorsByClinicDataBean;
import com.talnono.doctor.http.BaseTask;
import com.talnono.doctor.http.Encrypted;
import com.talnono.doctor.http.RetrofitBase;
import com.talnono.doctor.ui.CalendarFargment;
import com.talnono.doctor.utils.MessageEvent;
import com.talnono.doctor.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class ReservationHelpActivity extends BaseActivity implements View.OnClickListener {

    private OptionsPickerView doctorPickerView;
    /**
     * Only one of clinics and doctors is filled, depending on the mode; the other stays null.
     */
    private List<ClinicsByDoctorDataBean> clinics;
    private List<DoctorsByClinicDataBean> doctors;
    private OptionsPickerView timePickerView;
    /**
     * Stays null until the calendar event sets it; dateTime likewise stays null until the time
     * picker sets it.
     */
    private String dateDay = null;
    private String dateTime = null;
    private String doctorId=null;
    private String clinicId=null;

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.ac_reservation_help_mobile_edt)
    EditText acReservationHelpMobileEdt;
    @BindView(R.id.ac_reservation_help_name_edt)
    EditText acReservationHelpNameEdt;
    @BindView(R.id.ac_reservation_help_check)
    TextView acReservationHelpDoctor;
    @BindView(R.id.ac_reservation_help_time)
    TextView acReservationHelpTime;
    @BindView(R.id.ac_reservation_help_message)
    CheckBox acReservationHelpMessage;
    @BindView(R.id.ac_reservation_help_sybmit)
    TextView acReservationHelpSubmit;
    @BindView(R.id.ac_reservation_help_text)
    TextView acReservationHelpText;

    @Override
    protected int getMainContentViewId() {
        return R.layout.ac_reservation_help;
    }

    @Override
    protected void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        titleBack.setOnClickListener(this);
        titleText.setText(R.string.help_reservation);
        acReservationHelpDoctor.setOnClickListener(this);
        acReservationHelpTime.setOnClickListener(this);
        acReservationHelpSubmit.setOnClickListener(this);
        if (AppApplication.isDoctor()) {
            clinics = AppApplication.getClinics();
            doctorId=AppApplication.getDoctorId();
            acReservationHelpText.setText("就诊诊所");
            acReservationHelpDoctor.setText("请选择诊所");
        } else {
            doctors =AppApplication.getDocotors();
            clinicId=AppApplication.getClinicId();
        }
        initPickerView();
        initTimePickerView();
    }

    private void initPickerView() {
        final ArrayList<String> licenseList = new ArrayList<>();
        if (AppApplication.isDoctor()) {
            // Labels are added in the same order as the source list, so the picked index options1
            // maps straight back to the matching clinic or doctor.
            for (ClinicsByDoctorDataBean c : clinics) {
                licenseList.add(c.getName());
            }
        } else {
            for (DoctorsByClinicDataBean d : doctors) {
                licenseList.add(d.getName());
            }
        }
        doctorPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                acReservationHelpDoctor.setText(licenseList.get(options1));
                if (AppApplication.isDoctor()) {
                    clinicId = clinics.get(options1).getId();
                } else {
                    // The doctor id is read with getDoctor(), while the clinic id above uses
                    // getId().
                    doctorId = doctors.get(options1).getDoctor();
                }
            }
        }).setCyclic(false, false, false).build();
        doctorPickerView.setPicker(licenseList);
        // Index 1, the second entry, is preselected.
        doctorPickerView.setSelectOptions(1);

    }

    private void initTimePickerView() {
        final ArrayList<String> licenseList = new ArrayList<>();
        // Hours 8 to 18 each add ":00" and all but 18 also add ":30", so the list runs 08:00,
        // 08:30 … 17:30, 18:00, 21 entries in all.
        for (int i = 8; i < 19; i++) {
            String h;
            // Single-digit hours get a leading zero, so 9 becomes "09".
            if (i < 10) {
                h = "0" + i;
            } else {
                h = String.valueOf(i);
            }
            licenseList.add(h + ":00");
            if (i < 18) {
                licenseList.add(h + ":30");
            }
        }
        timePickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                dateTime = licenseList.get(options1);
                // dateDay is already set here because this picker is opened only from checkTime,
                // after the day has been stored.
                acReservationHelpTime.setText(dateDay + " " + dateTime);
            }
        }).setCyclic(false, false, false).build();
        timePickerView.setPicker(licenseList);
        timePickerView.setSelectOptions(1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registering here and unregistering in onDestroy keep checkTime receiving events only
        // while the activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkTime(MessageEvent event) {
        // Only messages tagged "day" are handled; other messages are ignored.
        if (event.getMessage().equals("day")) {
            CalendarDay day = (CalendarDay) event.getObject();
            // One is added to the CalendarDay month, treating it as zero-based, and nothing is
            // zero-padded, so month 0, day 5 gives "year-1-5".
            dateDay = day.getYear() + "-" + (day.getMonth()+1) + "-" + day.getDay();
            timePickerView.show();
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.ac_reservation_help_check:
                doctorPickerView.show();
                break;
            case R.id.ac_reservation_help_time:
                // Both ids must be set before the calendar opens; in doctor mode doctorId comes
                // from AppApplication at start, and in the other mode clinicId does.
                if (doctorId == null) {
                    ToastUtil.showShortCenter(this, "请先选择医生");
                } else if (clinicId == null) {
                    ToastUtil.showShortCenter(this, "请先选择诊所");
                } else {
                    new CalendarFargment().show(getSupportFragmentManager(), "test-simple-calendar");
                }
                break;
            case R.id.ac_reservation_help_sybmit:
                reservation();
                break;

        }
    }

    private void reservation() {
        String phone = acReservationHelpMobileEdt.getText().toString();
        // An empty field shows its own hint as the toast and stops the submit.
        if (StringUtil.isStringNull(phone)) {
            ToastUtil.showShortCenter(this, acReservationHelpMobileEdt.getHint().toString());
            return;
        }
        String name = acReservationHelpNameEdt.getText().toString();
        if (StringUtil.isStringNull(name)) {
            ToastUtil.showShortCenter(this, acReservationHelpNameEdt.getHint().toString());
            return;
        }
        // The flag is sent as one of two fixed strings rather than as a boolean.
        String isMessage="否";
        if (acReservationHelpMessage.isChecked()) {
            isMessage="是";
        }
        Map<String, Object> params = new HashMap<>();
        params.put("clinic_id", clinicId);
        params.put("mobile", phone);
        params.put("name", name);
        params.put("doctor_id", doctorId);
        params.put("targetDate", dateDay);
        params.put("hold_time", dateTime);
        params.put("isSendMessage", isMessage);
        // The key is computed from the same seven values passed to postMakeAppointment, so the map
        // entries and the call arguments must stay in step.
        String mdkey = Encrypted.getMdKey(params);
        Call<BaseBean> call = RetrofitBase.retrofitService().postMakeAppointment(clinicId, phone, name, doctorId, dateDay, dateTime, isMessage, mdkey);
        BaseTask baseTask = new BaseTask<>(this, call);
        baseTask.handleResponse(new BaseTask.BaseResponseListener() {
            @Override
            public void onSuccess(Object o) {
                ToastUtil.showShortCenter(ReservationHelpActivity.this, "预约成功");
                finish();
            }

            @Override
            public void onFail(int code) {

            }
        });
    }

    private void getTimeFrame(String day) {
        Map<String, Object>params = new HashMap<>();

        params.put("doctor_id", doctorId);
        params.put("clinic_id", clinicId);
        params.put("hold_date", day);
        // Signed like reservation(), with a key over the same three values that the call sends.
        String mdkey = Encrypted.getMdKey(params);
        Call<BaseBean> call = RetrofitBase.retrofitService().postTimeByDay(doctorId, clinicId, day,mdkey);
        BaseTask baseTask = new BaseTask<>(this, call);
        baseTask.handleResponse(new BaseTask.BaseResponseListener() {
            @Override
            public void onSuccess(Object o) {

            }

            @Override
            public void onFail(int code) {

            }
        });

    }

}
