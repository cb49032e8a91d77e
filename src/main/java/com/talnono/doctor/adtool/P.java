/*
 * Wraps one private SharedPreferences file, named by PREFERENCESNAME, behind static typed save/get
 * pairs keyed by the string constants declared here. Each save method opens the file, writes one
 * key through an Editor and commits before returning. Each get method reads the key back and
 * returns a fixed default when the key is absent. clear wipes every key in the file at once, so
 * all values stored through these helpers are lost together. AppApplication reads the current
 * user's type, ids and names through getBool and getString.
 */
package com.talnono.doctor.adtool;

import android.content.Context;
import android.content.SharedPreferences;

public class P {

    /**
     * Every method shares this one file, so a key must always be read with the same type it was
     * saved with; SharedPreferences throws ClassCastException when, say, an int is read with
     * getString.
     */
    public static final String PREFERENCESNAME = "test";    // 保存文件名
    public static final int PREFERENCESMODE = Context.MODE_PRIVATE;
    //存放用户的签名Token
    public static final String SKEY = "skey";
    public static final String ACCOUNT = "account";
    public static final String MOBILE = "mobile";
    public static final String ACTIVE = "active";
    public static final String WELCOME = "welcome";
    public static final String IS_MAIN = "is_main";
    public static final String KeepLogin = "keeplogin";
    /**
     * 用户类型 true 医生|false 店员
     */
    public static final String USER_TYPE = "userType";
    public static final String MANAGER_ID = "manager_id";
    public static final String CLINIC_ID = "clinic_id";
    public static final String CLINIC_TODOCTOR = "clinic_todoctor";
    public static final String DOCTOR_ID = "doctorId";
    public static final String CLINIC_NAME = "clinicName";
    public static final String CLINIC_PHONE = "clinicPhone";
    //诊所头像
    public static final String CLINIC_LOGO = "clinicLogo";
    public static final String TEST = "test";
    /**
     * 医生姓名
     */
    public static final String DoctorName = "doctorname";
    /**
     * 手机号
     */
    public static final String DoctorMobile = "doctormobile";
    /**
     * 资格证号
     */
    public static final String DoctorCheck = "doctorcheck";
    /**
     * 个人简介・・・・・・・
     */
    public static final String DoctorAbout = "doctorabout";
    /**
     * 是否认证
     */
    public static final String DoctorActive = "doctoractive";
    /**
     * 医生头像
     */
    public static final String DoctorPhoto = "doctorphoto";
    /**
     * 地址
     */
    public static final String DoctorAddress = "doctoraddress";
    /**
     * 性别
     */
    public static final String DoctorSex = "doctorSex";

    /**
     * 保存数据
     */
    public static void saveString(Context context, String key, String value) {
        try {
            // Only this save method goes through the application context and catches exceptions; a
            // failure is printed and the value is silently not stored, while the other save
            // methods let exceptions propagate.
            SharedPreferences preference = context.getApplicationContext().getSharedPreferences(PREFERENCESNAME, PREFERENCESMODE);
            SharedPreferences.Editor editor = preference.edit();
            editor.putString(key, value);
            // commit writes synchronously on the calling thread, and its boolean success result is
            // ignored here.
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取保存数据
     */

    public static String getString(Context context, String key) {
        SharedPreferences sPreferences = context.getSharedPreferences(PREFERENCESNAME, PREFERENCESMODE);
        // Callers must handle null, which comes back for a key that was never saved or after
        // clear.
        return sPreferences.getString(key, null);
    }

    /**
     * 保存数据
     */
    public static void saveInt(Context context, String key, int value) {
        SharedPreferences preference = context.getSharedPreferences(PREFERENCESNAME, PREFERENCESMODE);
        SharedPreferences.Editor editor = preference.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * 获取保存数据
     */

    public static int getInt(Context context, String key) {
        SharedPreferences sPreferences = context.getSharedPreferences(PREFERENCESNAME, PREFERENCESMODE);
        // The default of 0 means a stored 0 cannot be told apart from a missing key; getLong and
        // getFloat behave the same way.
        return sPreferences.getInt(key, 0);
    }

    /**
     * 保存数据
     */
    public static void saveLong(Context context, String key, long value) {
        SharedPreferences preference = context.getSharedPreferences(PREFERENCESNAME, PREFERENCESMODE);
        SharedPreferences.Editor editor = preference.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * 获取保存数据
     */

    public static long getLong(Context context, String key) {
        SharedPreferences sPreferences = context.getSharedPreferences(PREFERENCESNAME, PREFERENCESMODE);
        return sPreferences.getLong(key, 0);
    }

    /**
     * 保存数据
     */
    public static void saveFloat(Context context, String key, float value) {
        SharedPreferences preference = context.getSharedPreferences(PREFERENCESNAME, PREFERENCESMODE);
        SharedPreferences.Editor editor = preference.edit();
        editor.putFloat(key, value);
        editor.commit();
    }

    /**
     * 获取保存数据
     */

    public static float getFloat(Context context, String key) {
        SharedPreferences sPreferences = context.getSharedPreferences(PREFERENCESNAME, PREFERENCESMODE);
        return sPreferences.getFloat(key, 0);
    }

    /**
     * 保存数据
     */
    public static void saveBool(Context context, String key, boolean value) {
        SharedPreferences preference = context.getSharedPreferences(PREFERENCESNAME, PREFERENCESMODE);
        SharedPreferences.Editor editor = preference.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * 获取保存数据
     */

    public static boolean getBool(Context context, String key) {
        SharedPreferences sPreferences = context.getSharedPreferences(PREFERENCESNAME, PREFERENCESMODE);
        // False doubles as "never saved", so a missing flag reads the same as one explicitly set
        // to false.
        return sPreferences.getBoolean(key, false);
    }

    /**
     * 清楚所有数据
     */
    public static void clear(Context context) {
        SharedPreferences sPreferences = context.getSharedPreferences(PREFERENCESNAME, PREFERENCESMODE);
        // Removes every key in the file, including the token, user type and ids, not just one
        // entry; AppApplication.logout relies on this to end a session.
        sPreferences.edit().clear().commit();
    }
}
