/*
 * Shows a week-strip calendar limited to a one-month window starting today, and lists the schedule
 * entries the server returns for the selected day. initViews picks the mode. A doctor account
 * works with its own id. A clinic account loads the doctor list and builds a picker for choosing a
 * doctor. targetDate is the shared state: it is set to today at start and replaced on each
 * calendar tap, and loadData and rest both read it. loadData passes each successful result to
 * initData, which refills dataList and shows either the list or the empty-schedule notice.
 */
package com.talnono.doctor.ui.work.dateManager;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.duyangs.zbaselib.util.ToastUtil;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.talnono.doctor.R;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.base.BaseActivity;
import com.talnono.doctor.eBean.AppointBean;
import com.talnono.doctor.eBean.BaseBean;
import com.talnono.doctor.eBean.DoctorsByClinicDataBean;
import com.talnono.doctor.eBean.dateManager.DateManagerBean;
import com.talnono.doctor.http.BaseTask;
import com.talnono.doctor.http.Encrypted;
import com.talnono.doctor.http.RetrofitBase;
import com.talnono.doctor.ui.work.DateListAdapter;
import com.talnono.doctor.utils.DateUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class DateManagerActivity extends BaseActivity implements View.OnClickListener,
        OnDateSelectedListener, OnMonthChangedListener {

    @BindView(R.id.calendarView)
    MaterialCalendarView calendarView;
    @BindView(R.id.tv_remind)
    TextView tvRemind;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.base_title_day)
    TextView baseTitleDay;
    @BindView(R.id.base_title_date)
    RelativeLayout baseTitleDate;

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.base_title_text1)
    TextView baseTitleTextName;
    @BindView(R.id.base_title_text2)
    TextView baseTitleTextRest;

    /**
     * Uses the locale's default date style and serves only the empty-schedule notice text; it is
     * one static instance shared by every instance of this activity.
     */
    private static final DateFormat FORMATTER = SimpleDateFormat.getDateInstance();

    private List<AppointBean> data = new ArrayList<>();        //预约日程任务数据
    private OptionsPickerView doctorPickerView;

    private String clinicId;
    /**
     * Null until set: a doctor account fills it in initViews, a clinic account only when a doctor
     * is picked, which is why rest() checks for null.
     */
    private String doctorId;
    /**
     * Date string sent to the server: yyyy-MM-dd at start, later built by getDateByCalendarDay,
     * which does not zero-pad.
     */
    private String targetDate;                          //接口日期
    private String date;
    private List<DoctorsByClinicDataBean> doctors;
    /**
     * Backing list handed to DateListAdapter; it is cleared and refilled rather than replaced, so
     * the adapter always sees the current rows.
     */
    List<DateManagerBean> dataList;
    DateListAdapter adapter;

    @Override
    protected int getMainContentViewId() {
        return R.layout.activity_date_manager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Binds the annotated view fields; every later method reads them, so binding must happen
        // before initViews runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        initViews();
    }

    private void initViews() {
        titleText.setText(getString(R.string.schedule_management));
        titleBack.setOnClickListener(this);
        baseTitleDate.setVisibility(View.VISIBLE);
        baseTitleDate.setOnClickListener(this);
        baseTitleTextName.setText("选择医生");
        baseTitleTextRest.setText("今日休息");

        // The account type decides which id is used: a doctor hides the name button and needs no
        // picker, while a clinic needs clinicId and the doctor list to build the picker.
        if (AppApplication.isDoctor()) {
            baseTitleTextName.setVisibility(View.GONE);
            doctorId = AppApplication.getDoctorId();

        } else {
            clinicId = AppApplication.getClinicId();
            doctors = AppApplication.getDocotors();
            initPickerView();
            baseTitleTextName.setVisibility(View.VISIBLE);
            baseTitleTextRest.setVisibility(View.VISIBLE);
        }

        baseTitleTextName.setOnClickListener(this);
        baseTitleTextRest.setOnClickListener(this);

        calendarView.setOnDateChangedListener(this);
        calendarView.setOnMonthChangedListener(this);
        calendarView.state()
                .edit()
                .setCalendarDisplayMode(CalendarMode.WEEKS)   //模式 是日历还是一周
                .commit();

        dataList = new ArrayList<>();

        //当前日期的日
        baseTitleDay.setText(DateUtil.getTodayDate("dd"));

        // selectToday only changes the calendar, so targetDate is set to today's yyyy-MM-dd by
        // hand before the first load.
        selectToday();
        targetDate = DateUtil.getTodayDate("yyyy-MM-dd");

        loadData();
    }

    private void initPickerView() {
        // Picker rows are doctor names in the same order as doctors, so a chosen row index maps
        // straight back to that doctor's id.
        final List<String> licenseList = new ArrayList<>();

        for (DoctorsByClinicDataBean doctor : doctors) {
            licenseList.add(doctor.getName());
        }

        doctorPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                baseTitleTextName.setText(licenseList.get(options1));
                // Only the first wheel is used; options1 is the row index in both licenseList and
                // doctors.
                doctorId = doctors.get(options1).getDoctor();

                loadData();
            }
        })
                .setCyclic(false, false, false)
                .build();

        doctorPickerView.setPicker(licenseList);
        // Preselects wheel index 1, the second row.
        doctorPickerView.setSelectOptions(1);
    }

    // 选中今天
    private void selectToday() {
        Calendar today = Calendar.getInstance();
        calendarView.setSelectedDate(today.getTime());

        Calendar minDate = Calendar.getInstance();
        Calendar maxDate = Calendar.getInstance();
        // The selectable range runs from now to the same day one month later; days outside it
        // cannot be picked.
        maxDate.add(Calendar.MONTH, +1);

        calendarView.state()
                .edit()
                .setMinimumDate(minDate.getTime())
                .setMaximumDate(maxDate.getTime()).commit();
    }

    //读取 日期管理 数据
    private void loadData() {
        // Insertion order is kept, so getMdKey receives the fields in the order they were put.
        Map<String, Object> params = new LinkedHashMap<>();
        // The key covers doctor_id for a doctor account, or clinic_id for a clinic, plus
        // targetDate. The request itself always carries both ids, and in clinic mode doctorId may
        // still be null.
        if (AppApplication.isDoctor()) {
            params.put("doctor_id", doctorId);
        } else {
            params.put("clinic_id", clinicId);
        }
        params.put("targetDate", targetDate);
        String mdkey = Encrypted.getMdKey(params);
        Call<BaseBean<List<DateManagerBean>>> call = RetrofitBase.retrofitService().postDateManagerList(clinicId, doctorId, targetDate, mdkey);
        final BaseTask<List<DateManagerBean>> baseTask = new BaseTask<>(this, call);
        baseTask.handleResponse(new BaseTask.BaseResponseListener<List<DateManagerBean>>() {
            @Override
            public void onSuccess(List<DateManagerBean> result) {
                initData(result);
            }

            @Override
            public void onFail(int errorCode) {

            }
        });
    }

    //设为 今日休息
    private void rest() {
        // In clinic mode no doctor is known until the picker is used, so the request is not sent
        // and a toast asks for a choice.
        if (doctorId == null) {
            ToastUtil.showShortCenter(this, "请选择医生");
        } else {
            Map<String, Object> params = new LinkedHashMap<>();
            params.put("doctor_id", doctorId);
            params.put("targetDate", targetDate);
            String mdkey = Encrypted.getMdKey(params);
            // Marks the doctor as resting on targetDate, which is the selected calendar day and
            // not necessarily today.
            Call<BaseBean> call = RetrofitBase.retrofitService().postDoctorRest(doctorId, targetDate, mdkey);
            final BaseTask baseTask = new BaseTask(this, call);
            baseTask.handleResponse(new BaseTask.BaseResponseListener() {
                @Override
                public void onSuccess(Object result) {
                    ToastUtil.showShortCenter(DateManagerActivity.this, "设置成功");
                }

                @Override
                public void onFail(int errorCode) {

                }
            });
        }
    }

    //初始化数据
    private void initData(List<DateManagerBean> result) {
        // The notice text is set on every result but only shown when the result is empty; with no
        // calendar selection it reads "No Selection".
        tvRemind.setText(getSelectedDatesString() + " 无日程安排");
        if (dataList.size() > 0) {
            dataList.clear();
        }

        // A null or empty result shows the notice and hides the list; dataList was already cleared
        // above, so no stale rows remain.
        if (result == null || result.size() == 0) {
            tvRemind.setVisibility(View.VISIBLE);
            lv.setVisibility(View.GONE);
        } else {
            tvRemind.setVisibility(View.GONE);
            lv.setVisibility(View.VISIBLE);
            dataList.addAll(result);
            // A new adapter is built for each non-empty result, always over the same dataList.
            adapter = new DateListAdapter(this, dataList);
            lv.setAdapter(adapter);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;

            // Moves the selection back to today and resets the allowed range; this branch does not
            // change targetDate or reload the list.
            case R.id.base_title_date:                //选择今天
                selectToday();
                break;

            // Only a clinic account builds doctorPickerView; in doctor mode this view is GONE, so
            // it receives no clicks.
            case R.id.base_title_text1:                //医生
                doctorPickerView.show();
                break;

            case R.id.base_title_text2:               //今日休息
                rest();
                break;
        }
    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @Nullable CalendarDay date, boolean selected) {
        // Redraws the day decorators so they follow the new selection.
        calendarView.invalidateDecorators();
        targetDate = getDateByCalendarDay(date);
        // A non-empty dataList means initData has already created adapter, so notifyDataSetChanged
        // has an adapter to call. The list empties at once while the new request runs.
        if (dataList.size() > 0) {
            dataList.clear();
            adapter.notifyDataSetChanged();
        }
        loadData();
    }

    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
    }

    private String getSelectedDatesString() {
        CalendarDay date = calendarView.getSelectedDate();   //获得选择的数据
        if (date == null) {
            return "No Selection";
        }
        return FORMATTER.format(date.getDate());
    }

    //将CalendarDay类型的日期转换成字符串
    private String getDateByCalendarDay(CalendarDay day) {
        // CalendarDay months are zero-based, hence the +1. Parts are not zero-padded, so in year
        // Y, month index 2 and day 5 give "Y-3-5".
        int m = day.getMonth() + 1;
        return day.getYear() + "-" + m + "-" + day.getDay();
    }
}
