/*
 * Stand-in for EMGroupManager of the Hyphenate chat SDK (com.hyphenate.chat), which no registry
 * here serves: the current user's groups (their ids), loaded from this device's storage.
 */
package com.hyphenate.chat;

import android.content.SharedPreferences;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class EMGroupManager {

    private final EMClient client;
    private final Set<String> groups = new LinkedHashSet<>();

    EMGroupManager(EMClient client) {
        this.client = client;
    }

    /** Loads the stored groups of the current user into memory. */
    public synchronized void loadAllGroups() {
        groups.clear();
        SharedPreferences prefs = client.userPrefs();
        String user = client.getCurrentUser();
        if (prefs != null && user != null) {
            groups.addAll(prefs.getStringSet("groups_" + user, Collections.<String>emptySet()));
        }
    }

    synchronized void clear() {
        groups.clear();
    }
}
