/*
 * Stand-in for PayTask of the Alipay SDK (com.alipay.sdk.app), which no registry here serves.
 * It is a billing stand-in: there is no Alipay here, so payV2 answers unpaid, the result map the
 * real SDK gives when the user leaves the payment ("resultStatus" 6001). A test may set
 * resultStatus to "9000" (paid) by code among the tests; nothing else sets it.
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** The status payV2 answers with. Only tests set it (e.g. "9000" for paid). */
    public static volatile String resultStatus = "6001";

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Answers the order with a map of "resultStatus", "result" and "memo". An empty order fails
     * ("4000"); a screen that is closing has been left ("6001"); otherwise the status is
     * resultStatus, and "result" carries the order only when that status is "9000".
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        String status = resultStatus;
        if (TextUtils.isEmpty(orderInfo)) {
            status = "4000";
        } else if (activity != null && activity.isFinishing()) {
            status = "6001";
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "9000".equals(status) ? orderInfo : "");
        result.put("memo", memoOf(status));
        return result;
    }

    private static String memoOf(String status) {
        switch (status) {
            case "9000":
                return "支付成功";
            case "6001":
                return "用户中途取消";
            case "4000":
                return "订单支付失败";
            default:
                return "支付结果未知";
        }
    }
}
