package com.talnono.doctor.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.talnono.doctor.Backend;
import com.talnono.doctor.R;
import com.talnono.doctor.adtool.P;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.ui.MainActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start of the app: the launcher's welcome pages, their last button, and the role choice.
 */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    @Before
    public void setUp() {
        Backend.enableClicks();
    }

    private ViewPager pager(Activity welcome) {
        return (ViewPager) welcome.findViewById(R.id.ac_welcome_viewPager);
    }

    /** The page view of welcome page index (0-based). */
    private View page(Activity welcome, int index) {
        return ((android.support.v4.app.FragmentPagerAdapter) pager(welcome).getAdapter()).getItem(index).getView();
    }

    private Activity startWelcome() {
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return welcome;
    }

    /** Pages to the last welcome page and taps its button; returns the Intent it started. */
    private Intent tapLastPageButton(Activity welcome) {
        pager(welcome).setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager(welcome).getCurrentItem());
        View enter = page(welcome, 2).findViewById(R.id.fg_welcome_enter);
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();
        assertTrue(welcome.isFinishing());
        return shadowOf(welcome).getNextStartedActivity();
    }

    /** Chooses a role on the role screen; returns the Intent started after the delay. */
    private Intent chooseRole(int buttonId) {
        Activity check = Robolectric.buildActivity(CheckUserTypeActivity.class).setup().get();
        check.findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(check.isFinishing());
        return shadowOf(check).getNextStartedActivity();
    }

    @Test
    public void launcherStartsWithAppApplicationOnFirstPage() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AppApplication);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
        assertEquals(WelcomeActivity.class.getName(), info.activityInfo.name);

        Activity welcome = startWelcome();
        assertEquals(3, pager(welcome).getAdapter().getCount());
        assertEquals(0, pager(welcome).getCurrentItem());
        View first = page(welcome, 0);
        assertEquals(app.getString(R.string.welcome_page1), ((TextView) first.findViewById(R.id.fg_welcome_text)).getText().toString());
        assertEquals(View.GONE, first.findViewById(R.id.fg_welcome_enter).getVisibility());
    }

    @Test
    public void lastPageButtonOpensRoleScreen() {
        Intent next = tapLastPageButton(startWelcome());
        assertEquals(CheckUserTypeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void lastPageButtonOpensMainWhenKeepLogin() {
        P.saveBool(RuntimeEnvironment.getApplication(), P.KeepLogin, true);
        Intent next = tapLastPageButton(startWelcome());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void choosingDoctorSavesDoctorAndOpensLogin() {
        Intent next = chooseRole(R.id.ac_check_doctor);
        assertTrue(P.getBool(RuntimeEnvironment.getApplication(), P.USER_TYPE));
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void choosingManagerSavesManagerAndOpensLogin() {
        P.saveBool(RuntimeEnvironment.getApplication(), P.USER_TYPE, true);
        Intent next = chooseRole(R.id.ac_check_admin);
        assertFalse(P.getBool(RuntimeEnvironment.getApplication(), P.USER_TYPE));
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
