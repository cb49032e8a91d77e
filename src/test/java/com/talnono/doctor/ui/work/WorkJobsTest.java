/*
 * These Robolectric tests start each work-tab job the way a user does: a login through
 * Backend.login, then a tap on a tile of MainActivity's work tab, then the screen that tile opens.
 * Each test drives that screen's views, waits with Backend.until for asynchronous answers, and
 * checks the screen against records in Backend.state(). The checks read those records through
 * record and countIn. Several tests also write the state directly before a screen loads, for
 * example a date, an address or a status, to set up their case. Appointment statuses are compared
 * as the string codes declared at the end of the class.
 */
package com.talnono.doctor.ui.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.talnono.doctor.Backend.record;
import static com.talnono.doctor.Screens.dialog;
import static com.talnono.doctor.Screens.host;
import static com.talnono.doctor.Screens.idle;
import static com.talnono.doctor.Screens.next;
import static com.talnono.doctor.Screens.open;
import static com.talnono.doctor.Screens.pick;
import static com.talnono.doctor.Screens.row;
import static com.talnono.doctor.Screens.rows;
import static com.talnono.doctor.Screens.scrollToEnd;
import static com.talnono.doctor.Screens.settle;
import static com.talnono.doctor.Screens.started;
import static com.talnono.doctor.Screens.tapTile;
import static com.talnono.doctor.Screens.text;
import static com.talnono.doctor.Screens.toast;
import static com.talnono.doctor.Screens.type;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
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
import org.robolectric.android.controller.ActivityController;

