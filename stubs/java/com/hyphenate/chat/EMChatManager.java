/*
 * Stand-in for EMChatManager of the Hyphenate chat SDK (com.hyphenate.chat), which no registry
 * here serves: the current user's conversations (their ids), loaded from this device's storage.
 */
package com.hyphenate.chat;

import android.content.SharedPreferences;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class EMChatManager {

    private final EMClient client;
    private final Set<String> conversations = new LinkedHashSet<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    /** Loads the stored conversations of the current user into memory. */
    public synchronized void loadAllConversations() {
        conversations.clear();
        SharedPreferences prefs = client.userPrefs();
        String user = client.getCurrentUser();
        if (prefs != null && user != null) {
            conversations.addAll(prefs.getStringSet("conversations_" + user, Collections.<String>emptySet()));
        }
    }

    synchronized void clear() {
        conversations.clear();
    }
}
