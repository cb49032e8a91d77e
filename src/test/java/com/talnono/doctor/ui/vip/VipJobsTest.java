/*
 * These Robolectric tests drive the member screens through taps and typing, and check what the
 * screens show against the "members" records in Backend.state(). The members and names helpers
 * compute the expected list straight from those records. The shownNames, pullToRefresh and search
 * helpers read the LRecyclerView or act on it the way a user would. Each test logs in as doctor or
 * manager, waits with Backend.until for the asynchronous pages, and compares. Results are carried
 * between activities by hand with receiveResult. One test also adds a member to the shared state.
 */
package com.talnono.doctor.ui.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.talnono.doctor.Screens.idle;
import static com.talnono.doctor.Screens.intent;
import static com.talnono.doctor.Screens.open;
import static com.talnono.doctor.Screens.pick;
import static com.talnono.doctor.Screens.row;
import static com.talnono.doctor.Screens.rows;
import static com.talnono.doctor.Screens.scrollToEnd;
import static com.talnono.doctor.Screens.started;
import static com.talnono.doctor.Screens.tab;
import static com.talnono.doctor.Screens.text;
import static com.talnono.doctor.Screens.toast;
import static com.talnono.doctor.Screens.type;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talnono.doctor.Backend;
import com.talnono.doctor.R;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.eBean.denture.DentureListBean;
import com.talnono.doctor.ui.MainActivity;
import com.talnono.doctor.ui.work.denture.DentureShopActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The jobs of the VIP members: the member list of the VIP tab for a doctor and for a
 * clinic manager, the search, picking a member for a denture order, adding a member.
 */
@RunWith(RobolectricTestRunner.class)
public class VipJobsTest {

    @Before
    public void setUp() {
        // Runs before every test because the tests change Backend.state(), for example by adding
        // members, and later assertions count its records.
        Backend.reset();
    }

