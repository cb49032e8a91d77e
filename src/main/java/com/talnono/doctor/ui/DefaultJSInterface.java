/*
 * Exposes a method that JavaScript in an AgentWeb page can call. Those calls arrive on a WebView
 * background thread, so the deliver Handler on the main Looper is the route for any work that must
 * touch the UI.
 */
package com.talnono.doctor.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.just.library.AgentWeb;
import com.talnono.doctor.utils.LogUtil;

public class DefaultJSInterface {

    private AgentWeb agent;
    private Context  context;
    private Handler  deliver = new Handler(Looper.getMainLooper());

    public DefaultJSInterface(AgentWeb agent, Context context) {
        this.agent = agent;
        this.context = context;
    }

    @JavascriptInterface
    public void actionAddClinic() {
        deliver.post(new Runnable() {
            @Override
            public void run() {

            }
        });
        // Logs the calling thread, which is the JavaScript bridge thread and not the main thread.
        LogUtil.i("Info", "Thread:" + Thread.currentThread());
    }

}
