/*
 * Stand-in for JPushInterface of the JPush SDK (cn.jpush.android.api), which no registry here
 * serves. There is no push server: init gives this install a registration id, made once and kept
 * in preferences; getRegistrationID reads it ("" before init).
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.security.SecureRandom;

public class JPushInterface {

    private static final String PREFS = "jpush";
    private static final String KEY_ID = "registration_id";
    private static boolean debug;

    /** With debug on, init logs the registration id. */
    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    public static synchronized void init(Context context) {
        SharedPreferences prefs = prefs(context);
        String id = prefs.getString(KEY_ID, "");
        if (id.isEmpty()) {
            // 19 hexadecimal digits, random for each install.
            SecureRandom random = new SecureRandom();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 19; i++) {
                sb.append(Character.forDigit(random.nextInt(16), 16));
            }
            id = sb.toString();
            prefs.edit().putString(KEY_ID, id).apply();
        }
        if (debug) {
            Log.d("JPush", "registration id: " + id);
        }
    }

    public static String getRegistrationID(Context context) {
        return prefs(context).getString(KEY_ID, "");
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
