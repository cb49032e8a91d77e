/*
 * Builds request signatures by joining parameters as key=value pairs separated by &, in the key
 * order StringUtil.sortOfString returns, appending a fixed salt string and hashing the result with
 * md5 into lowercase hex. getMdKey skips null values, while getMdkeyDoctorIdLast turns them into 0
 * and moves doctor_id to the end.
 */
package com.talnono.doctor.http;

import android.util.Log;

import com.talnono.doctor.utils.StringUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.Map;

/**
 * 请求参数加密
 */

public class Encrypted {


    public static String getMdKey(Map<String, Object> paramsMap) {
        String[] keyArray = new String[]{};
        // Passing an empty array lets toArray allocate an array of the right size.
        keyArray = paramsMap.keySet().toArray(keyArray);
        keyArray = StringUtil.sortOfString(keyArray);
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < keyArray.length; i++) {
            String key = keyArray[i];
            Object value = paramsMap.get(key);
            if (value != null) {//跳过null值参数
                try {
                    sb.append(key).append("=");
                    boolean isEncode = false;
                    // isEncode is set to false just above, so values are appended as
                    // String.valueOf renders them, not URL-encoded.
                    if (isEncode) {
                        value = URLEncoder.encode(String.valueOf(value), "UTF-8");
                    }
                    sb.append(value).append("&");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        String paramsString = sb.toString();
        if (paramsString.length() > 1) {
            // This drops the trailing &, so keys a=1 and b=2 turn a=1&b=2& into a=1&b=2; when
            // every value is null the string stays empty and only the salt is hashed.
            paramsString = paramsString.substring(0, paramsString.length() - 1);
        }
        String mdkey = md5(paramsString + "MD5_SALT_PLACEHOLDER");
        return mdkey;
    }


    /**
     * 按key排序拼接参数并签名，doctor_id放在最后
     */
    public static String getMdkeyDoctorIdLast(Map<String, Object> paramsMap) {
        String[] keyArray = new String[]{};
        keyArray = paramsMap.keySet().toArray(keyArray);
        keyArray = StringUtil.sortOfString(keyArray);
        StringBuffer sb = new StringBuffer();
        String md5 = "";
        boolean haveDoctor = false;
        Object o = "";
        for (int i = 0; i < (keyArray.length); i++) {
            String key = keyArray[i];
            Object value = paramsMap.get(key);
            // doctor_id is held back only when other keys exist, so a map holding only doctor_id
            // signs it in place.
            if (key.equals("doctor_id") && keyArray.length > 1) {
                haveDoctor = true;
                o = value;
                continue;
            }
            if (value == null) {
                value = "0";
            }
            sb.append(key).append("=").append(value).append("&");
            // For example, keys a, doctor_id and x with values 1, 7 and 3 give a=1&, then x=3&,
            // then doctor_id=7& at the last index, which is signed as a=1&x=3&doctor_id=7 plus the
            // salt.
            if (i == keyArray.length - 1) {
                if (haveDoctor) {
                    haveDoctor = false;
                    sb.append("doctor_id").append("=").append(o).append("&");
                }
            }
            md5 = sb.toString();
            Log.i("key", key);
            Log.i("value", value.toString());

        }
        return md5(md5.subSequence(0, md5.length() - 1) + "MD5_SALT_PLACEHOLDER");
    }


    /**
     * 计算字符串的MD5摘要（十六进制小写）
     */
    public static String md5(String txt) {
        String s = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(txt.getBytes("UTF-8"));
            StringBuffer buf = new StringBuffer();
            for (byte b : md.digest()) {

                // Masking with 0xff turns negative bytes into 0 to 255, so each byte prints as
                // exactly two hex digits, giving 32 characters; any exception leaves the result
                // null.
                buf.append(String.format("%02x", b & 0xff));
            }
            s = buf.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }


}
