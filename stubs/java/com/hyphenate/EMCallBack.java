/*
 * Stand-in for EMCallBack of the Hyphenate chat SDK (com.hyphenate), which no registry here
 * serves: the outcome of an EMClient call, delivered on the main thread.
 */
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
