/*
 * Stand-in for ChromeClientCallbackManager of AgentWeb (com.just.library), which no registry here
 * serves: the callbacks an AgentWeb passes on from its page.
 */
package com.just.library;

import android.webkit.WebView;

public class ChromeClientCallbackManager {

    /** Called with each title the page reports. */
    public interface ReceivedTitleCallback {
        void onReceivedTitle(WebView view, String title);
    }
}
