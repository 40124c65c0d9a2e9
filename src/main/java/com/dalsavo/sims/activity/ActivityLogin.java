/*
 * Starts the app by asking the settings server for this package's settings, copying them into
 * SharedPref when the reply is usable, and then moving to the next screen whatever the outcome.
 * The request runs asynchronously. next() is reached from both the response and the failure
 * callback, so the app never stays on this screen waiting for a network that is down. next() runs
 * Tools.config() before it chooses between MainActivity and ActivityUser from the stored login
 * flag.
 */
package com.dalsavo.sims.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.dalsavo.sims.callback.CallbackSettings;
import com.dalsavo.sims.db.SharedPref;
import com.dalsavo.sims.models.Settings;
import com.dalsavo.sims.rest.RestAdapter;
import com.dalsavo.sims.utils.Tools;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Launcher. Fetches the app settings into SharedPref, runs the update and licence checks, then
 * opens MainActivity for a signed-in school or ActivityUser otherwise.
 */
public class ActivityLogin extends AppCompatActivity {

    private static final String TAG = "ActivityLogin";
    SharedPref sharedPref;
    Tools tools;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both helpers are created before getSettings, because its callbacks write to sharedPref
        // and next() uses tools.
        sharedPref = new SharedPref(this);
        tools = new Tools(this);
        getSettings();
    }

    private void getSettings() {
        Call<CallbackSettings> call = RestAdapter.createAPI(Tools.APISERVER()).getSettings("com.dalsavo.sims", Tools.APIKEY());
        call.enqueue(new Callback<CallbackSettings>() {
            @Override
            public void onResponse(Call<CallbackSettings> call, Response<CallbackSettings> response) {
                CallbackSettings resp = response.body();
                // Settings are stored only when the body parsed, the status is exactly "ok" and
                // settings is present. An error reply, a response with no body or a missing
                // settings object leaves whatever SharedPref already held.
                if (resp != null && "ok".equals(resp.status) && resp.settings != null) {
                    Settings settings = resp.settings;
                    sharedPref.setApp_ver_update(settings.app_ver_update);
                    sharedPref.setApp_min_ver_update(settings.app_min_ver_update);
                    sharedPref.setApp_redirect_status(settings.app_redirect_status);
                    sharedPref.setApp_redirect_url(settings.app_redirect_url);
                    sharedPref.setApp_dialog_btn_ok(settings.app_dialog_btn_ok);
                    sharedPref.setApp_dialog_title(settings.app_dialog_title);
                    sharedPref.setApp_dialog_desc(settings.app_dialog_desc);
                    sharedPref.setAd_onesignal_id(settings.ad_onesignal_id);
                }
                // next() runs on every response, whether or not anything was stored.
                next();
            }

            @Override
            public void onFailure(Call<CallbackSettings> call, Throwable th) {
                Log.e(TAG, "onFailure : " + th.getMessage());
                // A network failure still moves on, using whatever settings were stored on an
                // earlier run.
                next();
            }
        });
    }

    private void next() {
        tools.config();
        // The stored login flag picks the screen: true opens MainActivity, false opens
        // ActivityUser.
        Intent intent = new Intent(this, sharedPref.getIsLogin() ? MainActivity.class : ActivityUser.class);
        startActivity(intent);
        // finish keeps the launcher out of the back stack, so back from the next screen leaves the
        // app.
        finish();
    }
}
