package com.talnono.doctor.ui.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.talnono.doctor.Backend;
import com.talnono.doctor.R;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.ui.CalendarFargment;
import com.talnono.doctor.ui.MainActivity;
import com.talnono.doctor.ui.orthodonticscase.CaseListActivity;
import com.talnono.doctor.ui.orthodonticscase.CaseListClinicActivity;
import com.talnono.doctor.ui.video.VideoListActivity;
import com.talnono.doctor.ui.video.VideoPlayActivity;
import com.talnono.doctor.ui.work.advisory.AdvisoryActivity;
import com.talnono.doctor.ui.work.advisory.AdvisoryAnswerActivity;
import com.talnono.doctor.ui.work.appointment.AppointmentActivity;
import com.talnono.doctor.ui.work.appointment.AppointmentAgreedFragment;
import com.talnono.doctor.ui.work.appointment.AppointmentRefuseFragment;
import com.talnono.doctor.ui.work.appointment.AppointmentUntreatedFragment;
import com.talnono.doctor.ui.work.dateManager.DateManagerActivity;
import com.talnono.doctor.ui.work.denture.DOrderDetailsActivity;
import com.talnono.doctor.ui.work.denture.DentureListActivity;
import com.talnono.doctor.ui.work.message.MessageActivity;
import com.talnono.doctor.ui.work.reservation.ReservationHelpActivity;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The jobs of the work tab (issue 7), each started where the user starts it (the work tab of
 * MainActivity, logged in through the login screen), against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkJobsTest {

    @Before
    public void startBackend() {
        Backend.reset();
    }

    // ------------------------------------------------------------------ helpers

    /** Lays the list out tall enough for every row; returns the rows (no header or footer). */
    private static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 100000);
        LRecyclerViewAdapter adapter = (LRecyclerViewAdapter) list.getAdapter();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (adapter.isItemPosition(list.getChildAdapterPosition(child))) {
                rows.add(child);
            }
        }
        return rows;
    }

    private static int rowCount(RecyclerView list) {
        return rows(list).size();
    }

    /** Scrolls to the end of the list, as a user does to load the next page. */
    private static void scrollToEnd(LRecyclerView list) {
        rows(list);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast() == null ? null : ShadowToast.getTextOfLatestToast().toString();
    }

    private static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Taps the row of the picker dialog shown last, then its confirm button. */
    private static void pick(int index) {
        Dialog picker = dialog();
        ((LinearLayout) picker.findViewById(R.id.stub_picker_list)).getChildAt(index).performClick();
        picker.findViewById(R.id.stub_picker_confirm).performClick();
    }

    /** The Activity the screen started last, checked for its class. */
    private static Intent started(Activity from, Class<? extends Activity> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(cls.getSimpleName() + " not started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Taps the entry tile of the work tab with that name; returns the Intent it started. */
    private static Intent tapTile(MainActivity main, String name, Class<? extends Activity> cls) {
        View tile = null;
        for (View row : rows((RecyclerView) main.findViewById(R.id.fg_home_rv))) {
            if (name.equals(text(row, R.id.tv_name))) {
                tile = row.findViewById(R.id.item_home_button);
            }
        }
        assertNotNull(name, tile);
        tile.performClick();
        return started(main, cls);
    }

    private static <T extends Activity> T openTile(MainActivity main, String name, Class<T> cls) {
        return Robolectric.buildActivity(cls, tapTile(main, name, cls)).setup().get();
    }

    private static JsonObject record(String key, String field, String value) {
        for (JsonElement e : Backend.state().getAsJsonArray(key)) {
            if (value.equals(e.getAsJsonObject().get(field).getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String status(String orderId) {
        return record("appointments", "order_id", orderId).get("status").getAsString();
    }

    private static int countIn(String key, String field, String value) {
        int n = 0;
        for (JsonElement e : Backend.state().getAsJsonArray(key)) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && value.equals(v.getAsString())) {
                n++;
            }
        }
        return n;
    }

    // ------------------------------------------------------------------ 1. dashboard

    @Test
    public void dashboardShowsTheIndexAndItsTilesOfEachRole() {
        for (boolean doctor : new boolean[]{true, false}) {
            Backend.login(doctor).finish();
            // A visit today (an agreed appointment of doctor 101 at clinic 11), then the app opened
            // again with the login kept.
            record("appointments", "order_id", "A007").addProperty("target_date",
                    new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            View home = main.getWindow().getDecorView();
            String expected = doctor ? "王医生" : "阳光口腔诊所";
            Backend.until(() -> expected.equals(text(home, R.id.tv_doctor_name)));

            // The four figures as the stand-in counts them (the doctor's, or clinic 11's).
            String field = doctor ? "doctor_id" : "clinic_id";
            String owner = doctor ? "101" : "11";
            assertTrue(text(home, R.id.tv_total_advisor).endsWith("\n" + countIn("advisories", field, owner)));
            assertTrue(text(home, R.id.tv_total_appoint).endsWith("\n" + countIn("appointments", field, owner)));
            assertEquals("今日就诊\n1", text(home, R.id.tv_today));
            assertTrue(text(home, R.id.tv_appointment).endsWith("\n" + countIn("members", field, owner)));
            if (doctor) {
                assertEquals("阳光口腔诊所、明德口腔门诊", text(home, R.id.tv_doctor_address));
            }
            // One banner page per picture.
            assertEquals(2, ((ViewGroup) main.findViewById(R.id.fg_home_banner)).getChildCount());

            // The seven entries, the last one by role.
            tapTile(main, "预约记录", AppointmentActivity.class);
            tapTile(main, "咨询记录", AdvisoryActivity.class);
            tapTile(main, "日程管理", DateManagerActivity.class);
            tapTile(main, "帮助预约", ReservationHelpActivity.class);
            tapTile(main, "义齿/种植", DentureListActivity.class);
            tapTile(main, "小视频", VideoListActivity.class);
            tapTile(main, "正畸列表", doctor ? CaseListActivity.class : CaseListClinicActivity.class);
        }
    }

    // ------------------------------------------------------------------ 2. appointment records

    @Test
    public void appointmentRecordsPageAndAreRefusedOrAgreed() {
        AppointmentActivity records = openTile(Backend.login(true), "预约记录", AppointmentActivity.class);
        LRecyclerView list = (LRecyclerView) records.findViewById(R.id.lv);
        Backend.until(() -> rowCount(list) == 20);
        // Newest booking first: A022 (visited), the untreated ones (A006 ... A001) last.
        assertEquals("已就诊", text(rows(list).get(0), R.id.tv_order_status));
        scrollToEnd(list);
        Backend.until(() -> rowCount(list) == 22);
        list.forceToRefresh();
        Backend.until(() -> rowCount(list) == 20);
        scrollToEnd(list);
        Backend.until(() -> rowCount(list) == 22);

        // Refuse A006 (row 16) with a reason: the list reloads from its first page.
        rows(list).get(16).findViewById(R.id.tv_order_refuse).performClick();
        Dialog refuse = dialog();
        ((EditText) refuse.findViewById(R.id.dg_change_appointment_edit)).setText("当天医生外出，请改约");
        refuse.findViewById(R.id.dg_change_appointment_confirm).performClick();
        Backend.until(() -> REFUSED.equals(status("A006")));
        Backend.until(() -> rowCount(list) == 20 && "已拒绝".equals(text(rows(list).get(16), R.id.tv_order_status)));
        assertEquals("当天医生外出，请改约", record("appointments", "order_id", "A006").get("refuse_reason").getAsString());

        // Agree to A005 (row 17) for an hour.
        rows(list).get(17).findViewById(R.id.tv_order_status).performClick();
        Dialog agree = dialog();
        ((SeekBar) agree.findViewById(R.id.dg_change_appointment_seekBar)).setProgress(40);
        agree.findViewById(R.id.dg_change_appointment_confirm).performClick();
        Backend.until(() -> AGREED.equals(status("A005")));
        assertEquals("60", record("appointments", "order_id", "A005").get("minutes").getAsString());
        Backend.until(() -> rowCount(list) == 20 && "已同意".equals(text(rows(list).get(17), R.id.tv_order_status)));
    }

    @Test
    public void appointmentChangeNeedsReasonAndDuration() {
        AppointmentActivity records = openTile(Backend.login(true), "预约记录", AppointmentActivity.class);
        LRecyclerView list = (LRecyclerView) records.findViewById(R.id.lv);
        Backend.until(() -> rowCount(list) == 20);

        // The reason box still holding only its example: refused by the stand-in, nothing changes.
        rows(list).get(16).findViewById(R.id.tv_order_refuse).performClick();
        dialog().findViewById(R.id.dg_change_appointment_confirm).performClick();
        Backend.until(() -> "请填写拒绝原因".equals(toast()));
        // Agree without choosing a length: refused as well.
        rows(list).get(16).findViewById(R.id.tv_order_status).performClick();
        dialog().findViewById(R.id.dg_change_appointment_confirm).performClick();
        Backend.until(() -> "请选择就诊时长".equals(toast()));
        assertEquals(UNTREATED, status("A006"));
    }

    // ------------------------------------------------------------------ 3. consultations

    private static List<String> questions(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(list)) {
            texts.add(text(row, R.id.tv_content));
        }
        return texts;
    }

    private static void showTab(Activity advisory, int tab, RecyclerView list, int rows) {
        advisory.findViewById(tab).performClick();
        Backend.until(() -> rowCount(list) == rows);
    }

    @Test
    public void doctorAnswersAnUntreatedConsultation() {
        AdvisoryActivity advisory = openTile(Backend.login(true), "咨询记录", AdvisoryActivity.class);
        LRecyclerView list = (LRecyclerView) advisory.findViewById(R.id.lv);
        Backend.until(() -> rowCount(list) == 3);
        showTab(advisory, R.id.ac_appointment_tr, list, 1);
        assertEquals("[疑问：刷牙时牙龈出血]", questions(list).toString());
        showTab(advisory, R.id.ac_appointment_un, list, 2);
        assertEquals("[疑问：牙齿矫正需要多久, 疑问：牙疼怎么办]", questions(list).toString());

        rows(list).get(1).performClick();
        AdvisoryAnswerActivity answer = Robolectric.buildActivity(AdvisoryAnswerActivity.class,
                started(advisory, AdvisoryAnswerActivity.class)).setup().get();
        assertEquals("牙体治疗", text(answer.getWindow().getDecorView(), R.id.title_text));
        answer.findViewById(R.id.btn_sent).performClick();
        assertEquals("请填写回答", toast());
        assertEquals("未处理", record("advisories", "id", "1").get("state").getAsString());
        ((EditText) answer.findViewById(R.id.text_input_edit)).setText("多喝温水，尽快来诊所检查");
        answer.findViewById(R.id.btn_sent).performClick();
        Backend.until(() -> "已处理".equals(record("advisories", "id", "1").get("state").getAsString()));
        assertEquals("多喝温水，尽快来诊所检查", record("advisories", "id", "1").getAsJsonArray("answers")
                .get(0).getAsJsonObject().get("message").getAsString());

        // Back on the list: it is untreated no more, and treated now.
        list.forceToRefresh();
        Backend.until(() -> rowCount(list) == 1);
        showTab(advisory, R.id.ac_appointment_tr, list, 2);
        assertTrue(questions(list).contains("疑问：牙疼怎么办"));
    }

    @Test
    public void managerSeesTheClinicsConsultationsAndCannotAnswer() {
        AdvisoryActivity advisory = openTile(Backend.login(false), "咨询记录", AdvisoryActivity.class);
        LRecyclerView list = (LRecyclerView) advisory.findViewById(R.id.lv);
        // Clinic 11's: those of doctors 101 and 102 there, not doctor 101's at clinic 12.
        Backend.until(() -> rowCount(list) == 3);
        assertTrue(questions(list).contains("疑问：假牙有些松动"));
        assertFalse(questions(list).contains("疑问：牙齿矫正需要多久"));
        showTab(advisory, R.id.ac_appointment_tr, list, 1);
        rows(list).get(0).performClick();
        assertEquals("问题已解决~", toast());
        showTab(advisory, R.id.ac_appointment_un, list, 2);
        rows(list).get(0).performClick();
        assertEquals("管理员无权回答咨询问题~", toast());
        assertNull(shadowOf(advisory).getNextStartedActivity());
    }

    // ------------------------------------------------------------------ 4. schedule

    @Test
    public void scheduleShowsTheDayAndTheDoctorsRestDay() {
        DateManagerActivity schedule = openTile(Backend.login(true), "日程管理", DateManagerActivity.class);
        MaterialCalendarView calendar = (MaterialCalendarView) schedule.findViewById(R.id.calendarView);
        View remind = schedule.findViewById(R.id.tv_remind);
        ListView day = (ListView) schedule.findViewById(R.id.lv);

        // 2027-01-10: A012 is agreed (A013 refused is not on the schedule).
        schedule.onDateSelected(calendar, CalendarDay.from(2027, 0, 10), true);
        Backend.until(() -> day.getAdapter() != null && day.getAdapter().getCount() == 1);
        View row = day.getAdapter().getView(0, null, day);
        assertEquals("刘一", text(row, R.id.item_date_manager_custom_name));
        assertEquals("09:00", text(row, R.id.item_date_manager_time));
        assertEquals("预约时长：1小时", text(row, R.id.item_date_manager_timeslot));

        // 2027-01-11 has nothing; the doctor takes it off, and the day then shows it.
        schedule.onDateSelected(calendar, CalendarDay.from(2027, 0, 11), true);
        Backend.until(() -> remind.getVisibility() == View.VISIBLE);
        schedule.findViewById(R.id.base_title_text2).performClick();
        Backend.until(() -> "设置成功".equals(toast()));
        assertNotNull(record("rest_days", "date", "2027-01-11"));
        schedule.onDateSelected(calendar, CalendarDay.from(2027, 0, 11), true);
        Backend.until(() -> day.getVisibility() == View.VISIBLE && day.getAdapter().getCount() == 1);
        View rest = day.getAdapter().getView(0, null, day);
        assertEquals("王医生", text(rest, R.id.item_date_manager_custom_name));
        assertEquals("备注描述：休息", text(rest, R.id.item_date_manager_remark));
    }

    // ------------------------------------------------------------------ 5. booking

    @Test
    public void doctorBooksForAPatient() {
        MainActivity main = Backend.login(true);
        Backend.until(() -> AppApplication.getClinics().size() == 2);
        ReservationHelpActivity booking = openTile(main, "帮助预约", ReservationHelpActivity.class);
        TextView clinic = (TextView) booking.findViewById(R.id.ac_reservation_help_check);
        TextView time = (TextView) booking.findViewById(R.id.ac_reservation_help_time);

        // The time waits for the clinic.
        time.performClick();
        assertEquals("请先选择诊所", toast());
        clinic.performClick();
        pick(0);
        assertEquals("阳光口腔诊所", clinic.getText().toString());
        time.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CalendarFargment calendar = (CalendarFargment) booking.getSupportFragmentManager()
                .findFragmentByTag("test-simple-calendar");
        calendar.onDateSelected((MaterialCalendarView) calendar.getView().findViewById(R.id.fg_calendar_view),
                CalendarDay.from(2027, 0, 20), true);
        shadowOf(Looper.getMainLooper()).idle();
        pick(4);
        assertEquals("2027-1-20 10:00", time.getText().toString());

        // Mobile, then name, are needed.
        View submit = booking.findViewById(R.id.ac_reservation_help_sybmit);
        submit.performClick();
        assertEquals("请输入患者手机号", toast());
        ((EditText) booking.findViewById(R.id.ac_reservation_help_mobile_edt)).setText("13600000009");
        submit.performClick();
        assertEquals("请输入患者姓名", toast());
        ((EditText) booking.findViewById(R.id.ac_reservation_help_name_edt)).setText("钱八");
        submit.performClick();
        Backend.until(booking::isFinishing);
        assertEquals("预约成功", toast());
        JsonObject booked = record("appointments", "name", "钱八");
        assertEquals("101", booked.get("doctor_id").getAsString());
        assertEquals("11", booked.get("clinic_id").getAsString());
        assertEquals("2027-01-20", booked.get("target_date").getAsString());
        assertEquals("10:00", booked.get("hold_time").getAsString());

        // It heads the appointment records.
        AppointmentActivity records = openTile(main, "预约记录", AppointmentActivity.class);
        LRecyclerView list = (LRecyclerView) records.findViewById(R.id.lv);
        Backend.until(() -> rowCount(list) == 20);
        assertEquals("用户：钱八", text(rows(list).get(0), R.id.tv_name));
    }

    @Test
    public void managerBooksOnlyAFreeTimeOfAChosenDoctor() {
        MainActivity main = Backend.login(false);
        Backend.until(() -> AppApplication.getDocotors().size() == 2);
        ReservationHelpActivity booking = openTile(main, "帮助预约", ReservationHelpActivity.class);
        TextView time = (TextView) booking.findViewById(R.id.ac_reservation_help_time);
        time.performClick();
        assertEquals("请先选择医生", toast());
        booking.findViewById(R.id.ac_reservation_help_check).performClick();
        pick(0);
        assertEquals("王医生", ((TextView) booking.findViewById(R.id.ac_reservation_help_check)).getText().toString());
        // 2027-01-05 11:00 is A002's (untreated) time with doctor 101.
        time.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CalendarFargment calendar = (CalendarFargment) booking.getSupportFragmentManager()
                .findFragmentByTag("test-simple-calendar");
        calendar.onDateSelected((MaterialCalendarView) calendar.getView().findViewById(R.id.fg_calendar_view),
                CalendarDay.from(2027, 0, 5), true);
        shadowOf(Looper.getMainLooper()).idle();
        pick(6);
        ((EditText) booking.findViewById(R.id.ac_reservation_help_mobile_edt)).setText("13600000009");
        ((EditText) booking.findViewById(R.id.ac_reservation_help_name_edt)).setText("钱八");
        booking.findViewById(R.id.ac_reservation_help_sybmit).performClick();
        Backend.until(() -> "该时间已有预约".equals(toast()));
        assertFalse(booking.isFinishing());
        assertNull(record("appointments", "name", "钱八"));
    }

    // ------------------------------------------------------------------ 6. videos

    @Test
    public void videosPageAndOpenThePlayer() {
        VideoListActivity videos = openTile(Backend.login(true), "小视频", VideoListActivity.class);
        LRecyclerView list = (LRecyclerView) videos.findViewById(R.id.ac_video_list_lr);
        Backend.until(() -> rowCount(list) == 10);
        scrollToEnd(list);
        // Doctor 101 works at clinics 11 and 12: the videos of both.
        Backend.until(() -> rowCount(list) == 12);
        rows(list).get(0).performClick();
        Intent play = started(videos, VideoPlayActivity.class);
        assertEquals("http://media.example/videos/scanner01.mp4", play.getStringExtra("url"));
        assertEquals("口扫仪教程01", play.getStringExtra("name"));
        assertFalse(Robolectric.buildActivity(VideoPlayActivity.class, play).setup().get().isFinishing());
    }

    // ------------------------------------------------------------------ 7. messages

    @Test
    public void bellShowsTheMessages() {
        MainActivity main = Backend.login(false);
        main.findViewById(R.id.base_title_image).performClick();
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class,
                started(main, MessageActivity.class)).setup().get();
        LRecyclerView list = (LRecyclerView) messages.findViewById(R.id.ac_message_lr);
        Backend.until(() -> rowCount(list) == 2);
        assertEquals("订单通知", text(rows(list).get(0), R.id.item_message_title));
        assertEquals("义齿订单已发货", text(rows(list).get(0), R.id.item_message_content));
        assertEquals("系统通知", text(rows(list).get(1), R.id.item_message_title));
    }

    // ------------------------------------------------------------------ 8. denture package scan

    /** Taps the QR icon, types the code into the scanner and hands its result back. */
    private static void scan(MainActivity main, String code) {
        main.findViewById(R.id.title_back).performClick();
        Intent scanner = started(main, CaptureActivity.class);
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scanner).setup().get();
        ((EditText) capture.findViewById(R.id.stub_capture_code)).setText(code);
        capture.findViewById(R.id.stub_capture_confirm).performClick();
        shadowOf(main).receiveResult(scanner, Activity.RESULT_OK, shadowOf(capture).getResultIntent());
    }

    @Test
    public void scanningADenturePackage() {
        MainActivity main = Backend.login(true);
        // A package on an order opens the order.
        scan(main, "DP1002");
        Backend.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("501", started(main, DOrderDetailsActivity.class).getStringExtra("orderId"));
        // A package sold to a clinic and not used shows that clinic.
        scan(main, "DP1001");
        Backend.until(() -> main.getSupportFragmentManager().findFragmentByTag("clinic-info") != null);
        // Nothing read.
        scan(main, "");
        assertEquals("解析二维码失败", toast());
    }

    // ------------------------------------------------------------------ 9. appointment tab fragments

    private static void host(FragmentActivity host, Fragment fragment) {
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    @Test
    public void appointmentTabFragmentsListAndChangeInAPlainActivity() {
        Backend.login(true).finish();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // Untreated: doctor 101's six, newest first; refuse one, agree to one.
        AppointmentUntreatedFragment untreated = new AppointmentUntreatedFragment();
        host(host, untreated);
        LRecyclerView list = (LRecyclerView) untreated.getView().findViewById(R.id.lv_appointment);
        Backend.until(() -> rowCount(list) == 6);
        assertEquals("患者姓名：" + record("appointments", "order_id", "A006").get("name").getAsString(),
                text(rows(list).get(0), R.id.tv_at_name));
        rows(list).get(0).findViewById(R.id.btn_at_refuse).performClick();
        Dialog refuse = dialog();
        ((EditText) refuse.findViewById(R.id.dg_change_appointment_edit)).setText("医生出诊");
        refuse.findViewById(R.id.dg_change_appointment_confirm).performClick();
        Backend.until(() -> REFUSED.equals(status("A006")) && rowCount(list) == 5);
        assertEquals("已拒绝", toast());
        rows(list).get(0).findViewById(R.id.btn_at_agree).performClick();
        Dialog agree = dialog();
        ((SeekBar) agree.findViewById(R.id.dg_change_appointment_seekBar)).setProgress(90);
        ((CheckBox) agree.findViewById(R.id.dg_change_appointment_checkBox)).setChecked(true);
        agree.findViewById(R.id.dg_change_appointment_confirm).performClick();
        Backend.until(() -> AGREED.equals(status("A005")) && rowCount(list) == 4);
        assertEquals("120", record("appointments", "order_id", "A005").get("minutes").getAsString());
        assertEquals("已同意", toast());

        // Refused: A013 ... A015 and A006 now.
        AppointmentRefuseFragment refused = new AppointmentRefuseFragment();
        host(host, refused);
        LRecyclerView refusedList = (LRecyclerView) refused.getView().findViewById(R.id.lv_appointment);
        Backend.until(() -> rowCount(refusedList) == 4);

        // Agreed, paged by rows: with all 22 of doctor 101's agreed, the second page is the last two.
        for (JsonElement e : Backend.state().getAsJsonArray("appointments")) {
            if ("101".equals(e.getAsJsonObject().get("doctor_id").getAsString())) {
                e.getAsJsonObject().addProperty("status", AGREED);
            }
        }
        AppointmentAgreedFragment agreed = new AppointmentAgreedFragment();
        host(host, agreed);
        LRecyclerView agreedList = (LRecyclerView) agreed.getView().findViewById(R.id.lv_appointment);
        Backend.until(() -> rowCount(agreedList) == 20);
        agreed.onLoadMore();
        Backend.until(() -> rowCount(agreedList) == 22);
        Set<String> phones = new HashSet<>();
        for (View row : rows(agreedList)) {
            phones.add(text(row, R.id.tv_ata_patientphone) + text(row, R.id.tv_ata_patienttime));
        }
        assertEquals(22, phones.size());
    }

    private static final String UNTREATED = "1";
    private static final String AGREED = "2";
    private static final String REFUSED = "3";
}
