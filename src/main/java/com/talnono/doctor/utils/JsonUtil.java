/*
 * Static helpers that convert between objects and JSON strings with Gson or org.json, and read
 * success flags from server replies. Parse failures never propagate: json2Object yields null, and
 * both success checks yield false.
 */
package com.talnono.doctor.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.ResponseBody;
import retrofit2.Response;

public class JsonUtil {

    /**
     * 把json对象转化为json字符串
     *
     * @param object
     * @return
     */
    public static String object2Json(Object object) {
        Gson gson = new Gson();
        return gson.toJson(object);
    }

    /**
     * 将json字符串转换为指定type类型的json对象
     *
     * @param json
     * @param type
     * @return
     */
    public static Object json2Object(String json, Type type) {
        // Any Gson exception, such as malformed JSON, is logged as a warning and turned into null.
        // Callers must null-check the result and cast it to the type they asked for.
        Gson gson = new GsonBuilder().create();
        try {
            return gson.fromJson(json, type);
        } catch (Exception e) {
            Log.w("json2Object", e.toString());
            return null;
        }
    }

    public static String map2Json(Map<String, String> requestParams) {
        JSONObject jsonObj = new JSONObject(requestParams);
        return jsonObj.toString();
    }

    //获取单个request
    public static String map2SingleArray(Map<String, String> requestParams) {
        // Wraps the one object in a JSON array, so {"a":"1"} becomes [{"a":"1"}].
        return "[" + map2Json(requestParams) + "]";
    }

    public static boolean isSuccess(String obj){
        boolean flag = false;
        try {
            JSONObject jsonObject = new JSONObject(obj);
            // Expects {"data":{"is_success":...}}. A missing key, a non-object data value or bad
            // JSON throws JSONException, and the flag stays false.
            flag = jsonObject.getJSONObject("data").getBoolean("is_success");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return flag;
    }

    // A refused request still comes with HTTP 200, but with a non-zero "code".
    public static boolean isCodeSuccess(Response<ResponseBody> response) {
        try {
            // string() consumes the OkHttp body, so it cannot be read again after this check. A
            // null body, bad JSON or a missing code all land in the catch and give false.
            return new JSONObject(response.body().string()).getInt("code") == 0;
        } catch (Exception e) {
            return false;
        }
    }
}
