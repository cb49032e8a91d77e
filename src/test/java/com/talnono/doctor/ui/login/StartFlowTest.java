package com.talnono.doctor.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.talnono.doctor.Backend;
import com.talnono.doctor.R;
import com.talnono.doctor.Screens;
import com.talnono.doctor.adtool.P;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start of the app: the launcher's welcome pages and their last button (the role choice:
 * LoginJobsTest).
 */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    @Before
    public void setUp() {
        Backend.reset();
    }

    private ViewPager pager(Activity welcome) {
        return welcome.findViewById(R.id.ac_welcome_viewPager);
    }

    /** The page view of welcome page index (0-based). */
    private View page(Activity welcome, int index) {
        return ((android.support.v4.app.FragmentPagerAdapter) pager(welcome).getAdapter()).getItem(index).getView();
    }

    private Activity startWelcome() {
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Screens.idle();
        return welcome;
    }

    /** Pages to the last welcome page and taps its button; returns the Intent it started. */
    private Intent tapLastPageButton(Activity welcome) {
        pager(welcome).setCurrentItem(2, false);
        Screens.idle();
        assertEquals(2, pager(welcome).getCurrentItem());
        View enter = page(welcome, 2).findViewById(R.id.fg_welcome_enter);
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();
        assertTrue(welcome.isFinishing());
        return shadowOf(welcome).getNextStartedActivity();
    }

    /** A doctor logs in with 保持登录 ticked; returns once the main screen or ActivateDialog opened. */
    private void keepLoginOf(String mobile) {
        P.saveBool(RuntimeEnvironment.getApplication(), P.USER_TYPE, true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.ll_keep_login).performClick();
        LoginJobsTest.submitLogin(login, mobile, Backend.PASSWORD);
    }

    /** The launcher's pages; the last one's button opens the role screen, or the main one when the login is kept. */
    @Test
    public void launcherPagesToTheButtonThatOpensRoleOrMainScreen() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AppApplication);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
        assertEquals(WelcomeActivity.class.getName(), info.activityInfo.name);

        Activity welcome = startWelcome();
        assertEquals(3, pager(welcome).getAdapter().getCount());
        assertEquals(0, pager(welcome).getCurrentItem());
        View first = page(welcome, 0);
        assertEquals(app.getString(R.string.welcome_page1), Screens.text(first, R.id.fg_welcome_text));
        assertEquals(View.GONE, first.findViewById(R.id.fg_welcome_enter).getVisibility());
        assertEquals(CheckUserTypeActivity.class.getName(), tapLastPageButton(welcome).getComponent().getClassName());

        // An inactive doctor who keeps the login and closes the activation is not logged in.
        keepLoginOf("13800000002");
        Dialog activate = ShadowDialog.getLatestDialog();
        activate.findViewById(R.id.dg_activate_close).performClick();
        assertFalse(activate.isShowing());
        assertEquals(CheckUserTypeActivity.class.getName(), tapLastPageButton(startWelcome()).getComponent().getClassName());
        keepLoginOf(Backend.DOCTOR_MOBILE);
        assertEquals(MainActivity.class.getName(), tapLastPageButton(startWelcome()).getComponent().getClassName());
    }
}
