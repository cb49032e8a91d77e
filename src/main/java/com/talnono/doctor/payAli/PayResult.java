/*
 * Copies resultStatus and result out of the map that Alipay's payV2 returns. A null map leaves
 * both fields null, and a missing key gives null, as Map.get does.
 */
package com.talnono.doctor.payAli;

import java.util.Map;

/**
 * 支付宝payV2的同步返回结果：resultStatus（"9000"为支付成功）、result
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    /**
     * @return the resultStatus
     */
    public String getResultStatus() {
        return resultStatus;
    }

    /**
     * @return the result
     */
    public String getResult() {
        return result;
    }
}
