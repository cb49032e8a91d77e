/*
 * Runs the me tab's jobs under Robolectric: profile and version, update check, balance and its
 * details, recharge, payment password, safety settings, housekeeper and coupons. Most tests log in
 * as the seeded manager and open the me tab. Then they click through the `Screens` helpers and
 * wait on `Backend.until` for toasts, dialogs or loaded text. State is read and changed through
 * `Backend.state()` or `Backend.record()`, for example by removing the manager's mobile or a
 * payment password before a screen loads, and assertions check what the app wrote back. Two
 * screens are reached through private fields, read by reflection with the `field` helper.
 */
package com.talnono.doctor.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.talnono.doctor.Backend.smsCode;
import static com.talnono.doctor.Screens.click;
import static com.talnono.doctor.Screens.clickForToast;
import static com.talnono.doctor.Screens.intent;
import static com.talnono.doctor.Screens.open;
import static com.talnono.doctor.Screens.pick;
import static com.talnono.doctor.Screens.scrollToEnd;
import static com.talnono.doctor.Screens.settle;
import static com.talnono.doctor.Screens.tab;
import static com.talnono.doctor.Screens.text;
import static com.talnono.doctor.Screens.toast;
import static com.talnono.doctor.Screens.type;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talnono.doctor.Backend;
import com.talnono.doctor.R;
import com.talnono.doctor.adtool.P;
import com.talnono.doctor.eBean.balance.BalanceDetailedBean;
import com.talnono.doctor.ui.MainActivity;
import com.talnono.doctor.ui.login.ForgetActivity;
import com.talnono.doctor.ui.me.account.AccountDetailedAdapter;
import com.talnono.doctor.ui.me.balance.BalanceActivity;
import com.talnono.doctor.ui.me.balance.BalanceDetailedActivity;
import com.talnono.doctor.ui.me.balance.BalanceRechargeActivity;
import com.talnono.doctor.ui.me.balance.PayPwdActivity;
import com.talnono.doctor.ui.me.safety.SafetyMobileActivity;
import com.talnono.doctor.ui.me.safety.SafetyPassActivity;
import com.talnono.doctor.ui.me.safety.SafetySetActivity;
import com.talnono.doctor.ui.me.safety.SecretSecurityActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The jobs of the me tab, each started where the user starts it: the me tab of the
 * main screen after logging in, then the screens it opens, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest {

    /**
     * Resets the shared state before each test, because tests remove or change records such as the
     * manager's mobile and the clinic's balance.
     */
    @Before
    public void setUp() {
        Backend.reset();
    }

    // ---- helpers ----------------------------------------------------------------------------

    /** Logs in as the seeded manager and opens the me tab. */
    private static View managerMeTab() {
        // `login(false)` selects the manager account; its me tab shows the balance and housekeeper
        // entries that the doctor's tab hides.
        return tab(Backend.login(false), R.id.mMainInfoRb);
    }

    /** Types into the payment password box (its EditText lies over the cells). */
    private static void typePayPassword(PayPwdActivity screen, String digits) {
        // The box has six cells, so fewer than six digits counts as no password at all.
        ViewGroup box = screen.findViewById(R.id.ac_pay_pwd_edit);
        ((EditText) box.getChildAt(1)).setText(digits);
    }

    private static JsonObject manager() {
        // Reads the first record of the state's "managers" array; tests change it in place and the
        // app sees the change on its next request.
        return Backend.state().getAsJsonArray("managers").get(0).getAsJsonObject();
    }

    private static JsonObject clinic() {
        // The first clinic record holds the balance and payment password that the balance screens
        // read and write.
        return Backend.state().getAsJsonArray("clinics").get(0).getAsJsonObject();
    }

    /**
     * Reads a private field through `getDeclaredField` on the runtime class of `owner`. A field
     * inherited from a superclass is therefore not found, and the test fails with an
     * `AssertionError`.
     */
    private static Object field(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The types of the account detail rows on screen. */
    private static List<String> rowTypes(BalanceDetailedActivity details) {
        List<String> types = new ArrayList<>();
        // Reads the adapter's data list instead of the RecyclerView's children, so rows that have
        // scrolled off screen are still counted.
        for (BalanceDetailedBean bean : ((AccountDetailedAdapter) field(details, "adapter")).getDataList()) {
            types.add(bean.getType());
        }
        return types;
    }

    // ---- jobs -------------------------------------------------------------------------------

    @Test
    public void meTabOfEachRoleWithVersionCallAndProfile() {
        MainActivity main = Backend.login(true);
        // The doctor's name is saved to preferences after an asynchronous load; the me tab is
        // opened only once it is present.
        Backend.until(() -> P.getString(main, P.DoctorName) != null);
        View me = tab(main, R.id.mMainInfoRb);
        assertEquals("王医生", text(me, R.id.tv_name));
        assertEquals("V 1.0", text(me, R.id.fg_me_update));
        assertTrue(me.findViewById(R.id.fg_me_pai).isShown());
        assertFalse(me.findViewById(R.id.fg_me_account_balance).isShown());

        me.findViewById(R.id.ll_call_phone).performClick();
        // The call row starts an activity whose data is a tel: URI for the listed service number.
        assertEquals("tel:4000000000", shadowOf(main).getNextStartedActivity().getDataString());

        MeInfoActivity profile = click(me, R.id.lay_me_info, MeInfoActivity.class);
        assertEquals("王医生", text(profile, R.id.tv_name));
        assertEquals("110310000012345", text(profile, R.id.tv_card));
        assertEquals("13800000001", text(profile, R.id.tv_phone));
        assertEquals("从事口腔修复与种植十余年", text(profile, R.id.tv_indroduce));
        assertEquals("男", text(profile, R.id.tv_sex));
        // Changing the record alone does not update the profile already open. A new `MainActivity`
        // is built so the profile loads again, and the wait is on the sex preference it saves.
        Backend.record("doctors", "id", "101").addProperty("sex", "0");
        MainActivity hers = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.until(() -> "0".equals(P.getString(hers, "doctorSex")));
        // A stored sex of "0" is shown as the female label on a newly opened profile.
        assertEquals("女", text(click(tab(hers, R.id.mMainInfoRb), R.id.lay_me_info, MeInfoActivity.class), R.id.tv_sex));

        MainActivity clinicMain = Backend.login(false);
        // The manager's tab shows the clinic name, saved under a different preference key, so the
        // wait is on that key.
        Backend.until(() -> P.getString(clinicMain, P.CLINIC_NAME) != null);
        me = tab(clinicMain, R.id.mMainInfoRb);
        assertEquals("阳光口腔诊所", text(me, R.id.tv_name));
        assertFalse(me.findViewById(R.id.fg_me_pai).isShown());
        assertTrue(me.findViewById(R.id.fg_me_account_balance).isShown());
        assertTrue(me.findViewById(R.id.fg_me_housekeeper).isShown());
    }

    @Test
    public void updateCheckSaysLatestOrOffersTheNewVersion() {
        View me = managerMeTab();
        // With the seeded version the check reports that the app is up to date and offers no
        // dialog.
        clickForToast(me.findViewById(R.id.fg_me_update_lay), "当前已是最新版本");

        JsonObject version = Backend.state().getAsJsonArray("versions").get(0).getAsJsonObject();
        // Raising the stored version and setting its notes makes the next check offer an update
        // whose message is those notes.
        version.addProperty("version", "2");
        version.addProperty("newContent", "新增账户明细");
        me.findViewById(R.id.fg_me_update_lay).performClick();
        Backend.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("新增账户明细", text(dialog, android.R.id.message));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity main = (Activity) me.getContext();
        // `peekNextStartedActivity` waits without taking the intent, so `getNextStartedActivity`
        // on the next line still returns the download intent.
        Backend.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals("http://127.0.0.1/download/doctor.apk", download.getDataString());
    }

    @Test
    public void balanceNeedsABoundMobileThenShowsAndRefreshes() {
        View me = managerMeTab();
        JsonObject manager = manager();
        // `remove` returns the removed value, which is kept so the mobile can be restored later in
        // the test.
        String mobile = manager.remove("mobile").getAsString();
        BalanceActivity balance = click(me, R.id.fg_me_account_balance, BalanceActivity.class);
        // With no mobile the balance screen closes itself, shows a toast and starts the
        // mobile-binding screen.
        Backend.until(balance::isFinishing);
        assertEquals("请先绑定手机号", toast());
        assertEquals(SafetyMobileActivity.class.getName(),
                shadowOf(balance).getNextStartedActivity().getComponent().getClassName());

        manager.addProperty("mobile", mobile);
        BalanceActivity shown = click(me, R.id.fg_me_account_balance, BalanceActivity.class);
        // The stored balance "5000.00" is shown as a number, giving "5000.0" before the unit.
        Backend.until(() -> text(shown, R.id.ac_account_balance_money).equals("5000.0(元)"));
        clinic().addProperty("balance", "6200.50");
        SwipeRefreshLayout refresh = shown.findViewById(R.id.ac_account_balance_refresh);
        ((SwipeRefreshLayout.OnRefreshListener) field(refresh, "mListener")).onRefresh();
        // "6200.50" is shown as "6200.5", and the spinner is stopped once the refresh returns.
        Backend.until(() -> text(shown, R.id.ac_account_balance_money).equals("6200.5(元)"));
        assertFalse(refresh.isRefreshing());

        // Without a payment password the balance is refused, and the link sets a new one.
        clinic().remove("pay_password");
        ((SwipeRefreshLayout.OnRefreshListener) field(refresh, "mListener")).onRefresh();
        // The same refresh, with the clinic's payment password removed, is answered by a toast
        // instead of a balance.
        Backend.until(() -> "请先设置支付密码".equals(toast()));
        PayPwdActivity pay = click(shown.findViewById(R.id.ac_account_balance_password), shown, PayPwdActivity.class);
        // With no password stored, the password screen opens in set-new mode instead of verify
        // mode.
        assertEquals("设置新支付密码", text(pay, R.id.ac_pay_pwd_btn));
    }

    @Test
    public void accountDetailsPageAndFilterByType() {
        View me = managerMeTab();
        BalanceActivity balance = click(me, R.id.fg_me_account_balance, BalanceActivity.class);
        // On the balance screen the title text opens the account details.
        BalanceDetailedActivity details = click(balance.findViewById(R.id.base_title_text), balance,
                BalanceDetailedActivity.class);
        // The first page holds 10 rows, and scrolling to the end loads 2 more, 12 in all.
        Backend.until(() -> rowTypes(details).size() == 10);
        LRecyclerView list = details.findViewById(R.id.ac_account_detailed_lr);
        scrollToEnd(list);
        Backend.until(() -> rowTypes(details).size() == 12);
        // A second scroll after the last page loads nothing. `settle()` lets pending work finish
        // before the count is checked again.
        scrollToEnd(list);
        settle();
        assertEquals(12, rowTypes(details).size());

        TextView filter = details.findViewById(R.id.base_title_text);
        filter.performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        // Filtering by the second menu entry leaves the two rows of type "0", sets the title to
        // that entry's label and closes the popup.
        menu.getContentView().findViewById(R.id.menu2).performClick();
        Backend.until(() -> rowTypes(details).size() == 2);
        assertEquals("充值", filter.getText().toString());
        assertEquals(Arrays.asList("0", "0"), rowTypes(details));
        assertFalse(menu.isShowing());

        filter.performClick();
        // The third menu entry keeps only type "1" rows, eight of them.
        menu.getContentView().findViewById(R.id.menu3).performClick();
        Backend.until(() -> rowTypes(details).size() == 8);
        assertTrue(rowTypes(details).stream().allMatch("1"::equals));
    }

    @Test
    public void rechargeIsCheckedThenLeftUnpaidByEitherChannel() {
        View me = managerMeTab();
        BalanceActivity balance = click(me, R.id.fg_me_account_balance, BalanceActivity.class);
        BalanceRechargeActivity recharge = click(balance.findViewById(R.id.ac_account_balance_recharge), balance,
                BalanceRechargeActivity.class);
        View confirm = recharge.findViewById(R.id.ac_balance_recharge_confirm);
        // With the amount empty, the first check refuses it before the minimum is checked.
        clickForToast(confirm, "请输入正确金额");
        type(recharge, R.id.ac_balance_recharge_edit, "9999.99");
        clickForToast(confirm, "充值最低额度不应小于一万元");
        // The minimum is checked on the device, since no "recharges" list has been created in the
        // state.
        assertFalse("nothing sent", Backend.state().has("recharges"));

        // Typed on the keyboard: a second dot is left out.
        EditText amount = recharge.findViewById(R.id.ac_balance_recharge_edit);
        amount.setText("");
        InputConnection keyboard = amount.onCreateInputConnection(new EditorInfo());
        // After "12." is committed, a second dot sent as composing text is dropped, so the field
        // still holds "12.".
        keyboard.commitText("12.", 1);
        keyboard.setComposingText(".", 1);
        keyboard.finishComposingText();
        assertEquals("12.", text(amount));
        // The digits before it wiped out: the lone dot is no amount.
        amount.getText().delete(0, 2);
        clickForToast(confirm, "请输入正确金额");

        type(recharge, R.id.ac_balance_recharge_edit, "10000");
        // 10000 passes the checks and creates an order, but the payment itself fails.
        clickForToast(confirm, "支付失败");
        // Switching the channel before the second confirm is what makes the second order's payType
        // differ from the first.
        recharge.findViewById(R.id.ac_balance_recharge_wx).performClick();
        clickForToast(confirm, "未能调起微信支付，充值未完成");

        // Each confirm that passes the checks records one order, so the two attempts give two
        // orders, with payType "1" and then "2".
        JsonArray orders = Backend.state().getAsJsonArray("recharges");
        assertEquals(2, orders.size());
        assertEquals("1", orders.get(0).getAsJsonObject().get("payType").getAsString());
        assertEquals("2", orders.get(1).getAsJsonObject().get("payType").getAsString());
        assertEquals("unpaid", orders.get(1).getAsJsonObject().get("status").getAsString());
        // Neither order was paid, so the balance is unchanged.
        assertEquals("5000.00", clinic().get("balance").getAsString());
    }

    @Test
    public void payPasswordIsCheckedThenReplaced() {
        View me = managerMeTab();
        BalanceActivity balance = click(me, R.id.fg_me_account_balance, BalanceActivity.class);
        PayPwdActivity pay = click(balance.findViewById(R.id.ac_account_balance_password), balance,
                PayPwdActivity.class);
        View button = pay.findViewById(R.id.ac_pay_pwd_btn);
        // Five digits are not a full password and are refused before anything is sent.
        typePayPassword(pay, "66666");
        clickForToast(button, "请输入密码");
        typePayPassword(pay, "111111");
        clickForToast(button, "支付密码错误");
        // A digit deleted after a full entry leaves nothing to send.
        typePayPassword(pay, "666666");
        typePayPassword(pay, "66666");
        clickForToast(button, "请输入密码");
        typePayPassword(pay, "666666");
        // Verifying the stored password switches the button to set-new mode.
        clickForToast(button, "原支付密码验证成功");
        assertEquals("设置新支付密码", text(pay, R.id.ac_pay_pwd_btn));

        // The old password is not set again as the new one: a new one must be typed.
        clickForToast(button, "请输入密码");
        typePayPassword(pay, "135790");
        clickForToast(button, "新支付密码设置成功");
        // The new password is written to the clinic record, and the button goes back to verify
        // mode, where the new password then passes.
        assertEquals("135790", clinic().get("pay_password").getAsString());
        assertEquals("验证原支付密码", text(pay, R.id.ac_pay_pwd_btn));
        typePayPassword(pay, "135790");
        clickForToast(button, "原支付密码验证成功");
    }

    @Test
    public void forgottenPayPasswordIsResetThroughTheBoundMobile() {
        View me = managerMeTab();
        BalanceActivity balance = click(me, R.id.fg_me_account_balance, BalanceActivity.class);
        PayPwdActivity pay = click(balance.findViewById(R.id.ac_account_balance_password), balance,
                PayPwdActivity.class);
        SafetyMobileActivity verify = click(pay.findViewById(R.id.ac_pay_pwd_forget_btn), pay,
                SafetyMobileActivity.class);
        // The bound mobile is filled in from the manager's record and the field is disabled, so
        // only that number can be verified.
        Backend.until(() -> text(verify, R.id.ac_safety_mobile_phone).equals("13900000001"));
        assertFalse(verify.findViewById(R.id.ac_safety_mobile_phone).isEnabled());

        clickForToast(verify.findViewById(R.id.ac_safety_mobile_get), "验证码已发送至手机");
        // `smsCode` reads the code the backend issued for that number, so it must run after the
        // send click.
        type(verify, R.id.ac_safety_mobile_code, smsCode("13900000001"));
        clickForToast(verify.findViewById(R.id.ac_safety_mobile_confirm), "手机号码验证成功，请设置新支付密码");
        assertTrue(verify.isFinishing());
        // Success closes the screen with result code 1001.
        assertEquals(1001, shadowOf(verify).getResultCode());

        // The result is fed back to the password screen against the intent it started for a
        // result. Code 1001 puts it straight into set-new mode without the old password.
        shadowOf(pay).receiveResult(shadowOf(pay).getNextStartedActivityForResult().intent, 1001, null);
        assertEquals("设置新支付密码", text(pay, R.id.ac_pay_pwd_btn));
        typePayPassword(pay, "246802");
        clickForToast(pay.findViewById(R.id.ac_pay_pwd_btn), "新支付密码设置成功");
        assertEquals("246802", clinic().get("pay_password").getAsString());
    }

    @Test
    public void safetySettingsThenShowInForgotPassword() {
        View me = managerMeTab();
        JsonObject manager = manager();
        // Removing the mobile, the security question and answer, and the security password makes
        // the manager start with no safety settings.
        manager.remove("mobile");
        manager.remove("security_question");
        manager.remove("security_answer");
        manager.remove("security_password");
        SafetySetActivity safety = click(me, R.id.fg_me_password, SafetySetActivity.class);

        SafetyMobileActivity bind = click(safety.findViewById(R.id.ac_safety_binding), safety,
                SafetyMobileActivity.class);
        // A 7-digit number is refused before any code is requested.
        type(bind, R.id.ac_safety_mobile_phone, "1390000");
        clickForToast(bind.findViewById(R.id.ac_safety_mobile_confirm), "请输入手机号");
        type(bind, R.id.ac_safety_mobile_phone, "13900000009");
        clickForToast(bind.findViewById(R.id.ac_safety_mobile_get), "验证码已发送至手机");
        type(bind, R.id.ac_safety_mobile_code, smsCode("13900000009"));
        clickForToast(bind.findViewById(R.id.ac_safety_mobile_confirm), "手机绑定成功");
        // Binding writes the number into the manager record that the test holds.
        assertEquals("13900000009", manager.get("mobile").getAsString());

        SecretSecurityActivity question = click(safety.findViewById(R.id.ac_safety_secret_security), safety,
                SecretSecurityActivity.class);
        type(question, R.id.ac_secret_security_answer, "王强");
        // An answer with no question chosen is refused.
        clickForToast(question.findViewById(R.id.ac_secret_security_confirm), "请选择密保问题");
        question.findViewById(R.id.ac_secret_security_problem_layout).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Choosing entry 1 in the question list dialog saves that question with the typed answer.
        pick(1);
        question.findViewById(R.id.ac_secret_security_confirm).performClick();
        Backend.until(() -> manager.has("security_answer"));
        assertEquals("您父亲的姓名是？", manager.get("security_question").getAsString());
        // After saving, a new dialog that is not the question picker is awaited and must be
        // showing.
        Backend.until(() -> ShadowDialog.getLatestDialog() != picker && ShadowDialog.getLatestDialog().isShowing());

        SafetyPassActivity password = click(safety.findViewById(R.id.ac_safety_Safety_password), safety,
                SafetyPassActivity.class);
        // The empty-entry toast is the same text as the field's hint, so it is read from the hint
        // instead of being written in the test.
        clickForToast(password.findViewById(R.id.ac_safety_password_btn),
                ((EditText) password.findViewById(R.id.ac_safety_password_edt)).getHint().toString());
        type(password, R.id.ac_safety_password_edt, "abc123");
        clickForToast(password.findViewById(R.id.ac_safety_password_btn),
                password.getString(R.string.set_up_the_success));
        assertEquals("abc123", manager.get("security_password").getAsString());

        // Once all three safety settings are stored, password recovery for the manager's account
        // shows the mobile, question and password options.
        ForgetActivity forget = open(intent(ForgetActivity.class), ForgetActivity.class);
        type(forget, R.id.ac_forget_main1_edit, "yangguang");
        forget.findViewById(R.id.ac_forget_main1_confirm).performClick();
        Backend.until(() -> forget.findViewById(R.id.ac_forget_two).isShown());
        assertTrue(forget.findViewById(R.id.ac_forget_main2_phone).isShown());
        assertTrue(forget.findViewById(R.id.ac_forget_main2_problem).isShown());
        assertTrue(forget.findViewById(R.id.ac_forget_main2_password).isShown());
        forget.findViewById(R.id.ac_forget_main2_phone).performClick();
        // Choosing the mobile option shows the number bound earlier in this test.
        assertEquals("13900000009", text(forget, R.id.ac_forget_main2_phone_mobile));
    }

    @Test
    public void housekeeperShownAndCalledOrNone() {
        View me = managerMeTab();
        HousekeeperActivity keeper = click(me, R.id.fg_me_housekeeper, HousekeeperActivity.class);
        // The details panel appears once the housekeeper record has loaded.
        Backend.until(() -> keeper.findViewById(R.id.ac_housekeeper_main).isShown());
        assertEquals("业务员 陈晓", text(keeper, R.id.ac_housekeeper_name));
        assertEquals("电话 13600000001", text(keeper, R.id.ac_housekeeper_mobile));
        keeper.findViewById(R.id.ac_housekeeper_call).performClick();
        assertEquals("tel:13600000001", shadowOf(keeper).getNextStartedActivity().getDataString());

        // Removing the only housekeeper makes the next load return none.
        Backend.state().getAsJsonArray("housekeepers").remove(0);
        // The toast count is read first, so the wait ends on a new toast instead of one left from
        // earlier.
        int before = ShadowToast.shownToastCount();
        HousekeeperActivity none = click(me, R.id.fg_me_housekeeper, HousekeeperActivity.class);
        Backend.until(() -> ShadowToast.shownToastCount() > before);
        assertEquals("您还没有管家", toast());
        // With no housekeeper the details panel stays hidden.
        assertFalse(none.findViewById(R.id.ac_housekeeper_main).isShown());
    }

    @Test
    public void couponCodeIsExchangedOnceAndUnknownOrEmptyRefused() {
        View me = managerMeTab();
        CouponAddActivity coupon = click(me, R.id.fg_me_add_coupon, CouponAddActivity.class);
        View exchange = coupon.findViewById(R.id.ac_coupon_TextView);
        // An empty code is refused on the device as malformed.
        clickForToast(exchange, "请输入正确优惠券码");
        type(coupon, R.id.ac_coupon_editText, "YC000X99");
        // An unknown code and a code already used each get their own refusal from the backend.
        clickForToast(exchange, "优惠券码不存在");
        type(coupon, R.id.ac_coupon_editText, "YC500A02");
        clickForToast(exchange, "该优惠券码已被使用");

        type(coupon, R.id.ac_coupon_editText, "YC500A01");
        // A valid code opens a dialog with the amount. The wait checks the money view as well as
        // the dialog, because another dialog could be the latest.
        exchange.performClick();
        Backend.until(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dg_coupon_money) != null);
        assertEquals("500元", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dg_coupon_money))
                .getText().toString());
        // After a successful exchange the code field is cleared.
        assertEquals("", text(coupon, R.id.ac_coupon_editText));
        JsonObject taken = Backend.state().getAsJsonArray("coupons").get(0).getAsJsonObject();
        // The coupon record is assigned to the manager's clinic, id "11", which marks it as used
        // by that clinic.
        assertEquals("11", taken.get("clinic_id").getAsString());
    }
}
