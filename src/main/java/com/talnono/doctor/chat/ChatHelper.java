package com.talnono.doctor.chat;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.talnono.doctor.R;
import com.talnono.doctor.chat.db.ChatDBManager;

/**
 * The app's own helper over the chat client (EMClient): starts the client, keeps the current chat
 * user name and the profile of that user, and logs out of chat.
 */
public class ChatHelper {

    private static final String TAG = "ChatHelper";

    private static ChatHelper instance;

    private Context appContext;
    private String username;
    private UserProfileManager userProManager;

    private ChatHelper() {
    }

    public static synchronized ChatHelper getInstance() {
        if (instance == null) {
            instance = new ChatHelper();
        }
        return instance;
    }

    /**
     * 初始化，在Application.onCreate中调用
     */
    public void init(Context context) {
        appContext = context.getApplicationContext();
        EMClient.getInstance().init(appContext);
        // The user still logged in from the last start, so their chat database opens without a
        // new login.
        username = EMClient.getInstance().getCurrentUser();
    }

    public Context getAppContext() {
        return appContext;
    }

    /**
     * 设置当前聊天用户名（登录前调用）
     */
    public void setCurrentUserName(String username) {
        this.username = username;
    }

    /**
     * 当前聊天用户名，未登录时为null
     */
    public String getCurrentUsernName() {
        return username;
    }

    public synchronized UserProfileManager getUserProfileManager() {
        if (userProManager == null) {
            userProManager = new UserProfileManager();
        }
        return userProManager;
    }

    /**
     * 退出聊天账号
     *
     * @param unbindDeviceToken 是否解绑设备推送
     * @param callback          结果回调，可为null
     */
    public void logout(boolean unbindDeviceToken, final EMCallBack callback) {
        Log.d(TAG, "logout: " + unbindDeviceToken);
        EMClient.getInstance().logout(unbindDeviceToken, new EMCallBack() {

            @Override
            public void onSuccess() {
                Log.d(TAG, "logout: onSuccess");
                reset();
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onProgress(int progress, String status) {
                if (callback != null) {
                    callback.onProgress(progress, status);
                }
            }

            @Override
            public void onError(int code, String error) {
                Log.d(TAG, "logout: onError " + code + ":" + error);
                // The local data of the user goes anyway, so the next login starts clean.
                reset();
                if (callback != null) {
                    callback.onError(code, error);
                }
            }
        });
    }

    /**
     * 退出应用账号时退出聊天（已登录聊天时）；失败时提示
     */
    public void appLogout(final Activity act) {
        if (!EMClient.getInstance().isLoggedInBefore()) {
            // Not logged in to chat: only the local chat data goes.
            reset();
            return;
        }
        logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {
                Log.d(TAG, "appLogout: chat logged out");
            }

            @Override
            public void onProgress(int progress, String status) {
                Log.d(TAG, "appLogout: " + progress + " " + status);
            }

            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "appLogout: " + code + ":" + message);
                // The chat client may answer on its own thread.
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(act.getApplicationContext(), R.string.chat_logout_failed, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * 清除当前用户的聊天数据
     */
    private synchronized void reset() {
        setCurrentUserName(null);
        if (userProManager != null) {
            userProManager.reset();
        }
        ChatDBManager.getInstance().closeDB();
    }
}
