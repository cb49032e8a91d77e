package backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * What the app hands to a billing channel to start paying (a recharge, a denture or a mall
 * order): Alipay's signed order string, or WeChat's pay request. The channels are not here, so
 * nothing gets paid by these.
 */
final class Pay {

    static String alipay(String tradeNo, String amount, String subject) {
        String content = "out_trade_no=" + tradeNo + "&total_amount=" + amount + "&subject=" + subject;
        return content + "&sign=" + md5(content);
    }

    static JsonObject weChat(String tradeNo, String clinicId, String amount) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject pay = new JsonObject();
        pay.addProperty("appid", "wx_doctor_app");
        pay.addProperty("partnerid", "clinic" + clinicId);
        pay.addProperty("prepayid", "wx" + tradeNo);
        pay.addProperty("package", "Sign=WXPay");
        pay.addProperty("noncestr", md5(tradeNo + now).substring(0, 16));
        pay.addProperty("timestamp", now);
        pay.addProperty("sign", md5("prepayid=wx" + tradeNo + "&timestamp=" + now + "&total_fee=" + amount));
        return pay;
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
