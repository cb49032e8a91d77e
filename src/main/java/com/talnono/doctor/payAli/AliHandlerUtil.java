/*
 * Turns payment and authorization results that arrive as Handler messages into toasts and app-wide
 * events. A caller posts a Message to the Handler from getmHandler, with a flag in what and a Map
 * of result strings in obj. handleMessage wraps the map in PayResult or AuthResult and branches on
 * its status. The Dialog passed to the constructor is optional and is dismissed only after a
 * successful payment.
 */
package com.talnono.doctor.payAli;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.utils.MessageEvent;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AliHandlerUtil {
    /**
     * Created by initHandler from both constructors. The no-argument Handler constructor binds to
     * the current thread's Looper, so build this object on a thread that has one, normally the
     * main thread.
     */
    private Handler mHandler;
    private Dialog dialog;

    public AliHandlerUtil(Dialog dialog) {
        this.dialog = dialog;
        initHandler();
    }

    public AliHandlerUtil() {
        initHandler();
    }

    public Handler getmHandler() {
        return mHandler;
    }

    @SuppressLint("HandlerLeak")
    private void initHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case SDK_PAY_FLAG: {
                        // The cast assumes the sender put a Map<String, String> in obj; any other
                        // type fails here with ClassCastException.
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        /**
                         * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                         */
                        String resultInfo = payResult.getResult();//同步返回需要验证的信息
                        String resultStatus = payResult.getResultStatus();
                        Log.v("ali_info", "---------resultInfo--------" + resultInfo + "\n" + resultStatus);
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            Toast.makeText(AppApplication.applicationContext, "支付成功", Toast.LENGTH_SHORT).show();
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        } else {
                            Toast.makeText(AppApplication.applicationContext, "支付失败", Toast.LENGTH_SHORT).show();
                        }
                        // Both events are posted whatever the outcome, so listeners refresh the
                        // order list and close the current screen after a failed payment too.
                        EventBus.getDefault().post(new MessageEvent("updateOrderList"));
                        EventBus.getDefault().post(new MessageEvent("closeThis"));
                        break;
                    }
                    case SDK_AUTH_FLAG: {
                        AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                        String resultStatus = authResult.getResultStatus();
                        // 判断resultStatus 为“9000”且result_code
                        // 为“200”则代表授权成功
                        if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                            Toast.makeText(AppApplication.applicationContext,
                                    "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                        } else {
                            // 其他状态值则为授权失败
                            Toast.makeText(AppApplication.applicationContext,
                                    "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                        }
                        break;
                    }
                    // Messages with any other what value are ignored.
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Public so callers can tag payment messages; the auth flag is private, so only this class can
     * name the value that reaches the auth branch.
     */
    public static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
}
