/*
 * Stand-in for EMClient of the Hyphenate chat SDK (com.hyphenate.chat), which no registry here
 * serves. There is no chat server: login checks its arguments and makes that user the current
 * one (kept in preferences once init has run, so it lasts across starts); logout ends it.
 * Callbacks come on the main thread, after the call returns.
 */
package com.hyphenate.chat;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;

public class EMClient {

    /** Error codes given to EMCallBack.onError. */
    public static final int INVALID_USER_NAME = 101;
    public static final int INVALID_PASSWORD = 102;
    public static final int USER_NOT_LOGIN = 201;

    private static final String PREFS = "em_client";
    private static final String KEY_USER = "current_user";
    private static final EMClient INSTANCE = new EMClient();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final EMGroupManager groupManager = new EMGroupManager(this);
    private final EMChatManager chatManager = new EMChatManager(this);
    private SharedPreferences prefs;
    private String currentUser;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /** Keeps the app's context and takes back the user logged in at the last start. */
    public synchronized void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        currentUser = prefs.getString(KEY_USER, null);
    }

    /** Logs the user in (a previous user is logged out); an empty name or password is an error. */
    public void login(String username, String password, final EMCallBack callback) {
        if (TextUtils.isEmpty(username)) {
            fail(callback, INVALID_USER_NAME, "username is empty");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            fail(callback, INVALID_PASSWORD, "password is empty");
            return;
        }
        setCurrentUser(username);
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    /**
     * Logs the current user out. There is no push token here, so unbindToken changes nothing.
     */
    public void logout(boolean unbindToken, final EMCallBack callback) {
        if (currentUser == null) {
            fail(callback, USER_NOT_LOGIN, "no user is logged in");
            return;
        }
        setCurrentUser(null);
        groupManager.clear();
        chatManager.clear();
        if (callback != null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess();
                }
            });
        }
    }

    /** Whether a user is logged in (also one from an earlier start). */
    public synchronized boolean isLoggedInBefore() {
        return currentUser != null;
    }

    /** The logged-in user's name, or null. */
    public synchronized String getCurrentUser() {
        return currentUser;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    /** This user's own preferences, or null before init. */
    synchronized SharedPreferences userPrefs() {
        return prefs;
    }

    private synchronized void setCurrentUser(String user) {
        currentUser = user;
        if (prefs != null) {
            prefs.edit().putString(KEY_USER, user).apply();
        }
    }

    private void fail(final EMCallBack callback, final int code, final String message) {
        if (callback == null) {
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(code, message);
            }
        });
    }
}
