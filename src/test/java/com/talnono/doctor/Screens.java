package com.talnono.doctor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.talnono.doctor.adtool.P;
import com.talnono.doctor.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The tests' shared ways to walk the screens: open them, read and type, tap lists, pickers and tabs. */
public final class Screens {

    /** A plain host for fragments that no screen of the app hosts. */
    public static class HostActivity extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }

    /** The screens opened since Backend.reset(), for closeScreens(). */
    public static final List<ActivityController<? extends Activity>> OPENED = new ArrayList<>();

    private Screens() {
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Intent intent(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** What LoginUtil keeps for the seeded doctor 101, or manager 201 of clinic 11, without logging in. */
    public static void loginAs(boolean doctor) {
        Context app = RuntimeEnvironment.getApplication();
        P.clear(app);
        P.saveBool(app, P.USER_TYPE, doctor);
        if (doctor) {
            P.saveString(app, P.DOCTOR_ID, "101");
            P.saveString(app, P.MOBILE, Backend.DOCTOR_MOBILE);
            P.saveString(app, P.ACTIVE, "1");
            P.saveString(app, P.DoctorName, "王医生");
            P.saveString(app, P.DoctorMobile, Backend.DOCTOR_MOBILE);
        } else {
            P.saveString(app, P.ACCOUNT, "yangguang");
            P.saveString(app, P.IS_MAIN, "1");
            P.saveString(app, P.CLINIC_ID, "11");
            P.saveString(app, P.MANAGER_ID, "201");
            P.saveString(app, P.CLINIC_NAME, "阳光口腔诊所");
            // The doctor picked on the manager's doctor list (CaseListClinicActivity).
            P.saveString(app, P.CLINIC_TODOCTOR, "101");
        }
    }

    /**
     * Starts the screen (closed by closeScreens()) and runs the main looper once. As on a device,
     * the screen gets its own copy of the Intent (parcelled), not the sender's extras objects.
     */
    public static <T extends Activity> T open(Intent intent, Class<T> screen) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent delivered = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        ActivityController<T> controller = Robolectric.buildActivity(screen, delivered).setup();
        OPENED.add(controller);
        idle();
        return controller.get();
    }

    /** The Intent the activity started last (waiting for it), checked for its screen. */
    public static Intent started(Activity from, Class<? extends Activity> screen) {
        Backend.until(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The screen the activity started last, opened. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        return open(started(from, screen), screen);
    }

    /** Taps the view and opens the screen it starts from that activity. */
    public static <T extends Activity> T click(View view, Activity from, Class<T> screen) {
        view.performClick();
        return next(from, screen);
    }

    /** Taps the view of that id in a tab of the main screen and opens the screen it starts. */
    public static <T extends Activity> T click(View tab, int id, Class<T> screen) {
        return click(tab.findViewById(id), (Activity) tab.getContext(), screen);
    }

    /** Lets the answers of requests already sent arrive (for those whose effect shows no sooner). */
    public static void settle() {
        long end = System.currentTimeMillis() + 500;
        Backend.until(() -> System.currentTimeMillis() > end);
    }

    /** Destroys the screens opened since the last reset (so that none stays subscribed to EventBus). */
    public static void closeScreens() {
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            if (!OPENED.get(i).get().isDestroyed()) {
                OPENED.get(i).pause().stop().destroy();
            }
        }
        OPENED.clear();
    }

    /** For the walks through every screen: the screen started from the Intent, checked to stay open. */
    public static <T extends Activity> T stays(Class<T> screen, Intent intent) {
        T activity = open(intent, screen);
        assertFalse(screen.getSimpleName() + " finished at once", activity.isFinishing());
        return activity;
    }

    public static <T extends Activity> T stays(Class<T> screen) {
        return stays(screen, intent(screen));
    }

    /** The view of that id under root, checked to be shown. */
    public static View shown(View root, int id) {
        View view = root.findViewById(id);
        assertTrue(root.getResources().getResourceEntryName(id) + " not shown", view != null && view.isShown());
        return view;
    }

    public static View shown(Activity activity, int id) {
        return shown(activity.getWindow().getDecorView(), id);
    }

    public static void assertTitle(Activity activity, String title) {
        assertEquals(title, text(shown(activity, R.id.title_text)));
    }

    /**
     * For the walks through every screen: starts it, lets its first requests answer, checks that it
     * is still open and that the view with this id shows (with this text unless null), closes it.
     */
    public static Activity opens(Intent intent, int firstViewId, String text) {
        ActivityController<? extends Activity> controller;
        try {
            controller = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        Activity activity = controller.get();
        String screen = activity.getClass().getSimpleName();
        assertFalse(screen + " closed itself", activity.isFinishing());
        View first = activity.findViewById(firstViewId);
        assertTrue(screen + ": first view not shown", first != null && first.isShown());
        if (text != null) {
            assertEquals(screen, text, text(first));
        }
        controller.pause().stop().destroy();
        return activity;
    }

    /** Hosts the fragment in a HostActivity; returns its view. */
    public static View host(Fragment fragment) {
        HostActivity host = open(intent(HostActivity.class), HostActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment.getView();
    }

    /** Taps a tab of the main screen (R.id.mMainWorkRb ... mMainInfoRb); returns the view it shows. */
    public static View tab(MainActivity main, int radioId) {
        main.findViewById(radioId).performClick();
        idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no tab shown");
    }

    /** Taps the work tab's entry tile of that name. */
    public static void tapTile(MainActivity main, String name) {
        RecyclerView entries = main.findViewById(R.id.fg_home_rv);
        View tile = null;
        for (int p = 0; tile == null && p < entries.getAdapter().getItemCount(); p++) {
            entries.scrollToPosition(p);
            idle();
            tile = find(entries, v -> v instanceof TextView && name.equals(text(v)));
        }
        while (tile.getId() != R.id.item_home_button) {
            tile = (View) tile.getParent();
        }
        tile.performClick();
    }

    /** The first view under that one (itself included) that matches, or null. */
    public static View find(View view, Predicate<View> matches) {
        if (matches.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), matches);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    public static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    public static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    public static String text(Dialog dialog, int id) {
        return text(dialog.findViewById(id));
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Clicks the view and waits for a new toast with that text. */
    public static void clickForToast(View view, String expected) {
        int before = ShadowToast.shownToastCount();
        view.performClick();
        Backend.until(() -> ShadowToast.shownToastCount() > before && expected.equals(toast()));
    }

    /** The dialog shown last, checked to be showing. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        return dialog;
    }

    /** Taps the row at that index of the picker dialog shown last, then its confirm button. */
    public static void pick(int index) {
        Dialog picker = ShadowDialog.getLatestDialog();
        ((ViewGroup) picker.findViewById(R.id.stub_picker_list)).getChildAt(index).performClick();
        picker.findViewById(R.id.stub_picker_confirm).performClick();
        idle();
    }

    /** The rows of an LRecyclerView (no header or footer). */
    public static int rows(RecyclerView list) {
        LRecyclerViewAdapter adapter = (LRecyclerViewAdapter) list.getAdapter();
        int rows = 0;
        for (int p = 0; p < adapter.getItemCount(); p++) {
            rows += adapter.isItemPosition(p) ? 1 : 0;
        }
        return rows;
    }

    /** The row at that index (0 = first, past the headers) of an LRecyclerView, scrolled into view. */
    public static View row(RecyclerView list, int index) {
        LRecyclerViewAdapter adapter = (LRecyclerViewAdapter) list.getAdapter();
        int position = index;
        for (int p = 0; !adapter.isItemPosition(p); p++) {
            position++;
        }
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Scrolls to the end of the list and lets it rest there, as a user does to load the next page. */
    public static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }
}
