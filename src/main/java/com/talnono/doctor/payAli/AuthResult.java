/*
 * Builds the Alipay auth result from the SDK's raw map. resultStatus is copied as it is, and
 * result_code and auth_code are picked out of the result string. Anything not found stays null.
 */
package com.talnono.doctor.payAli;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权结果：resultStatus（"9000"为成功），以及result串
 * （"success=true&result_code=200&auth_code=..."）中的result_code、auth_code
 */
public class AuthResult {

    private String resultStatus;
    private String resultCode;
    private String authCode;

    /**
     * @param removeBrackets 为true时去掉result串中各值两端的引号，如 auth_code="abc" 取 abc
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        // An empty result still keeps the resultStatus read above; only the two codes stay null.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // Each pair is cut at its first '=', so a value may hold more '=' signs: "auth_code=a=b"
        // gives "a=b". Pairs without '=' are skipped.
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String name = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            if (removeBrackets) {
                value = removeBrackets(value);
            }
            if (TextUtils.equals(name, "result_code")) {
                resultCode = value;
            } else if (TextUtils.equals(name, "auth_code")) {
                authCode = value;
            }
        }
    }

    private static String removeBrackets(String value) {
        // Both ends must be quotes and the length at least two, so a lone quote is left unchanged.
        if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
            return value.substring(1, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
