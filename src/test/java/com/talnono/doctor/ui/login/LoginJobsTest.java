/*
 * Walks each login-related task through the real activities the way a user does. Screens are built
 * with Robolectric, fields are filled and views clicked through the Screens helpers, and each
 * request is awaited with Backend.until on a visible effect: a started Intent, a toast, a dialog
 * or a view turning visible. Results are then read from AppApplication, the chat client, LitePal
 * tables or records in Backend state. setUp resets Backend and deletes the local database before
 * every test, so a password changed in one test never reaches another. submitLogin is
 * package-visible and also used by StartFlowTest.
 */
package com.talnono.doctor.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.talnono.doctor.Backend.record;
import static com.talnono.doctor.Backend.smsCode;
import static com.talnono.doctor.Screens.clickForToast;
import static com.talnono.doctor.Screens.next;
import static com.talnono.doctor.Screens.tab;
import static com.talnono.doctor.Screens.text;
import static com.talnono.doctor.Screens.toast;
import static com.talnono.doctor.Screens.type;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.hyphenate.chat.EMClient;
import com.talnono.doctor.Backend;
import com.talnono.doctor.R;
import com.talnono.doctor.adtool.P;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.base.AppManager;
import com.talnono.doctor.dialog.ActivateDialog;
import com.talnono.doctor.eBean.ClinicsByDoctorDataBean;
import com.talnono.doctor.eBean.DoctorsByClinicDataBean;
import com.talnono.doctor.ui.HomeFragment;
import com.talnono.doctor.ui.MainActivity;
import com.talnono.doctor.ui.MallFragment;
import com.talnono.doctor.ui.MeFragment;
import com.talnono.doctor.ui.me.safety.SafetySetActivity;
import com.talnono.doctor.ui.vip.VipFragment;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Choose a role, log in, activate, forgot password (manager and doctor), change password,
 * log out, and the main screen's tabs; each from where the user starts it, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * Differs from Backend.PASSWORD, so after a reset or change a login with the old password must
     * fail and one with this must succeed.
     */
    private static final String NEW_PASSWORD = "654321";

    @Before
    public void setUp() {
        Backend.reset();
        // Without this, clinic or doctor rows from an earlier login could satisfy a later size
        // wait before the new request has answered.
        LitePal.deleteDatabase("yyaai");
    }

    // ---- helpers: the screens as the user walks them

    /** The role screen, the role tapped, and the login screen it opens. */
    private LoginActivity loginScreenOf(int roleButton) {
        // setup takes the activity through create, start and resume, so the role buttons exist and
        // respond to clicks.
        Activity check = Robolectric.buildActivity(CheckUserTypeActivity.class).setup().get();
        check.findViewById(roleButton).performClick();
        // Advances the main looper by one second of virtual time so work the click posted,
        // including any delayed start, has run before the started Intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // The login screen is built from the exact Intent the role screen started, so whatever
        // that screen put in it carries over.
        return Robolectric.buildActivity(LoginActivity.class, shadowOf(check).getNextStartedActivity()).setup().get();
    }

    /** Types account and password, taps login, waits for the main screen or a message. */
    static Intent submitLogin(LoginActivity login, String account, String password) {
        // Counted before the click so the wait can tell a new toast from earlier ones; comparing
        // text alone would miss a repeat of the same message.
        int toasts = ShadowToast.shownToastCount();
        type(login, R.id.edt_username, account);
        type(login, R.id.edt_password, password);
        login.findViewById(R.id.btn_login).performClick();
        // Any of three outcomes ends the wait: a started screen on success, a new toast for a
        // local check or a server refusal, or the activation dialog for an inactive doctor.
        Backend.until(() -> shadowOf(login).peekNextStartedActivity() != null
                || ShadowToast.shownToastCount() > toasts || ShadowDialog.getLatestDialog() instanceof ActivateDialog);
        // getNextStartedActivity removes the Intent it returns, so it is null after a refusal and
        // a later call starts clean.
        return shadowOf(login).getNextStartedActivity();
    }

    /** Whether the account logs in with that password (on a login screen of the role). */
    private static boolean logsIn(boolean doctor, String account, String password) {
        // Passed to P.saveBool before the screen is built, because this login screen is opened
        // without the role screen.
        P.saveBool(AppApplication.getInstance(), P.USER_TYPE, doctor);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent next = submitLogin(login, account, password);
        // True only when the started Intent targets MainActivity; a null Intent or any other
        // screen counts as a failed login.
        return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
    }

    /** Taps a view and waits until the condition holds (the request answered). */
    private static void tap(Activity activity, int id, java.util.function.BooleanSupplier until) {
        activity.findViewById(id).performClick();
        Backend.until(until);
    }

    private static boolean shown(Activity activity, int id) {
        // Only VISIBLE counts; INVISIBLE and GONE both read as not shown, and the parents'
        // visibility is not checked.
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    // ---- choose a role

    @Test
    public void roleOpensLoginTitledForItAndPassiveLogoutIsNoticed() {
        // Each role tap updates AppApplication.isDoctor, checked right after that role's login
        // screen is built.
        assertEquals("医生登录", text(loginScreenOf(R.id.ac_check_doctor), R.id.title_text));
        assertTrue(AppApplication.isDoctor());
        assertEquals("管理员登录", text(loginScreenOf(R.id.ac_check_admin), R.id.title_text));
        assertFalse(AppApplication.isDoctor());

        // With the passive flag set before the role screen is created, that screen shows a notice
        // dialog and clears the flag.
        AppApplication.getInstance().setIsPassive(true);
        Robolectric.buildActivity(CheckUserTypeActivity.class).setup();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertEquals("您的账号已在其他设备登录", text(notice.findViewById(R.id.dg_toast_text)));
        assertFalse(AppApplication.getInstance().isPassive());
    }

    // ---- log in

    @Test
    public void doctorLogsInAndKeepsTheLogin() {
        LoginActivity login = loginScreenOf(R.id.ac_check_doctor);
        // Clicked before submitting so the keep-login flag is saved together with the login.
        login.findViewById(R.id.ll_keep_login).performClick();
        Intent main = submitLogin(login, Backend.DOCTOR_MOBILE, Backend.PASSWORD);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // One successful login stores the doctor id, signs the chat client in as that id and adds
        // the id to chat_accounts in Backend state.
        assertEquals("101", AppApplication.getDoctorId());
        assertEquals("101", EMClient.getInstance().getCurrentUser());
        assertTrue(Backend.state().getAsJsonArray("chat_accounts").toString().contains("101"));
        // Clinics come from a further request after the main screen starts, so they need a wait of
        // their own.
        Backend.until(() -> AppApplication.getClinics().size() == 2);
        assertEquals("阳光口腔诊所", DataSupport.findAll(ClinicsByDoctorDataBean.class).get(0).getName());

        // read by the welcome's last page at the next start (StartFlowTest)
        assertTrue(P.getBool(AppApplication.getInstance(), P.KeepLogin));
    }

    @Test
    public void managerLogsIn() {
        LoginActivity login = loginScreenOf(R.id.ac_check_admin);
        Intent main = submitLogin(login, Backend.MANAGER_ACCOUNT, Backend.PASSWORD);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("201", AppApplication.getManagerId());
        assertEquals("11", AppApplication.getClinicId());
        // The keep-login row was not clicked for this login, so the flag stays false.
        assertFalse(P.getBool(AppApplication.getInstance(), P.KeepLogin));
        assertEquals("201", EMClient.getInstance().getCurrentUser());
        // A manager loads the clinic's doctors rather than clinics; two rows are expected.
        Backend.until(() -> AppApplication.getDocotors().size() == 2);
        assertEquals("王医生", DataSupport.findAll(DoctorsByClinicDataBean.class).get(0).getName());
    }

    @Test
    public void loginRefusesEmptyFieldsAndWrongPassword() {
        LoginActivity login = loginScreenOf(R.id.ac_check_doctor);
        // submitLogin returns null for both local and server refusals, so only the toast tells
        // them apart; the last check shows that a failed login stores no doctor id.
        assertNull(submitLogin(login, "", Backend.PASSWORD));
        assertEquals("请输入账号", toast());
        assertNull(submitLogin(login, Backend.DOCTOR_MOBILE, ""));
        assertEquals("请输入6-16位密码", toast());
        assertNull(submitLogin(login, Backend.DOCTOR_MOBILE, "000000"));
        assertEquals("密码错误", toast());
        assertNull(AppApplication.getDoctorId());
    }

    // ---- activate

    @Test
    public void inactiveDoctorActivatesThenLogsIn() {
        LoginActivity login = loginScreenOf(R.id.ac_check_doctor);
        // 13800000002 is an inactive doctor: no screen starts, LoginActivity stays current and
        // ActivateDialog opens over it.
        assertNull(submitLogin(login, "13800000002", Backend.PASSWORD));
        assertSame(login, AppManager.getAppManager().currentActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ActivateDialog && dialog.isShowing());
        // The dialog's context wraps the login activity, which is reached through getBaseContext.
        assertSame(login, ((ContextWrapper) dialog.getContext()).getBaseContext());

        dialog.findViewById(R.id.dg_activate_button).performClick();
        // The dialog closing marks the activation request as answered.
        Backend.until(() -> !dialog.isShowing());
        assertEquals("激活成功，请重新登录", toast());
        // record reads the doctor's entry in Backend state; active has become 1.
        assertEquals("1", record("doctors", "id", "102").get("active").getAsString());

        // The same login screen is used again, so it must still work after the dialog closed.
        Intent main = submitLogin(login, "13800000002", Backend.PASSWORD);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("102", AppApplication.getDoctorId());
    }

    // ---- forgot password, manager

    /** The manager's forget screen, opened from the login screen, with the account's ways shown. */
    private ForgetActivity forgetOfManager() {
        LoginActivity login = loginScreenOf(R.id.ac_check_admin);
        login.findViewById(R.id.tv_forget).performClick();
        ForgetActivity forget = next(login, ForgetActivity.class);
        type(forget, R.id.ac_forget_main1_edit, "yangguang");
        // The wait ends only when the second step becomes visible, so callers start at the choice
        // of recovery way.
        tap(forget, R.id.ac_forget_main1_confirm, () -> shown(forget, R.id.ac_forget_two));
        return forget;
    }

    @Test
    public void managerResetsPasswordBySmsCode() {
        ForgetActivity forget = forgetOfManager();
        assertTrue(shown(forget, R.id.ac_forget_main2_phone));
        assertTrue(shown(forget, R.id.ac_forget_main2_problem));
        assertTrue(shown(forget, R.id.ac_forget_main2_password));
        // Choosing the phone way shows the account's mobile, which the user does not type.
        forget.findViewById(R.id.ac_forget_main2_phone).performClick();
        assertEquals("13900000001", text(forget, R.id.ac_forget_main2_phone_mobile));
        // clickForToast taps and expects that toast; the code issued for the number is then
        // fetched with smsCode and typed.
        clickForToast(forget.findViewById(R.id.ac_forget_main2_phone_get), "验证码已发送至手机");
        type(forget, R.id.ac_forget_main2_phone_code, smsCode("13900000001"));
        tap(forget, R.id.ac_forget_main2_phone_confirm, () -> shown(forget, R.id.ac_forget_three));
        type(forget, R.id.ac_forget_main3_new_ed, NEW_PASSWORD);
        type(forget, R.id.ac_forget_main3_re_ed, NEW_PASSWORD);
        // The fourth step is the success step; the new password is checked only after it appears.
        tap(forget, R.id.ac_forget_main3_confirm, () -> shown(forget, R.id.ac_forget_four));

        // logsIn(false, ...) builds a fresh manager login screen: the old password is refused, the
        // new one accepted.
        assertFalse(logsIn(false, Backend.MANAGER_ACCOUNT, Backend.PASSWORD));
        assertEquals("密码错误", toast());
        assertTrue(logsIn(false, Backend.MANAGER_ACCOUNT, NEW_PASSWORD));
    }

    @Test
    public void managerForgetChecksAccountCodeAnswersAndRepeat() {
        LoginActivity login = loginScreenOf(R.id.ac_check_admin);
        login.findViewById(R.id.tv_forget).performClick();
        ForgetActivity empty = next(login, ForgetActivity.class);
        // With the account empty, the expected toast is the field's own hint text, and step two
        // stays hidden.
        clickForToast(empty.findViewById(R.id.ac_forget_main1_confirm),
                ((EditText) empty.findViewById(R.id.ac_forget_main1_edit)).getHint().toString());
        assertFalse(shown(empty, R.id.ac_forget_two));

        ForgetActivity bySms = forgetOfManager();
        bySms.findViewById(R.id.ac_forget_main2_phone).performClick();
        clickForToast(bySms.findViewById(R.id.ac_forget_main2_phone_get), "验证码已发送至手机");
        String code = smsCode("13900000001");
        // Picks a six-digit code that surely differs from the issued one: 111111 when the real
        // code is 000000, otherwise 000000.
        type(bySms, R.id.ac_forget_main2_phone_code, code.equals("000000") ? "111111" : "000000");
        clickForToast(bySms.findViewById(R.id.ac_forget_main2_phone_confirm), "验证码错误");
        assertFalse(shown(bySms, R.id.ac_forget_three));

        ForgetActivity byQuestion = forgetOfManager();
        byQuestion.findViewById(R.id.ac_forget_main2_problem).performClick();
        // Question way: a wrong answer toasts, the right one opens step three, and there
        // mismatched new passwords are refused.
        assertEquals("您母亲的姓名是？", text(byQuestion, R.id.ac_forget_main2_problem_text));
        type(byQuestion, R.id.ac_forget_main2_problem_edit, "李丽");
        clickForToast(byQuestion.findViewById(R.id.ac_forget_main2_problem_confirm), "密保答案错误");
        type(byQuestion, R.id.ac_forget_main2_problem_edit, "张丽");
        tap(byQuestion, R.id.ac_forget_main2_problem_confirm, () -> shown(byQuestion, R.id.ac_forget_three));
        type(byQuestion, R.id.ac_forget_main3_new_ed, NEW_PASSWORD);
        type(byQuestion, R.id.ac_forget_main3_re_ed, "654320");
        clickForToast(byQuestion.findViewById(R.id.ac_forget_main3_confirm), "两次密码不一致，请确认输入正确");

        // Password way, with a separate security password. Step three is opened but never
        // confirmed, so the record still holds Backend.PASSWORD.
        ForgetActivity byPassword = forgetOfManager();
        byPassword.findViewById(R.id.ac_forget_main2_password).performClick();
        type(byPassword, R.id.ac_forget_main2_password_edit, "888880");
        clickForToast(byPassword.findViewById(R.id.ac_forget_main2_password_confirm), "安全密码错误");
        type(byPassword, R.id.ac_forget_main2_password_edit, "888888");
        tap(byPassword, R.id.ac_forget_main2_password_confirm, () -> shown(byPassword, R.id.ac_forget_three));
        assertEquals(Backend.PASSWORD, record("managers", "id", "201").get("password").getAsString());
    }

    // ---- forgot password, doctor

    @Test
    public void doctorResetsPasswordBySmsCode() {
        LoginActivity login = loginScreenOf(R.id.ac_check_doctor);
        login.findViewById(R.id.tv_forget).performClick();
        ForgetOfDoctorActivity forget = next(login, ForgetOfDoctorActivity.class);
        // Doctor recovery starts at the phone step: an empty mobile toasts the field's hint, and a
        // seven-digit one toasts a format error.
        clickForToast(forget.findViewById(R.id.ac_forget_main2_phone_get),
                ((EditText) forget.findViewById(R.id.ac_forget_main2_phone_mobile)).getHint().toString());
        type(forget, R.id.ac_forget_main2_phone_mobile, "1380000");
        clickForToast(forget.findViewById(R.id.ac_forget_main2_phone_get), "请输入正确的手机号");

        type(forget, R.id.ac_forget_main2_phone_mobile, Backend.DOCTOR_MOBILE);
        clickForToast(forget.findViewById(R.id.ac_forget_main2_phone_get), "验证码已发送至手机");
        type(forget, R.id.ac_forget_main2_phone_code, smsCode(Backend.DOCTOR_MOBILE));
        tap(forget, R.id.ac_forget_main2_phone_confirm, () -> shown(forget, R.id.ac_forget_three));
        type(forget, R.id.ac_forget_main3_new_ed, NEW_PASSWORD);
        type(forget, R.id.ac_forget_main3_re_ed, NEW_PASSWORD);
        tap(forget, R.id.ac_forget_main3_confirm, () -> shown(forget, R.id.ac_forget_four));

        assertFalse(logsIn(true, Backend.DOCTOR_MOBILE, Backend.PASSWORD));
        assertTrue(logsIn(true, Backend.DOCTOR_MOBILE, NEW_PASSWORD));
    }

    // ---- change password

    /** Me tab -> safety -> the change password screen. */
    private EditPassActivity editPass(MainActivity main) {
        // tab switches the main screen to the Me tab and returns its view, where the safety entry
        // is clicked.
        tab(main, R.id.mMainInfoRb).findViewById(R.id.fg_me_password).performClick();
        SafetySetActivity safety = next(main, SafetySetActivity.class);
        safety.findViewById(R.id.ac_safety_password).performClick();
        return next(safety, EditPassActivity.class);
    }

    @Test
    public void doctorChangesPasswordGivenTheOldOne() {
        // Backend.login(true) gives a main screen already logged in as the doctor, skipping the
        // login screen.
        EditPassActivity edit = editPass(Backend.login(true));
        type(edit, R.id.edt_old_pass, "000000");
        type(edit, R.id.edt_password, NEW_PASSWORD);
        type(edit, R.id.edt_confirm_password, "654320");
        // The mismatch is reported even though the old password is also wrong; the wrong old
        // password is reported only once both new fields match.
        clickForToast(edit.findViewById(R.id.btn_submit), "两次输入的密码不一致");
        type(edit, R.id.edt_confirm_password, NEW_PASSWORD);
        clickForToast(edit.findViewById(R.id.btn_submit), "原密码错误");
        type(edit, R.id.edt_old_pass, Backend.PASSWORD);
        // Success finishes the screen, so the wait is on isFinishing and the toast is read
        // afterwards.
        tap(edit, R.id.btn_submit, edit::isFinishing);
        assertEquals("密码设置成功", toast());

        assertFalse(logsIn(true, Backend.DOCTOR_MOBILE, Backend.PASSWORD));
        assertTrue(logsIn(true, Backend.DOCTOR_MOBILE, NEW_PASSWORD));
    }

    @Test
    public void managerChangesPassword() {
        EditPassActivity edit = editPass(Backend.login(false));
        // The manager's change is accepted with yangguang typed as the old value.
        type(edit, R.id.edt_old_pass, "yangguang");
        type(edit, R.id.edt_password, NEW_PASSWORD);
        type(edit, R.id.edt_confirm_password, NEW_PASSWORD);
        tap(edit, R.id.btn_submit, edit::isFinishing);
        assertTrue(logsIn(false, Backend.MANAGER_ACCOUNT, NEW_PASSWORD));
    }

    // ---- log out

    @Test
    public void logoutClearsEverythingAndShowsRoleScreen() {
        MainActivity main = Backend.login(true);
        // Clinics are awaited first so the emptiness check after logout shows that rows which
        // really existed were cleared.
        Backend.until(() -> AppApplication.getClinics().size() == 2);
        // The login left a device_token on the doctor's record; logout must remove it.
        assertTrue(record("doctors", "id", "101").has("device_token"));
        tab(main, R.id.mMainInfoRb).findViewById(R.id.btn_exit_login).performClick();

        // Every activity in AppApplication.lists must be finishing after logout.
        for (Activity screen : AppApplication.lists) {
            assertTrue(screen + " still open", screen.isFinishing());
        }
        assertEquals(CheckUserTypeActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNull(AppApplication.getDoctorId());
        assertFalse(AppApplication.isDoctor());
        assertTrue(AppApplication.getClinics().isEmpty());
        // The token is removed by a request, so it is awaited last instead of asserted at once.
        Backend.until(() -> !record("doctors", "id", "101").has("device_token"));
    }

    // ---- the main screen's tabs (it opens for each role)

    @Test
    public void mainScreenOpensForEachRoleAndSwitchesItsFourTabs() {
        // tabs and fragments are paired by index: tab t must show fragment t.
        int[] tabs = {R.id.mMainWorkRb, R.id.mMainVipRb, R.id.mMainShopRb, R.id.mMainInfoRb};
        Class<?>[] fragments = {HomeFragment.class, VipFragment.class, MallFragment.class, MeFragment.class};
        for (boolean doctor : new boolean[]{true, false}) {
            MainActivity main = Backend.login(doctor);
            for (int t = 0; t < tabs.length; t++) {
                main.findViewById(tabs[t]).performClick();
                // Runs the fragment transactions posted by the tab switch before the fragments are
                // counted.
                shadowOf(Looper.getMainLooper()).idle();
                // After tab t exactly t + 1 of the four tab fragments must be present, because
                // each is added on its first visit; any other fragment is skipped.
                int added = 0;
                for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                    if (!(fragment instanceof HomeFragment || fragment instanceof VipFragment
                            || fragment instanceof MallFragment || fragment instanceof MeFragment)) {
                        continue;
                    }
                    added++;
                    // Each counted fragment must be visible exactly when it is of the current
                    // tab's class.
                    assertEquals(fragment + " (role doctor " + doctor + ", tab " + t + ")",
                            fragments[t].isInstance(fragment), fragment.isVisible());
                }
                assertEquals(t + 1, added);
            }
        }
    }
}
