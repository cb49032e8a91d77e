package com.talnono.doctor;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.talnono.doctor.adtool.P;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.ui.MainActivity;
import com.talnono.doctor.ui.login.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;

import static org.robolectric.Shadows.shadowOf;

/**
 * Tests' access to the backend stand-in: started in-process on a free port the first time a test
 * asks (once per JVM, or per Robolectric sandbox), with the app pointed at it through the system
 * property doctor.base.url before its first request. Call reset() from @Before.
 */
public final class Backend {

    private static BackendServer server;

    private Backend() {
    }

    /**
     * Starts the stand-in if needed and puts its state back to the seed; forgets the screens an
     * earlier test opened through Screens (Screens.closeScreens() closes those of this one).
     */
    public static synchronized BackendServer reset() {
        enableClicks();
        Screens.OPENED.clear();
        if (server == null) {
            try {
                server = new BackendServer().start(0);
            } catch (IOException e) {
                throw new IllegalStateException("backend stand-in did not start", e);
            }
            System.setProperty("doctor.base.url", "http://127.0.0.1:" + server.port() + "/");
        }
        server.reset();
        return server;
    }

    /**
     * ButterKnife's click listeners drop a click while the re-enabling after an earlier one is
     * still queued on the main looper; a test that ended before it ran would leave clicks off for
     * the next test in the same sandbox.
     */
    public static void enableClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The stand-in's live state, to check what a request changed. */
    public static synchronized JsonObject state() {
        return server.state();
    }

    /** The first record of that kind in the state whose field has that value, or null. */
    public static JsonObject record(String kind, String field, String value) {
        for (JsonElement e : state().getAsJsonArray(kind)) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && value.equals(v.getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The code the stand-in last "sent" to that mobile. */
    public static String smsCode(String mobile) {
        String code = null;
        for (JsonElement e : state().getAsJsonArray("sms_codes")) {
            if (mobile.equals(e.getAsJsonObject().get("mobile").getAsString())) {
                code = e.getAsJsonObject().get("code").getAsString();
            }
        }
        if (code == null) {
            throw new AssertionError("no code sent to " + mobile);
        }
        return code;
    }

    /**
     * Runs the main looper (where the app's callbacks land) until the condition holds; fails after
     * about 20 seconds (a loaded machine is slow).
     */
    public static void until(BooleanSupplier condition) {
        for (int i = 0; !condition.getAsBoolean(); i++) {
            if (i == 1000) {
                throw new AssertionError("condition not met within 20 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Seeded accounts (stubs/server/seed.json). */
    public static final String DOCTOR_MOBILE = "13800000001";
    public static final String MANAGER_ACCOUNT = "13900000001";
    public static final String PASSWORD = "123456";

    /**
     * Logs in through the login screen, as a user would (role chosen, account and password typed,
     * the button clicked), and returns the main screen that it opens, with its work tab shown.
     */
    public static MainActivity login(boolean doctor) {
        return login(doctor, doctor ? DOCTOR_MOBILE : MANAGER_ACCOUNT);
    }

    /** As login(doctor), for another seeded account of the role. */
    public static MainActivity login(boolean doctor, String account) {
        reset();
        P.saveBool(AppApplication.getInstance(), P.USER_TYPE, doctor);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_username)).setText(account);
        ((EditText) login.findViewById(R.id.edt_password)).setText(PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        ShadowActivity shadow = shadowOf(login);
        until(() -> shadow.peekNextStartedActivity() != null);
        Intent main = shadow.getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }
}
