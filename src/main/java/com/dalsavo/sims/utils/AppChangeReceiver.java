/*
 * Reruns the blocked-app scan on every delivered broadcast, without checking the intent's action.
 */
package com.dalsavo.sims.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AppChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        BlockedAppUtils.checkBlockedApps(context);
    }
}
