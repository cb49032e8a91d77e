package com.talnono.doctor.chat;

import android.text.TextUtils;

import com.talnono.doctor.adtool.P;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.chat.db.ChatDBManager;

/**
 * Profile (nick, avatar) of the current chat user, taken from the logged-in account: the doctor's
 * name and photo, or the clinic's name and logo; the chat user name while none is saved yet.
 */
public class UserProfileManager {

    /**
     * 在后台线程读取当前用户资料，存入聊天数据库，并设置AppApplication.currentUserNick
     */
    public void asyncGetCurrentUserInfo() {
        final String username = ChatHelper.getInstance().getCurrentUsernName();
        if (TextUtils.isEmpty(username)) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                loadCurrentUserInfo(username);
            }
        }, "asyncGetCurrentUserInfo").start();
    }

    private synchronized void loadCurrentUserInfo(String username) {
        AppApplication app = AppApplication.getInstance();
        String nick;
        String avatar;
        if (AppApplication.isDoctor()) {
            nick = P.getString(app, P.DoctorName);
            avatar = P.getString(app, P.DoctorPhoto);
        } else {
            nick = P.getString(app, P.CLINIC_NAME);
            avatar = P.getString(app, P.CLINIC_LOGO);
        }
        if (TextUtils.isEmpty(nick)) {
            nick = username;
        }
        ChatDBManager.getInstance().saveContact(username, nick, avatar);
        AppApplication.currentUserNick = nick;
    }

    /**
     * 退出登录时清除
     */
    synchronized void reset() {
        AppApplication.currentUserNick = "";
    }
}
