/*
 * Stand-in for WXAPIFactory of the WeChat SDK (com.tencent.mm.sdk.openapi), which no registry
 * here serves. It is a billing stand-in: there is no WeChat app here, so the IWXAPI it makes
 * registers nothing and sends no request (both answer false), and no payment is ever made.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class WXAPIFactory {

    private static final String TAG = "WXAPI";

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new NoWeChat(appId);
    }

    private static final class NoWeChat implements IWXAPI {
        private String appId;

        NoWeChat(String appId) {
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            Log.w(TAG, "WeChat is not installed: app " + appId + " is not registered");
            return false;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (req == null || !req.checkArgs()) {
                Log.w(TAG, "incomplete request for app " + appId + ": not sent");
            } else {
                Log.w(TAG, "WeChat is not installed: request for app " + appId + " not sent");
            }
            return false;
        }
    }
}
