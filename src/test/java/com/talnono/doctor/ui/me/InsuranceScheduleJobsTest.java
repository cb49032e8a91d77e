/*
 * Drives the insurance, scheduling, clinic-joining and doctor-manager screens under Robolectric,
 * checking both what each screen shows and the JSON that `Backend.state()` holds afterwards. Each
 * test logs in with `Backend.login(true)` as the doctor or `Backend.login(false)` as the manager.
 * It then either opens the me tab or opens an activity by intent, clicks through with the
 * `Screens` helpers, and uses `Backend.until` to wait for asynchronous loads before asserting.
 * Several tests edit that state directly, for example marking a policy paid or moving its expiry,
 * and then reopen a screen so it loads the changed data. The helpers at the end fill the holder
 * step, read a list row by adapter position and find a doctor's last stored policy.
 */
package com.talnono.doctor.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.talnono.doctor.Backend.record;
import static com.talnono.doctor.Screens.click;
import static com.talnono.doctor.Screens.intent;
import static com.talnono.doctor.Screens.open;
import static com.talnono.doctor.Screens.pick;
import static com.talnono.doctor.Screens.tab;
import static com.talnono.doctor.Screens.text;
import static com.talnono.doctor.Screens.toast;
import static com.talnono.doctor.Screens.type;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talnono.doctor.Backend;
import com.talnono.doctor.R;
import com.talnono.doctor.ui.me.doctorManager.DoctorManagerActivity;
import com.talnono.doctor.ui.me.doctorManager.SchedulingActivity;
import com.talnono.doctor.ui.me.insurance.InsuranceCenterActivity;
import com.talnono.doctor.ui.me.insurance.InsuranceListActivity;
import com.talnono.doctor.ui.me.insurance.InsurancePolicyActivity;
import com.talnono.doctor.ui.me.insurance.InsuranceWebActivity;
import com.talnono.doctor.ui.me.insurance.InsuredInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The jobs of the me tab: my insurance and applying for it (doctor), the clinic's
 * insurance list (manager), scheduling, joining a clinic, and the doctor manager, each run from
 * the screen the user starts at against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class InsuranceScheduleJobsTest {

    /**
     * Runs before every test so that policies, work times and clinic lists edited by one test
     * don't carry into the next.
     */
    @Before
    public void setUp() {
        // Several tests assert on exact record contents, such as the new policy or the clinics
        // array, which depend on starting from the same seed each time.
        Backend.reset();
    }

    /** A policy that ends in twelve hours is still in force on the manager's list. */
    @Test
    public void policyEndingWithinADayStillShowsCovered() {
        // `login(false)` gives the manager's main screen, whose me tab opens
        // `InsuranceListActivity` from the same button that opens the insurance center for a
        // doctor.
        View me = tab(Backend.login(false), R.id.mMainInfoRb);
        // The expiry is in epoch seconds: the current millis divided by 1000, plus 12 * 60 * 60 =
        // 43200 seconds. It is set before the list opens so the first load already sees it.
        policyOf("102").addProperty("expiryDate", String.valueOf(System.currentTimeMillis() / 1000 + 12 * 60 * 60));
        InsuranceListActivity list = click(me, R.id.fg_me_add_insurance, InsuranceListActivity.class);
        ListView rows = list.findViewById(R.id.fg_insurance_listView);
        // The rows are filled after an asynchronous load, so the test waits for both doctors' rows
        // before reading row 1, which is doctor 102.
        Backend.until(() -> rows.getChildCount() == 2);
        assertEquals("保障中", text(row(rows, 1), R.id.item_insurance_list_status));
    }

    /** Doctor 101 (no policy) applies from the me tab; once the insurer is paid the policy shows. */
    @Test
    public void doctorAppliesForInsuranceAndThenSeesThePolicy() {
        View me = tab(Backend.login(true), R.id.mMainInfoRb);
        InsuranceCenterActivity center = click(me, R.id.fg_me_add_insurance, InsuranceCenterActivity.class);
        View apply = center.findViewById(R.id.ac_insurance_center_confirm);
        // The apply button appears only once the center has loaded and found no policy, so waiting
        // for it also proves the doctor starts uncovered.
        Backend.until(apply::isShown);
        assertTrue(center.findViewById(R.id.fg_insurance_intro_title).isShown());

        // This overload clicks a view of `center` and returns the activity started from it, here
        // the application form.
        InsuredInfoActivity info = click(center.findViewById(R.id.ac_insurance_center_confirm), center,
                InsuredInfoActivity.class);
        assertEquals("王医生", text(info, R.id.ac_insured_one_name_text));
        fillHolder(info, "310101198001010011", "13800000001");
        info.findViewById(R.id.ac_reInsurance_update).performClick();
        info.findViewById(R.id.ac_reInsured_relationship).performClick();
        // Picks the first entry of the list dialog that the relationship field opened; its label
        // is then read back from the field.
        pick(0);
        assertEquals("本人", text(info, R.id.ac_reInsured_relationship));
        type(info, R.id.ac_reInsured_name, "王医生");
        type(info, R.id.ac_reInsured_license_edit, "310101198001010011");
        // The first click moves from the insured person's step to the last step, and the click
        // below on the same button submits and opens the payment page.
        info.findViewById(R.id.ac_insured_info_next).performClick();
        assertTrue(info.findViewById(R.id.insured_main_three).isShown());
        InsuranceWebActivity pay = click(info.findViewById(R.id.ac_insured_info_next), info, InsuranceWebActivity.class);

        // `policyOf` returns the last policy stored for doctor 101, which is the one the submit
        // just created.
        JsonObject policy = policyOf("101");
        // Reaching the payment page stores the policy as unpaid, with "0" in `paid`; nothing marks
        // it paid until the test sets it by hand.
        assertEquals("0", policy.get("paid").getAsString());
        assertEquals("王医生", policy.get("insurantName").getAsString());
        // Choosing the first relationship entry is stored as "1" in `insuredRelaToHolder`.
        assertEquals("1", policy.get("insuredRelaToHolder").getAsString());
        // The payment URL ends with the new policy's id, so the page pays that policy only.
        assertEquals("http://pay.insurer.example/cashier?policyId=" + policy.get("policyId").getAsString(),
                pay.getIntent().getStringExtra(InsuranceWebActivity.URL));

        // Unpaid, the doctor still has no policy; paid, the server's policy shows.
        center = open(intent(InsuranceCenterActivity.class), InsuranceCenterActivity.class);
        // While unpaid, the reopened center offers to apply again instead of showing a policy.
        View apply2 = center.findViewById(R.id.ac_insurance_center_confirm);
        Backend.until(apply2::isShown);
        // Marking the stored policy paid is the only change needed; the center opened next loads
        // it fresh and shows it.
        policy.addProperty("paid", "1");
        center = open(intent(InsuranceCenterActivity.class), InsuranceCenterActivity.class);
        assertPolicyShown(center, policy.get("policyNo").getAsString());
        InsurancePolicyActivity image = click(center.findViewById(R.id.ac_insurance_center_policy), center,
                InsurancePolicyActivity.class);
        // The policy-image screen receives the policy number through its intent extra.
        assertEquals(policy.get("policyNo").getAsString(), image.getIntent().getStringExtra(InsurancePolicyActivity.POLICY_NO));

        // 续保 opens the same form; the renewal is stored as the doctor's newest policy.
        InsuredInfoActivity renewal = click(center.findViewById(R.id.ac_insurance_center_renewal), center,
                InsuredInfoActivity.class);
        // The renewal form goes through the same holder step, reusing the same certificate and
        // phone.
        fillHolder(renewal, "310101198001010011", "13800000001");
        click(renewal.findViewById(R.id.ac_insured_info_next), renewal, InsuranceWebActivity.class);
        // Renewal adds a second policy for doctor 101 instead of changing the first. `policyOf`
        // keeps the last match, so it now returns the new one, with a different id and unpaid
        // again.
        assertNotEquals(policy.get("policyId"), policyOf("101").get("policyId"));
        assertEquals("0", policyOf("101").get("paid").getAsString());
    }

    /** The holder's step refuses an empty certificate number and a malformed phone, and takes a valid one. */
    @Test
    public void applicationChecksCertificateAndPhone() {
        // The login result is not used: this test needs only the logged-in doctor and opens the
        // form directly by intent.
        Backend.login(true);
        InsuredInfoActivity info = open(intent(InsuredInfoActivity.class), InsuredInfoActivity.class);
        // With every field empty the certificate number is checked first, so its message is the
        // one shown.
        info.findViewById(R.id.ac_insured_info_next).performClick();
        assertEquals("请输入证件号码", toast());

        // A 7-digit phone is refused as malformed even though the certificate and birth date are
        // filled.
        fillHolder(info, "310101198001010011", "1380000");
        assertEquals("请输入正确的手机号", toast());
        // After the refusal the form stays on its first step.
        assertTrue(info.findViewById(R.id.insured_main_one).isShown());

        // Only the phone is retyped. The date and certificate set by `fillHolder` remain, so one
        // more click passes the holder step.
        type(info, R.id.ac_insurance_phone, "13800000001");
        info.findViewById(R.id.ac_insured_info_next).performClick();
        assertTrue(info.findViewById(R.id.insured_main_three).isShown());
    }

    /**
     * The manager's list shows each doctor's state; a row expands and its first button collapses
     * it; an expired doctor's policy is renewed, then shows covered and opens.
     */
    @Test
    public void managerRenewsADoctorsInsuranceFromTheList() {
        View me = tab(Backend.login(false), R.id.mMainInfoRb);
        InsuranceListActivity list = click(me, R.id.fg_me_add_insurance, InsuranceListActivity.class);
        ListView rows = list.findViewById(R.id.fg_insurance_listView);
        Backend.until(() -> rows.getChildCount() == 2);
        assertEquals("王医生", text(row(rows, 0), R.id.item_insurance_list_name));
        assertEquals("未保障", text(row(rows, 0), R.id.item_insurance_list_status));
        assertEquals("已过期", text(row(rows, 1), R.id.item_insurance_list_status));

        // Tapping the top of a row expands it to show its buttons. The wait is needed because the
        // change reaches the screen asynchronously.
        row(rows, 0).findViewById(R.id.item_insurance_list_top).performClick();
        Backend.until(() -> row(rows, 0).findViewById(R.id.item_insurance_list_btns).isShown());
        // On the uncovered doctor's row the first button only collapses the row. The `assertNull`
        // below checks that it starts no activity.
        row(rows, 0).findViewById(R.id.item_insurance_list_btn1).performClick();
        Backend.until(() -> !row(rows, 0).findViewById(R.id.item_insurance_list_btns).isShown());
        assertNull(shadowOf(list).getNextStartedActivity());

        row(rows, 1).findViewById(R.id.item_insurance_list_top).performClick();
        Backend.until(() -> row(rows, 1).findViewById(R.id.item_insurance_list_btns).isShown());
        // The expired doctor's row offers renewal on its second button.
        assertEquals("申请续保", text(row(rows, 1), R.id.item_insurance_list_btn2));
        InsuredInfoActivity info = click(row(rows, 1).findViewById(R.id.item_insurance_list_btn2), list,
                InsuredInfoActivity.class);
        // The form is filled for the doctor of the row clicked, doctor 102.
        assertEquals("李医生", text(info, R.id.ac_insured_one_name_text));
        fillHolder(info, "310101198001010022", "13800000002");
        click(info.findViewById(R.id.ac_insured_info_next), info, InsuranceWebActivity.class);
        // The renewed policy is the last one for 102; marking it paid makes the reopened list
        // count it as in force.
        JsonObject policy = policyOf("102");
        policy.addProperty("paid", "1");

        // A new list activity is opened so that the statuses are loaded again from the updated
        // state.
        list = open(intent(InsuranceListActivity.class), InsuranceListActivity.class);
        ListView renewed = list.findViewById(R.id.fg_insurance_listView);
        Backend.until(() -> renewed.getChildCount() == 2);
        assertEquals("保障中", text(row(renewed, 1), R.id.item_insurance_list_status));
        row(renewed, 1).findViewById(R.id.item_insurance_list_top).performClick();
        Backend.until(() -> row(renewed, 1).findViewById(R.id.item_insurance_list_btns).isShown());
        // On a covered row the first button opens that doctor's insurance center, unlike on the
        // uncovered row above.
        InsuranceCenterActivity center = click(row(renewed, 1).findViewById(R.id.item_insurance_list_btn1), list,
                InsuranceCenterActivity.class);
        assertPolicyShown(center, policy.get("policyNo").getAsString());
    }

    /** The doctor's week from worktime; a slot set to a clinic from the drawer is submitted and kept. */
    @Test
    public void doctorSchedulesASlotFromTheDrawer() {
        View me = tab(Backend.login(true), R.id.mMainInfoRb);
        SchedulingActivity week = click(me, R.id.fg_me_pai, SchedulingActivity.class);
        // Waiting on Monday morning's text means the week has loaded before the other slots are
        // read.
        Backend.until(() -> "阳光口腔诊所".equals(text(week, R.id.ac_scheduling_mon_am)));
        assertEquals("明德口腔门诊", text(week, R.id.ac_scheduling_thu_am));
        assertEquals("休息", text(week, R.id.ac_scheduling_sat_am));

        // Tapping a slot opens the drawer whose list offers the clinics to choose from. Its three
        // entries are counted below.
        week.findViewById(R.id.ac_scheduling_sat_am).performClick();
        ListView menu = week.findViewById(R.id.fg_scheduling_menu_lv);
        Backend.until(menu::isShown);
        assertEquals(3, menu.getAdapter().getCount());
        // Chooses entry 1. The slot takes that clinic's name right away, before anything is
        // submitted, and the drawer closes.
        menu.performItemClick(null, 1, 1);
        assertEquals("明德口腔门诊", text(week, R.id.ac_scheduling_sat_am));
        assertFalse(menu.isShown());

        // The title text acts as the submit button; the success toast is awaited because the save
        // is asynchronous.
        week.findViewById(R.id.base_title_text).performClick();
        Backend.until(() -> "修改成功".equals(toast()));
        // Saturday morning is saved as "12", the id that goes with entry 1. Monday morning keeps
        // its seeded "11", which shows that only the changed slot is rewritten.
        assertEquals("12", record("work_times", "doctor_id", "101").get("Sat_morning").getAsString());
        assertEquals("11", record("work_times", "doctor_id", "101").get("Mon_morning").getAsString());

        // A fresh screen loads the week from the saved record, so Saturday shows the chosen clinic
        // again.
        SchedulingActivity reopened = open(intent(SchedulingActivity.class), SchedulingActivity.class);
        Backend.until(() -> "明德口腔门诊".equals(text(reopened, R.id.ac_scheduling_sat_am)));
    }

    /** Doctor 103 joins clinic 11 by its invite code; an empty or unknown code is refused. */
    @Test
    public void doctorJoinsAClinicByInviteCode() {
        // Logging in by phone selects doctor 103 instead of the default doctor 101.
        View me = tab(Backend.login(true, "13800000003"), R.id.mMainInfoRb);
        AddDoctorActivity join = click(me, R.id.fg_me_add_clinic, AddDoctorActivity.class);
        // An empty code is refused on the device with a toast, with no wait needed.
        join.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入诊所邀请码", toast());

        type(join, R.id.edt_invite, "NOPE");
        join.findViewById(R.id.btn_submit).performClick();
        // An unknown code is refused only after the request returns, so the toast is awaited.
        Backend.until(() -> "邀请码无效".equals(toast()));

        type(join, R.id.edt_invite, "YG1101");
        join.findViewById(R.id.btn_submit).performClick();
        Backend.until(() -> "申请已提交".equals(toast()));
        // The clinic that took the valid code, "11", is appended after the doctor's existing
        // clinic "12".
        assertEquals("[\"12\",\"11\"]", record("doctors", "id", "103").get("clinics").toString());
    }

    /** The doctor manager (hidden on the me tab) lists the clinic's doctors; rows open scheduling and insurance. */
    @Test
    public void doctorManagerRowsOpenADoctorsSchedulingAndInsurance() {
        View me = tab(Backend.login(false), R.id.mMainInfoRb);
        // The me tab does not show the manager entry, so the screen is opened by intent instead.
        assertFalse(me.findViewById(R.id.fg_me_doctor_manager).isShown());
        DoctorManagerActivity manager = open(intent(DoctorManagerActivity.class), DoctorManagerActivity.class);
        ListView rows = manager.findViewById(R.id.ac_doctor_manager_listView);
        Backend.until(() -> rows.getChildCount() == 2);
        assertEquals("李医生", text(row(rows, 1), R.id.item_doctor_manager_name));

        // Row 0's scheduling button opens the week of that row's doctor, titled with the doctor's
        // name, instead of the logged-in user's own.
        SchedulingActivity week = click(row(rows, 0).findViewById(R.id.item_doctor_manager_scheduling), manager,
                SchedulingActivity.class);
        assertEquals("王医生的排班表", text(week, R.id.title_text));
        Backend.until(() -> "阳光口腔诊所".equals(text(week, R.id.ac_scheduling_mon_am)));

        InsuranceCenterActivity center = click(row(rows, 1).findViewById(R.id.item_doctor_manager_insurance), manager,
                InsuranceCenterActivity.class);
        // The center opened from row 1 shows that doctor's seeded policy number and no apply
        // button.
        assertPolicyShown(center, "887477000000000001");
    }

    // --- helpers ---

    /** The holder's step: a birth date from the time picker, certificate number, phone, then next. */
    private static void fillHolder(InsuredInfoActivity info, String certificate, String phone) {
        // Tapping the date row opens a dialog; `ShadowDialog.getLatestDialog()` returns it as the
        // last one shown.
        info.findViewById(R.id.ac_insured_info_date_layout).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((DatePicker) picker.findViewById(R.id.stub_picker_date)).updateDate(1980, 0, 1);
        picker.findViewById(R.id.stub_picker_confirm).performClick();
        assertEquals("1980-01-01", text(info, R.id.ac_insured_info_date_text));
        type(info, R.id.ac_insurance_license_code_et, certificate);
        type(info, R.id.ac_insurance_phone, phone);
        // This click is what the holder step's checks run on. With valid input the form moves to
        // the insured person's step, and with bad input a toast is shown.
        info.findViewById(R.id.ac_insured_info_next).performClick();
    }

    /**
     * Waits until the center shows its policy code, then checks the code text and that the apply
     * button is hidden.
     */
    private static void assertPolicyShown(Activity center, String policyNo) {
        // `findViewById` can be null until the center's layout for a covered doctor is in place,
        // so the null check comes before `isShown`.
        Backend.until(() -> center.findViewById(R.id.ac_insurance_center_code) != null
                && center.findViewById(R.id.ac_insurance_center_code).isShown());
        // The code view holds a label line and the policy number, joined by a newline.
        assertEquals("保单码\n" + policyNo, text(center, R.id.ac_insurance_center_code));
        assertFalse(center.findViewById(R.id.ac_insurance_center_confirm).isShown());
    }

    /**
     * Returns the row view for an adapter position.
     */
    private static View row(ListView list, int position) {
        // ListView children exist only for visible rows and start at the first visible position.
        // Position 1 with first visible 0 gives child 1, and a position that is not on screen
        // gives null.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** The stand-in's latest policy of the doctor. */
    private static JsonObject policyOf(String doctorId) {
        // Stays null when the doctor has no policy.
        JsonObject found = null;
        // Policies are scanned in stored order and each match overwrites `found`, so the last one
        // stored for the doctor wins.
        for (JsonElement e : Backend.state().getAsJsonArray("policies")) {
            if (doctorId.equals(e.getAsJsonObject().get("doctor_id").getAsString())) {
                found = e.getAsJsonObject();
            }
        }
        return found;
    }

}
