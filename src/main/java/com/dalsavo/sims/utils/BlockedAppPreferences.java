/*
 * Stores the blocked package names as one string set in private shared preferences and reads them
 * back as a list. Saving collapses duplicates and loses order. A missing entry reads as an empty
 * list.
 */
package com.dalsavo.sims.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BlockedAppPreferences {
    private static final String PREF_NAME = "com.dalsavo.sims.blok";
    private static final String BLOCKED_APPS_KEY = "blocked";

    public static void saveBlockedApps(Context context, List<String> blockedApps) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putStringSet(BLOCKED_APPS_KEY, new HashSet<>(blockedApps));
        editor.apply();
    }

    public static List<String> getBlockedApps(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        Set<String> blockedAppsSet = preferences.getStringSet(BLOCKED_APPS_KEY, new HashSet<>());
        // Copying into a new list keeps callers from changing the set that SharedPreferences
        // returned.
        return new ArrayList<>(blockedAppsSet);
    }
}
