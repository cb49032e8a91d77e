/*
 * Keeps one SQLite helper for the current chat user and writes contact rows through it. The first
 * saveContact builds the helper and names the file after ChatHelper's current user name at that
 * moment, so user "abc" gets "abc_chat.db". closeDB drops the helper, and the next save opens the
 * file of whoever is current then. Both public methods lock the manager, so a save never runs on a
 * helper that is being closed.
 */
package com.talnono.doctor.chat.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.talnono.doctor.chat.ChatHelper;

/**
 * The chat's local database, one file per chat user ("<user>_chat.db"). It opens on first use for
 * the current chat user; closeDB closes it, so the next user opens their own file.
 */
public class ChatDBManager {

    private static final int DATABASE_VERSION = 1;
    static final String TABLE_CONTACT = "contact";
    static final String COLUMN_USERNAME = "username";
    static final String COLUMN_NICK = "nick";
    static final String COLUMN_AVATAR = "avatar";

    /**
     * Built when the class loads, so getInstance never returns null.
     */
    private static ChatDBManager dbMgr = new ChatDBManager();
    private ChatDBOpenHelper dbHelper;

    private ChatDBManager() {
    }

    public static synchronized ChatDBManager getInstance() {
        return dbMgr;
    }

    /**
     * 保存（或更新）一个联系人的昵称和头像
     */
    public synchronized void saveContact(String username, String nick, String avatar) {
        SQLiteDatabase db = getHelper().getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMN_USERNAME, username);
        values.put(COLUMN_NICK, nick);
        values.put(COLUMN_AVATAR, avatar);
        // username is the primary key, so replace overwrites any existing row for that user
        // instead of adding a second one.
        db.replace(TABLE_CONTACT, null, values);
    }

    /**
     * 关闭当前用户的聊天数据库
     */
    public synchronized void closeDB() {
        if (dbHelper != null) {
            dbHelper.close();
            // Clearing the field makes getHelper build a fresh helper; otherwise the closed helper
            // would be reused under the old user's file name.
            dbHelper = null;
        }
    }

    /**
     * Called only from saveContact, which already holds the manager's lock.
     */
    private ChatDBOpenHelper getHelper() {
        if (dbHelper == null) {
            ChatHelper chatHelper = ChatHelper.getInstance();
            dbHelper = new ChatDBOpenHelper(chatHelper.getAppContext(), chatHelper.getCurrentUsernName() + "_chat.db");
        }
        return dbHelper;
    }

    private static class ChatDBOpenHelper extends SQLiteOpenHelper {

        ChatDBOpenHelper(Context context, String name) {
            super(context, name, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE_CONTACT + " ("
                    + COLUMN_USERNAME + " TEXT PRIMARY KEY, "
                    + COLUMN_NICK + " TEXT, "
                    + COLUMN_AVATAR + " TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Version 1 is the only schema so far: an older file is rebuilt.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_CONTACT);
            onCreate(db);
        }
    }
}