    /** The seeded members of that owner (doctor_id or clinic_id) matching the keyword, newest first. */
    private static List<JsonObject> members(String field, String owner, String keyword) {
        // Walks the "members" array in stored order and keeps the records whose owner field equals
        // owner; a null keyword keeps all of them, otherwise the name or the mobile must contain
        // it as a substring.
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : Backend.state().getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject();
            if (owner.equals(m.get(field).getAsString()) && (keyword == null
                    || m.get("name").getAsString().contains(keyword) || m.get("mobile").getAsString().contains(keyword))) {
                // Inserting at index 0 reverses the stored order: records stored A, B, C come out
                // C, B, A, which is the order the assertions expect the list to show.
                found.add(0, m);
            }
        }
        return found;
    }

    private static List<String> names(List<JsonObject> members) {
        List<String> names = new ArrayList<>();
        for (JsonObject m : members) {
            names.add(m.get("name").getAsString());
        }
        return names;
    }

    /** The member tab of the main screen, once its first page has come. */
    private static LRecyclerView vipTab(MainActivity main) {
        LRecyclerView lv = tab(main, R.id.mMainVipRb).findViewById(R.id.lv);
        // Waiting for at least one row lets callers read the first page without racing its
        // asynchronous load.
        Backend.until(() -> rows(lv) > 0);
        return lv;
    }

    /** The names the list shows, top to bottom. */
    private static List<String> shownNames(LRecyclerView lv) {
        List<String> names = new ArrayList<>();
        // The row count is read once, so n stays fixed for the whole walk.
        for (int i = 0, n = rows(lv); i < n; i++) {
            names.add(text(row(lv, i), R.id.tv_name));
        }
        return names;
    }

    /** Pulls the list down from its top and lets go. */
    private static void pullToRefresh(LRecyclerView lv) {
        // Scrolling to position 0 and idling first puts the list at its top, where a downward drag
        // triggers a refresh rather than a scroll.
        lv.scrollToPosition(0);
        idle();
        long t = SystemClock.uptimeMillis();
        // Eleven events are sent. At i=0 there is a DOWN at y=10, at i=1..9 MOVEs at y=60..460,
        // and at i=10 an UP at y=460, because min(i, 9) keeps the release at the last move. That
        // is a 450 px drag spread over 200 ms.
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(t, t + i * 20, action, 50, 10 + Math.min(i, 9) * 50, 0);
            lv.dispatchTouchEvent(event);
            // Each obtained event goes back to the pool once it has been dispatched.
            event.recycle();
        }
        // Idling after the release lets the refresh request go out; callers still wait for the
        // rows themselves.
        idle();
    }

    private static void search(MainActivity main, String keyword) {
        type(main, R.id.fragment_vip_edit, keyword);
        // Nothing waits here: each caller waits for its own outcome, either a row count or a
        // toast.
        main.findViewById(R.id.fragment_vip_search).performClick();
    }

    /** The doctor's or the clinic's members, paged to the total, refreshed, called. */
    @Test
    public void memberListPagesToTheTotalRefreshesAndCalls() {
        // The same checks run for the doctor (doctor_id 101) and for the clinic manager (clinic_id
        // 11).
        for (boolean doctor : new boolean[]{true, false}) {
            MainActivity main = Backend.login(doctor);
            LRecyclerView lv = vipTab(main);
            List<JsonObject> seeded = doctor ? members("doctor_id", "101", null) : members("clinic_id", "11", null);
            List<String> all = names(seeded);
            // The seed: the doctor has more than a page, the clinic two full pages.
            assertEquals(doctor ? 13 : 20, all.size());
            // With a page size of 10, the first page is the ten newest members.
            assertEquals(all.subList(0, 10), shownNames(lv));

            // Each pass asks for one more page and waits until rows grow. For 13 members the rows
            // go 10 to 13 in one pass; for 20 they go 10 to 20.
            while (rows(lv) < all.size()) {
                int before = rows(lv);
                scrollToEnd(lv);
                Backend.until(() -> rows(lv) > before);
            }
            assertEquals(all, shownNames(lv));
            // Only the clinic case gets here, because 20 is an exact multiple of the page size.
            // The doctor's second page, with 3 rows, was already short.
            if (!doctor) {
                // The last page was full: asking once more finds the total reached.
                scrollToEnd(lv);
                assertEquals("没有更多会员了", toast());
                assertEquals(20, rows(lv));
            }

            pullToRefresh(lv);
            Backend.until(() -> rows(lv) > 0);
            // After the refresh only the first page is back, so the list holds 10 rows again.
            assertEquals(all.subList(0, 10), shownNames(lv));

            // Row 2 is the third-newest member, so the dial intent must carry seeded.get(2)'s
            // mobile.
            row(lv, 2).findViewById(R.id.tv_phone).performClick();
            Intent dial = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals("tel:" + seeded.get(2).get("mobile").getAsString(), dial.getDataString());
        }
    }

    /** A search shows a fresh list of the matches, pages with its keyword, refuses blanks. */
    @Test
    public void searchShowsOnlyTheMatches() {
        MainActivity main = Backend.login(true);
        LRecyclerView lv = vipTab(main);
        // Only the first page of 10 rows is shown before any search.
        assertEquals(10, rows(lv));

        // The expected matches are computed before searching, and the wait then uses their count.
        List<String> chen = names(members("doctor_id", "101", "陈"));
        search(main, "陈");
        Backend.until(() -> rows(lv) == chen.size());
        assertEquals(chen, shownNames(lv));

        // More matches than a page: load-more goes on with the keyword.
        search(main, "135");
        List<String> matches = names(members("doctor_id", "101", "135"));
        // Eleven matches are one more than a page: the one row that load-more adds proves it kept
        // the keyword.
        assertEquals(11, matches.size());
        Backend.until(() -> rows(lv) == 10);
        scrollToEnd(lv);
        Backend.until(() -> rows(lv) > 10);
        assertEquals(matches, shownNames(lv));

        search(main, "  ");
        // The toast is read right after the click, so a blank keyword is rejected without waiting
        // on the backend, and the previous 11 results stay.
        assertEquals("请输入会员姓名或手机号", toast());
        assertEquals(11, rows(lv));

        search(main, "没有这个人");
        Backend.until(() -> "您搜索的用户不存在".equals(toast()));
        assertEquals(0, rows(lv));
    }

    /** The denture order's patient picker returns the tapped member, and the order shows it. */
    @Test
    public void pickerReturnsTheTappedMemberToTheDentureOrder() {
        Backend.login(true);
        // A minimal denture item built from JSON is enough for DentureShopActivity to open with
        // the custom patient check.
        DentureListBean denture = new Gson().fromJson("{\"denture_id\":\"1\",\"dentureSpec_id\":\"1\","
                + "\"denture_name\":\"全瓷冠\",\"price\":\"80\"}", DentureListBean.class);
        Activity shop = open(intent(DentureShopActivity.class).putExtra(DentureShopActivity.DENTURE_INFO, denture)
                .putExtra(DentureShopActivity.DENTURE_TYPE, "0"), DentureShopActivity.class);
        shop.findViewById(R.id.fg_d_custom_patient_check).performClick();
        // The tap must start VipManagerActivity; that intent is kept so the result can be
        // delivered against it later.
        Intent pick = started(shop, VipManagerActivity.class);
        VipManagerActivity picker = open(pick, VipManagerActivity.class);
        LRecyclerView lv = picker.findViewById(R.id.lv);
        Backend.until(() -> rows(lv) > 0);
        // In picking mode the row's phone view is gone, unlike on the VIP tab.
        assertEquals(View.GONE, row(lv, 3).findViewById(R.id.tv_phone).getVisibility());
        row(lv, 3).performClick();

        // Unfiltered and newest first, index 3 matches the tapped row 3.
        JsonObject member = members("doctor_id", "101", null).get(3);
        assertTrue(picker.isFinishing());
        // The picker finishes with result code 30001 and the patient id, name and mobile as
        // extras.
        assertEquals(30001, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(member.get("id").getAsString(), result.getStringExtra("patientId"));
        assertEquals(member.get("name").getAsString(), result.getStringExtra("patientName"));
        assertEquals(member.get("mobile").getAsString(), result.getStringExtra("patientMobile"));

        // Handing the same code and intent back to the shop runs its result handling; idle lets
        // the name label update.
        shadowOf(shop).receiveResult(pick, 30001, result);
        idle();
        assertEquals("姓名：" + member.get("name").getAsString(),
                text(shop, R.id.fg_d_custom_patient_name));
    }

    /** Adding a member from the picker, with the clinic (doctor) or doctor (manager) picked. */
    @Test
    public void addedMemberJoinsTheList() {
        // The doctor must choose a clinic for the new member, and the manager must choose a
        // doctor.
        for (boolean doctor : new boolean[]{true, false}) {
            Backend.login(doctor);
            // The choice list comes from the clinics or doctors cached in AppApplication, so the
            // test waits until it is filled.
            Backend.until(() -> !(doctor ? AppApplication.getClinics() : AppApplication.getDocotors()).isEmpty());
            VipManagerActivity picker = open(intent(VipManagerActivity.class), VipManagerActivity.class);
            LRecyclerView lv = picker.findViewById(R.id.lv);
            Backend.until(() -> rows(lv) > 0);
            picker.findViewById(R.id.fragment_vip_add).performClick();
            Intent addIntent = started(picker, VipAddActivity.class);
            VipAddActivity add = open(addIntent, VipAddActivity.class);

            String name = doctor ? "新会员甲" : "新会员乙";
            type(add, R.id.ac_add_vip_people_name, name);
            type(add, R.id.ac_add_vip_mobile, "13311112222");
            add.findViewById(R.id.ac_add_vip_sex_woman).performClick();
            // Counting before saving shows that the refused save below writes nothing.
            int before = Backend.state().getAsJsonArray("members").size();
            add.findViewById(R.id.base_title_text_case).performClick();
            assertEquals(doctor ? "请选择诊所" : "请选择医生", toast());
            assertEquals(before, Backend.state().getAsJsonArray("members").size());

            add.findViewById(R.id.ac_add_vip_doctorOrClinic).performClick();
            // pick(0) takes the first entry: clinic 11 for the doctor, doctor 101 for the manager.
            pick(0);
            assertEquals(doctor ? "阳光口腔诊所" : "王医生",
                    text(add, R.id.ac_add_vip_doctorOrClinic));
            add.findViewById(R.id.base_title_text_case).performClick();
            Backend.until(add::isFinishing);
            assertEquals("会员添加成功", toast());

            // Either way the new member ends up under clinic 11 and doctor 101, so one query
            // serves both roles. Tapping "woman" is stored as sex "1".
            JsonObject saved = members("clinic_id", "11", name).get(0);
            assertEquals("1", saved.get("sex").getAsString());
            assertEquals("13311112222", saved.get("mobile").getAsString());
            assertEquals("101", saved.get("doctor_id").getAsString());

            // Delivering the add screen's own result code and intent to the picker makes it
            // reload, and the new member heads the list as the newest.
            shadowOf(picker).receiveResult(addIntent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
            Backend.until(() -> rows(lv) > 0);
            assertEquals(name, text(row(lv, 0), R.id.tv_name));
        }
    }
}