/**
 * The jobs of the work tab, each started where the user starts it (the work tab of
 * MainActivity, logged in through the login screen), against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkJobsTest {

    @Before
    public void startBackend() {
        // Each test starts from a fresh backend state, because tests change statuses, add bookings
        // and rest days, and remove fields.
        Backend.reset();
    }

    /** Taps the work tab's entry tile of that name and opens the screen it starts. */
    private static <T extends Activity> T openTile(MainActivity main, String name, Class<T> screen) {
        // openTile taps the named tile, then asserts through next that the screen started is of
        // the given class and returns it as a live activity.
        tapTile(main, name);
        return next(main, screen);
    }

    private static String status(String orderId) {
        // record returns null when nothing matches (the manager booking test relies on this), so
        // orderId must name an existing appointment.
        return record("appointments", "order_id", orderId).get("status").getAsString();
    }

    /**
     * countIn counts the records under key whose field equals value as a string. Records that lack
     * the field, or hold JSON null there, are skipped rather than failing. For example, with field
     * "doctor_id" and value "101", only records whose doctor_id reads "101" count.
     */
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

    // ------------------------------------------------------------------ dashboard

    @Test
    public void dashboardShowsTheIndexAndItsTilesOfEachRole() {
        // The same dashboard checks run for the doctor and then the manager, each against their
        // own records.
        for (boolean doctor : new boolean[]{true, false}) {
            // Finishing the main screen that login left lets the later buildActivity act as a
            // fresh launch with the login kept.
            Backend.login(doctor).finish();
            // A visit today (an agreed appointment of doctor 101 at clinic 11), then the app opened
            // again with the login kept.
            record("appointments", "order_id", "A007").addProperty("target_date",
                    new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
            // setup() takes the new MainActivity through create, start and resume, so its work tab
            // loads as on launch.
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            View home = main.getWindow().getDecorView();
            String expected = doctor ? "王医生" : "阳光口腔诊所";
            // The name label filling in is the sign that the index answer has arrived and the
            // figures can be read.
            Backend.until(() -> expected.equals(text(home, R.id.tv_doctor_name)));

            // The four figures, each under its own label, as the stand-in counts them (the doctor's, or clinic 11's).
            String field = doctor ? "doctor_id" : "clinic_id";
            String owner = doctor ? "101" : "11";
            // Each figure is its label, a newline, then the count; the appointment tile is checked
            // only by its suffix.
            assertEquals("总咨询\n" + countIn("advisories", field, owner), text(home, R.id.tv_total_advisor));
            assertEquals("总预约\n" + countIn("appointments", field, owner), text(home, R.id.tv_total_appoint));
            assertEquals("今日就诊\n1", text(home, R.id.tv_today));
            assertTrue(text(home, R.id.tv_appointment).endsWith("\n" + countIn("members", field, owner)));
            if (doctor) {
                assertEquals("阳光口腔诊所、明德口腔门诊", text(home, R.id.tv_doctor_address));
            }
            // One banner page per picture.
            assertEquals(2, ((ViewGroup) main.findViewById(R.id.fg_home_banner)).getChildCount());

            // The seven entries, the last one by role.
            tapTile(main, "预约记录");
            // Each started call takes the next started intent and asserts its class, so every tap
            // is checked in order.
            started(main, AppointmentActivity.class);
            tapTile(main, "咨询记录");
            started(main, AdvisoryActivity.class);
            tapTile(main, "日程管理");
            started(main, DateManagerActivity.class);
            tapTile(main, "帮助预约");
            started(main, ReservationHelpActivity.class);
            tapTile(main, "义齿/种植");
            started(main, DentureListActivity.class);
            tapTile(main, "小视频");
            started(main, VideoListActivity.class);
            tapTile(main, "正畸列表");
            started(main, doctor ? CaseListActivity.class : CaseListClinicActivity.class);
        }
    }

    @Test
    public void dashboardComesBackWhenMainIsRecreated() {
        Backend.login(true).finish();
        // The controller is kept so that the same activity can be recreated below.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Backend.until(() -> "王医生".equals(text(controller.get(), R.id.tv_doctor_name)));
        // As after a turn of the phone: the restored work tab shows the doctor again.
        controller.recreate();
        // The recreated instance is a new object, so the name has to load again before it can be
        // read.
        Backend.until(() -> "王医生".equals(text(controller.get(), R.id.tv_doctor_name)));
    }

    // ------------------------------------------------------------------ appointment records

    @Test
    public void appointmentRecordsPageAndAreRefusedOrAgreed() {
        // The doctor's records come in pages of 20, and the doctor has 22 appointments.
        AppointmentActivity records = openTile(Backend.login(true), "预约记录", AppointmentActivity.class);
        LRecyclerView list = records.findViewById(R.id.lv);
        Backend.until(() -> rows(list) == 20);
        // Newest booking first: A022 (visited), the untreated ones (A006 ... A001) last.
        assertEquals("已就诊", text(row(list, 0), R.id.tv_order_status));
        scrollToEnd(list);
        Backend.until(() -> rows(list) == 22);
        // A forced refresh drops back to the first page; loading more again must reach 22 once
        // more.
        list.forceToRefresh();
        Backend.until(() -> rows(list) == 20);
        scrollToEnd(list);
        Backend.until(() -> rows(list) == 22);
        // A third load-more finds nothing further: a toast appears and the row count stays at 22.
        scrollToEnd(list);
        Backend.until(() -> "没有更多预约信息了".equals(toast()));
        assertEquals(22, rows(list));

        // Refuse A006 (row 16) with a reason: the list reloads from its first page.
        row(list, 16).findViewById(R.id.tv_order_refuse).performClick();
        Dialog refuse = dialog();
        ((EditText) refuse.findViewById(R.id.dg_change_appointment_edit)).setText("当天医生外出，请改约");
        refuse.findViewById(R.id.dg_change_appointment_confirm).performClick();
        // The wait is first on the stored status, then on the reloaded first page showing the new
        // status in the same row.
        Backend.until(() -> REFUSED.equals(status("A006")));
        Backend.until(() -> rows(list) == 20 && "已拒绝".equals(text(row(list, 16), R.id.tv_order_status)));
        assertEquals("当天医生外出，请改约", record("appointments", "order_id", "A006").get("refuse_reason").getAsString());

        // Agree to A005 (row 17) for an hour.
        row(list, 17).findViewById(R.id.tv_order_status).performClick();
        Dialog agree = dialog();
        ((SeekBar) agree.findViewById(R.id.dg_change_appointment_seekBar)).setProgress(40);
        agree.findViewById(R.id.dg_change_appointment_confirm).performClick();
        Backend.until(() -> AGREED.equals(status("A005")));
        assertEquals("60", record("appointments", "order_id", "A005").get("minutes").getAsString());
        Backend.until(() -> rows(list) == 20 && "已同意".equals(text(row(list, 17), R.id.tv_order_status)));
    }

    @Test
    public void appointmentChangeNeedsReasonAndDuration() {
        AppointmentActivity records = openTile(Backend.login(true), "预约记录", AppointmentActivity.class);
        LRecyclerView list = records.findViewById(R.id.lv);
        Backend.until(() -> rows(list) == 20);

        // The reason box still holding only its example: refused by the stand-in, nothing changes.
        row(list, 16).findViewById(R.id.tv_order_refuse).performClick();
        // Confirming at once leaves the reason box holding only its example text.
        dialog().findViewById(R.id.dg_change_appointment_confirm).performClick();
        Backend.until(() -> "请填写拒绝原因".equals(toast()));
        // Agree without choosing a length: refused as well.
        row(list, 16).findViewById(R.id.tv_order_status).performClick();
        dialog().findViewById(R.id.dg_change_appointment_confirm).performClick();
        Backend.until(() -> "请选择就诊时长".equals(toast()));
        // Neither attempt changed A006.
        assertEquals(UNTREATED, status("A006"));

        // A reason typed after the example: sent without the example.
        row(list, 16).findViewById(R.id.tv_order_refuse).performClick();
        // Text appended after the example must be sent without the example, unlike the setText
        // used in the refuse-and-agree test.
        Dialog refuse = dialog();
        ((EditText) refuse.findViewById(R.id.dg_change_appointment_edit)).append("当天医生外出");
        refuse.findViewById(R.id.dg_change_appointment_confirm).performClick();
        Backend.until(() -> REFUSED.equals(status("A006")));
        assertEquals("当天医生外出", record("appointments", "order_id", "A006").get("refuse_reason").getAsString());
    }

    // ------------------------------------------------------------------ consultations

    private static List<String> questions(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        // rows(list) is read again on each pass.
        for (int i = 0; i < rows(list); i++) {
            texts.add(text(row(list, i), R.id.tv_content));
        }
        return texts;
    }

    private static void showTab(Activity advisory, int tab, RecyclerView list, int rows) {
        // showTab clicks a status tab and waits until the list holds exactly the given number of
        // rows.
        advisory.findViewById(tab).performClick();
        Backend.until(() -> rows(list) == rows);
    }

    @Test
    public void doctorAnswersAnUntreatedConsultation() {
        AdvisoryActivity advisory = openTile(Backend.login(true), "咨询记录", AdvisoryActivity.class);
        LRecyclerView list = advisory.findViewById(R.id.lv);
        // The doctor has 3 consultations in all: 1 treated and 2 untreated.
        Backend.until(() -> rows(list) == 3);
        showTab(advisory, R.id.ac_appointment_tr, list, 1);
        assertEquals("[疑问：刷牙时牙龈出血]", questions(list).toString());
        showTab(advisory, R.id.ac_appointment_un, list, 2);
        assertEquals("[疑问：牙齿矫正需要多久, 疑问：牙疼怎么办]", questions(list).toString());

        // Untreated row 1 is advisory id 1, whose answer screen carries its category as the title.
        row(list, 1).performClick();
        AdvisoryAnswerActivity answer = next(advisory, AdvisoryAnswerActivity.class);
        assertEquals("牙体治疗", text(answer, R.id.title_text));
        answer.findViewById(R.id.btn_sent).performClick();
        // An empty answer is rejected before sending, and the stored state stays untreated.
        assertEquals("请填写回答", toast());
        assertEquals("未处理", record("advisories", "id", "1").get("state").getAsString());
        type(answer, R.id.text_input_edit, "多喝温水，尽快来诊所检查");
        answer.findViewById(R.id.btn_sent).performClick();
        // Sending stores the typed text as the first entry of the advisory's answers array and
        // marks it treated.
        Backend.until(() -> "已处理".equals(record("advisories", "id", "1").get("state").getAsString()));
        assertEquals("多喝温水，尽快来诊所检查", record("advisories", "id", "1").getAsJsonArray("answers")
                .get(0).getAsJsonObject().get("message").getAsString());

        // Back on the list: it is untreated no more, and treated now.
        list.forceToRefresh();
        // After the refresh the untreated tab keeps 1 row, and the treated tab grows from 1 to 2
        // rows.
        Backend.until(() -> rows(list) == 1);
        showTab(advisory, R.id.ac_appointment_tr, list, 2);
        assertTrue(questions(list).contains("疑问：牙疼怎么办"));
    }

    @Test
    public void managerSeesTheClinicsConsultationsAndCannotAnswer() {
        // The manager sees clinic 11's consultations, whichever doctor they were put to.
        AdvisoryActivity advisory = openTile(Backend.login(false), "咨询记录", AdvisoryActivity.class);
        LRecyclerView list = advisory.findViewById(R.id.lv);
        // Clinic 11's: those of doctors 101 and 102 there, not doctor 101's at clinic 12.
        Backend.until(() -> rows(list) == 3);
        assertTrue(questions(list).contains("疑问：假牙有些松动"));
        assertFalse(questions(list).contains("疑问：牙齿矫正需要多久"));
        showTab(advisory, R.id.ac_appointment_tr, list, 1);
        // A treated row only shows a toast.
        row(list, 0).performClick();
        assertEquals("问题已解决~", toast());
        showTab(advisory, R.id.ac_appointment_un, list, 2);
        row(list, 0).performClick();
        assertEquals("管理员无权回答咨询问题~", toast());
        // A null next intent shows that neither row tap started a screen; openTile had already
        // taken the advisory start.
        assertNull(shadowOf(advisory).getNextStartedActivity());
    }

    // ------------------------------------------------------------------ schedule

    @Test
    public void scheduleShowsTheDayAndTheDoctorsRestDay() {
        DateManagerActivity schedule = openTile(Backend.login(true), "日程管理", DateManagerActivity.class);
        MaterialCalendarView calendar = schedule.findViewById(R.id.calendarView);
        View remind = schedule.findViewById(R.id.tv_remind);
        ListView day = schedule.findViewById(R.id.lv);
        // Today's schedule loads first (its answer sets the remind text), then a day is chosen.
        Backend.until(() -> ((TextView) remind).getText().toString().endsWith(" 无日程安排"));

        // 2027-01-10: A012 is agreed (A013 refused is not on the schedule).
        schedule.onDateSelected(calendar, CalendarDay.from(2027, 0, 10), true);
        Backend.until(() -> day.getAdapter() != null && day.getAdapter().getCount() == 1);
        // getView with a null convertView builds the row fresh from the adapter, so its labels can
        // be read without laying out the list.
        View row = day.getAdapter().getView(0, null, day);
        assertEquals("刘一", text(row, R.id.item_date_manager_custom_name));
        assertEquals("09:00", text(row, R.id.item_date_manager_time));
        assertEquals("预约时长：1小时", text(row, R.id.item_date_manager_timeslot));

        // 2027-01-11 has nothing; the doctor takes it off, and the day then shows it.
        schedule.onDateSelected(calendar, CalendarDay.from(2027, 0, 11), true);
        // A visible remind text marks a day with nothing on it.
        Backend.until(() -> remind.getVisibility() == View.VISIBLE);
        // The title's second button sets the selected day as a rest day, which is stored in
        // rest_days under that date.
        schedule.findViewById(R.id.base_title_text2).performClick();
        Backend.until(() -> "设置成功".equals(toast()));
        assertNotNull(record("rest_days", "date", "2027-01-11"));
        // Selecting the day again reloads it, and the rest day now shows as a single row under the
        // doctor's name.
        schedule.onDateSelected(calendar, CalendarDay.from(2027, 0, 11), true);
        Backend.until(() -> day.getVisibility() == View.VISIBLE && day.getAdapter().getCount() == 1);
        View rest = day.getAdapter().getView(0, null, day);
        assertEquals("王医生", text(rest, R.id.item_date_manager_custom_name));
        assertEquals("备注描述：休息", text(rest, R.id.item_date_manager_remark));
    }

    @Test
    public void managerPicksADoctorOnTheSchedule() {
        MainActivity main = Backend.login(false);
        // The manager's doctor chooser is filled from AppApplication.getDocotors(), so the test
        // waits for both doctors.
        Backend.until(() -> AppApplication.getDocotors().size() == 2);
        DateManagerActivity schedule = openTile(main, "日程管理", DateManagerActivity.class);
        MaterialCalendarView calendar = schedule.findViewById(R.id.calendarView);
        View remind = schedule.findViewById(R.id.tv_remind);
        ListView day = schedule.findViewById(R.id.lv);
        Backend.until(() -> ((TextView) remind).getText().toString().endsWith(" 无日程安排"));

        // 2027-01-09 at clinic 11: two agreed appointments, both 王医生's.
        schedule.onDateSelected(calendar, CalendarDay.from(2027, 0, 9), true);
        Backend.until(() -> day.getAdapter() != null && day.getAdapter().getCount() == 2);
        // The manager picks 李医生, who has none that day.
        View doctor = schedule.findViewById(R.id.base_title_text1);
        // The doctor chooser in the title shows for the manager.
        assertTrue(doctor.isShown());
        doctor.performClick();
        // Index 1 is the second doctor, who has no appointments that day, so the remind text
        // appears.
        pick(1);
        assertEquals("李医生", text(schedule, R.id.base_title_text1));
        Backend.until(() -> remind.getVisibility() == View.VISIBLE);
        // ... and gives him the day off.
        schedule.findViewById(R.id.base_title_text2).performClick();
        Backend.until(() -> "设置成功".equals(toast()));
        assertNotNull(record("rest_days", "date", "2027-01-09"));
    }

    // ------------------------------------------------------------------ booking

    /** Taps the time: a day of January 2027 on the calendar, then the time at that index. */
    private static void bookAt(ReservationHelpActivity booking, int day, int time) {
        // bookAt opens the time chooser and idles so its calendar fragment is attached and can be
        // found by tag.
        booking.findViewById(R.id.ac_reservation_help_time).performClick();
        idle();
        CalendarFargment calendar = (CalendarFargment) booking.getSupportFragmentManager()
                .findFragmentByTag("test-simple-calendar");
        // Selecting the date directly on the fragment's calendar, then idling, brings up the list
        // of times. In these tests index 4 gives 10:00 and index 6 gives 11:00.
        calendar.onDateSelected((MaterialCalendarView) calendar.getView().findViewById(R.id.fg_calendar_view),
                CalendarDay.from(2027, 0, day), true);
        idle();
        pick(time);
    }

    @Test
    public void doctorBooksForAPatient() {
        MainActivity main = Backend.login(true);
        // The doctor's clinic chooser needs both clinics loaded.
        Backend.until(() -> AppApplication.getClinics().size() == 2);
        ReservationHelpActivity booking = openTile(main, "帮助预约", ReservationHelpActivity.class);
        TextView clinic = booking.findViewById(R.id.ac_reservation_help_check);
        TextView time = booking.findViewById(R.id.ac_reservation_help_time);

        // The time waits for the clinic.
        time.performClick();
        // A time cannot be chosen before a clinic; the toast comes at once.
        assertEquals("请先选择诊所", toast());
        clinic.performClick();
        pick(0);
        assertEquals("阳光口腔诊所", clinic.getText().toString());
        bookAt(booking, 20, 4);
        // The label shows the month and day without padding, while the stored target_date below is
        // "2027-01-20".
        assertEquals("2027-1-20 10:00", time.getText().toString());

        // Mobile, then name, are needed.
        View submit = booking.findViewById(R.id.ac_reservation_help_sybmit);
        // The checks run in order: first the mobile is required, then the name.
        submit.performClick();
        assertEquals("请输入患者手机号", toast());
        type(booking, R.id.ac_reservation_help_mobile_edt, "13600000009");
        submit.performClick();
        assertEquals("请输入患者姓名", toast());
        type(booking, R.id.ac_reservation_help_name_edt, "钱八");
        submit.performClick();
        Backend.until(booking::isFinishing);
        assertEquals("预约成功", toast());
        // The booking is found by the patient's name and carries the doctor's own id and the
        // chosen clinic.
        JsonObject booked = record("appointments", "name", "钱八");
        assertEquals("101", booked.get("doctor_id").getAsString());
        assertEquals("11", booked.get("clinic_id").getAsString());
        assertEquals("2027-01-20", booked.get("target_date").getAsString());
        assertEquals("10:00", booked.get("hold_time").getAsString());

        // It heads the appointment records.
        AppointmentActivity records = openTile(main, "预约记录", AppointmentActivity.class);
        LRecyclerView list = records.findViewById(R.id.lv);
        Backend.until(() -> rows(list) == 20);
        assertEquals("用户：钱八", text(row(list, 0), R.id.tv_name));
    }

    @Test
    public void managerBooksOnlyAFreeTimeOfAChosenDoctor() {
        MainActivity main = Backend.login(false);
        Backend.until(() -> AppApplication.getDocotors().size() == 2);
        ReservationHelpActivity booking = openTile(main, "帮助预约", ReservationHelpActivity.class);
        TextView time = booking.findViewById(R.id.ac_reservation_help_time);
        time.performClick();
        // For the manager, the time waits for a doctor instead of a clinic.
        assertEquals("请先选择医生", toast());
        booking.findViewById(R.id.ac_reservation_help_check).performClick();
        pick(0);
        assertEquals("王医生", text(booking, R.id.ac_reservation_help_check));
        // 2027-01-05 11:00 is A002's (untreated) time with doctor 101.
        bookAt(booking, 5, 6);
        type(booking, R.id.ac_reservation_help_mobile_edt, "13600000009");
        type(booking, R.id.ac_reservation_help_name_edt, "钱八");
        booking.findViewById(R.id.ac_reservation_help_sybmit).performClick();
        // The taken time is refused only by the server answer, so the test waits for the toast.
        // The screen stays open and nothing is stored.
        Backend.until(() -> "该时间已有预约".equals(toast()));
        assertFalse(booking.isFinishing());
        assertNull(record("appointments", "name", "钱八"));
    }

    // ------------------------------------------------------------------ videos

    @Test
    public void videosPageAndOpenThePlayer() {
        VideoListActivity videos = openTile(Backend.login(true), "小视频", VideoListActivity.class);
        LRecyclerView list = videos.findViewById(R.id.ac_video_list_lr);
        // The videos come in pages of 10: the first page, then 2 more.
        Backend.until(() -> rows(list) == 10);
        scrollToEnd(list);
        // Doctor 101 works at clinics 11 and 12: the videos of both.
        Backend.until(() -> rows(list) == 12);
        scrollToEnd(list);
        // A load-more past the end settles without adding rows.
        settle();
        assertEquals(12, rows(list));
        row(list, 0).performClick();
        // The tapped video's url and name are passed as extras, and the player opened with them
        // stays open.
        Intent play = started(videos, VideoPlayActivity.class);
        assertEquals("http://media.example/videos/scanner01.mp4", play.getStringExtra("url"));
        assertEquals("口扫仪教程01", play.getStringExtra("name"));
        assertFalse(open(play, VideoPlayActivity.class).isFinishing());
    }

    // ------------------------------------------------------------------ messages

    @Test
    public void bellShowsTheMessages() {
        MainActivity main = Backend.login(false);
        // The title's image button opens the message screen.
        main.findViewById(R.id.base_title_image).performClick();
        MessageActivity messages = next(main, MessageActivity.class);
        LRecyclerView list = messages.findViewById(R.id.ac_message_lr);
        Backend.until(() -> rows(list) == 2);
        assertEquals("订单通知", text(row(list, 0), R.id.item_message_title));
        assertEquals("义齿订单已发货", text(row(list, 0), R.id.item_message_content));
        assertEquals("系统通知", text(row(list, 1), R.id.item_message_title));
    }

    // ------------------------------------------------------------------ denture package scan

    /** Taps the QR icon, types the code into the scanner and hands its result back. */
    private static void scan(MainActivity main, String code) {
        // scan taps the title's back view, which starts the QR scanner. The test opens that
        // scanner and has it read the typed code.
        main.findViewById(R.id.title_back).performClick();
        Intent scanner = started(main, CaptureActivity.class);
        CaptureActivity capture = open(scanner, CaptureActivity.class);
        type(capture, R.id.stub_capture_code, code);
        capture.findViewById(R.id.stub_capture_confirm).performClick();
        // The capture's result intent is delivered with RESULT_OK set by the test, so main handles
        // it as a finished scan.
        shadowOf(main).receiveResult(scanner, Activity.RESULT_OK, shadowOf(capture).getResultIntent());
    }

    @Test
    public void scanningADenturePackage() {
        MainActivity main = Backend.login(true);
        // A package on an order opens the order.
        scan(main, "DP1002");
        // A package code tied to an order opens the order details for that order id.
        assertEquals("501", started(main, DOrderDetailsActivity.class).getStringExtra("orderId"));
        // A package sold to a clinic and not used shows that clinic.
        scan(main, "DP1001");
        // The clinic details appear as a fragment tagged "clinic-info", shown after the
        // asynchronous lookup.
        Backend.until(() -> main.getSupportFragmentManager().findFragmentByTag("clinic-info") != null);
        // Nothing read.
        scan(main, "");
        // An empty code gives the failure toast without waiting.
        assertEquals("解析二维码失败", toast());
    }

    // ------------------------------------------------------------------ appointment tab fragments

    @Test
    public void appointmentTabFragmentsListAndChangeInAPlainActivity() {
        // The tab fragments are hosted on their own through host, outside MainActivity; only the
        // login is needed.
        Backend.login(true).finish();

        // Untreated: doctor 101's six, newest first; refuse one, agree to one.
        LRecyclerView list = host(new AppointmentUntreatedFragment()).findViewById(R.id.lv_appointment);
        // Row 0 is A006, the newest untreated appointment. Refusing it removes it, so row 0 then
        // becomes A005.
        Backend.until(() -> rows(list) == 6);
        assertEquals("患者姓名：" + record("appointments", "order_id", "A006").get("name").getAsString(),
                text(row(list, 0), R.id.tv_at_name));
        row(list, 0).findViewById(R.id.btn_at_refuse).performClick();
        Dialog refuse = dialog();
        ((EditText) refuse.findViewById(R.id.dg_change_appointment_edit)).setText("医生出诊");
        refuse.findViewById(R.id.dg_change_appointment_confirm).performClick();
        Backend.until(() -> REFUSED.equals(status("A006")) && rows(list) == 5);
        assertEquals("已拒绝", toast());
        row(list, 0).findViewById(R.id.btn_at_agree).performClick();
        Dialog agree = dialog();
        ((SeekBar) agree.findViewById(R.id.dg_change_appointment_seekBar)).setProgress(90);
        ((CheckBox) agree.findViewById(R.id.dg_change_appointment_checkBox)).setChecked(true);
        agree.findViewById(R.id.dg_change_appointment_confirm).performClick();
        Backend.until(() -> AGREED.equals(status("A005")) && rows(list) == 4);
        assertEquals("120", record("appointments", "order_id", "A005").get("minutes").getAsString());
        assertEquals("已同意", toast());

        // Refused: A013 ... A015 and A006 now.
        LRecyclerView refusedList = host(new AppointmentRefuseFragment()).findViewById(R.id.lv_appointment);
        // The refused tab holds the seeded A013 to A015 plus A006, refused above.
        Backend.until(() -> rows(refusedList) == 4);

        // Agreed, paged by rows: with all 22 of doctor 101's agreed, scrolling to the end gives the last two.
        LRecyclerView agreedList = allOf101Agreed();
        // One more load-more after all 22 rows must add nothing.
        scrollToEnd(agreedList);
        settle();
        assertEquals(22, rows(agreedList));
        // Each phone joined with its time is collected into a set: 22 distinct keys show that no
        // row repeats across the pages.
        Set<String> phones = new HashSet<>();
        for (int i = 0; i < rows(agreedList); i++) {
            View row = row(agreedList, i);
            phones.add(text(row, R.id.tv_ata_patientphone) + text(row, R.id.tv_ata_patienttime));
        }
        assertEquals(22, phones.size());
    }

    @Test
    public void appointmentRowOfAClinicWithoutAddressNamesNoOtherClinic() {
        Backend.login(true).finish();
        // The address is removed from clinic 12 before the list loads, so the rows are built
        // without it.
        record("clinics", "id", "12").remove("address");
        // Row 6 is an appointment at clinic 12, now without an address.
        LRecyclerView list = allOf101Agreed();
        // Back up at A016 (row 6), of clinic 12, which has no address: its row names no clinic.
        assertEquals("", text(row(list, 6), R.id.tv_ata_patientaddress));
    }

    /** Every appointment of doctor 101 agreed: the agreed tab, scrolled to its end (22 rows). */
    private static LRecyclerView allOf101Agreed() {
        // Every appointment of doctor 101 is marked agreed directly in the state, before the
        // fragment asks for them.
        for (JsonElement e : Backend.state().getAsJsonArray("appointments")) {
            if ("101".equals(e.getAsJsonObject().get("doctor_id").getAsString())) {
                e.getAsJsonObject().addProperty("status", AGREED);
            }
        }
        LRecyclerView list = host(new AppointmentAgreedFragment()).findViewById(R.id.lv_appointment);
        // The agreed tab pages by 20: the first page, then the last 2 after one scroll.
        Backend.until(() -> rows(list) == 20);
        scrollToEnd(list);
        Backend.until(() -> rows(list) == 22);
        return list;
    }

    /**
     * The appointment status codes as stored in the state's "status" strings.
     */
    private static final String UNTREATED = "1";
    private static final String AGREED = "2";
    private static final String REFUSED = "3";
}
