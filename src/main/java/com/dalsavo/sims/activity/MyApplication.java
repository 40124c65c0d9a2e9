/*
 * Sets up OneSignal once per process with the id kept in SharedPref, then requests notification
 * permission with the settings fallback turned off.
 */
package com.dalsavo.sims.activity;

import android.app.Application;

import com.dalsavo.sims.db.SharedPref;
import com.onesignal.Continue;
import com.onesignal.OneSignal;

public class MyApplication extends Application {

    SharedPref sharedPref;
    @Override
    public void onCreate() {
        super.onCreate();
        sharedPref = new SharedPref(this);
        OneSignal.initWithContext(this, sharedPref.getAd_onesignal_id());
        OneSignal.getNotifications().requestPermission(false, Continue.none());
    }

}
