/*
 * Gathers the app's shared helpers behind one object built around a host Activity, plus static
 * helpers that need no instance. The constructor loads the two preference stores and at once
 * checks the cached minimum-version value, so an update prompt can appear before any network call.
 * initapp() and config() then start background work: Play update and review flows, Retrofit calls
 * whose callbacks write settings, blocked package names and school data back into preferences, and
 * Firebase Remote Config. Values fetched now are read later by minUpdate(), cekad() and
 * masa_aktif(), often by a later Tools instance. Dialog methods show report, feature, about,
 * logout and licence screens, and several paths end by finishing the host Activity.
 */
package com.dalsavo.sims.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.dalsavo.sims.R;
import com.dalsavo.sims.activity.ActivityLogin;
import com.dalsavo.sims.activity.ActivityUser;
import com.dalsavo.sims.callback.CallbackBlok;
import com.dalsavo.sims.callback.CallbackLoginCbt;
import com.dalsavo.sims.db.SharedPref;
import com.dalsavo.sims.db.SharedPrefsch;
import com.dalsavo.sims.models.Blok;
import com.dalsavo.sims.models.Settings;
import com.dalsavo.sims.models.UserCbt;
import com.dalsavo.sims.models.Value;
import com.dalsavo.sims.rest.ApiInterface;
import com.dalsavo.sims.rest.RestAdapter;
import com.dcastalia.localappupdate.DownloadApk;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.onesignal.OneSignal;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Tools {

    /* Keys and server addresses from the native library */
    static {
        // Runs once when the class is first used; every native method below depends on this load,
        // and if the library cannot be found the class fails to initialize with an
        // UnsatisfiedLinkError.
        System.loadLibrary("cbtsims");
    }
    /**
     * Declared without bodies in Java; their implementations come from the native library loaded
     * above, and each returns a String.
     */
    public static native String licencekeyiap();
    public static native String skuremoveads();
    public static native String urlserver();
    public static native String apiservercbt();
    public static native String apiserver();
    public static native String apiserverpro();
    public static native String apikey();
    public static native String keyenkripsi();
    public static native String onesignalid();
    public static native String keyid();
    public static native String keyunix();
    /**
     * Instance accessor that always returns the constant ujian, the base URL that cekuser() uses.
     */
    public String Serverujian(){
        return ujian;
    }

    /**
     * Each of these static wrappers only forwards to one native method, so callers use the
     * upper-case names and never touch the native declarations directly.
     */
    public static String LICENSE_IAP(){
        return licencekeyiap();
    }
    public static String SKU_REMOVE_ADS(){
        return skuremoveads();
    }
    public static String SERVER(){
        return urlserver();
    }
    public static String APISERVERCBT(){
        return apiservercbt();
    }
    public static String APISERVER(){
        return apiserver();
    }
    public static String APISERVERPRO(){
        return apiserverpro();
    }
    public static String APIKEY(){
        return apikey();
    }

    public static String ENCRYPTION_KEY(){
        return keyenkripsi();
    }

    public static String ONESIGNALID(){
        return onesignalid();
    }

    public static String ID(){
        return keyid();
    }

    public static String UNIX(){
        return keyunix();
    }

    /*SERVER CHOICE*/
    public static final String ujian = "https://test.exam-server.example";
    public static final String client_ujian = "https://client.exam-server.example";

    /**
     * Both stores are created in the constructor and are therefore non-null for every instance
     * method; nearly all state this class reads or writes passes through them.
     */
    SharedPref sharedPref;
    SharedPrefsch sharedPrefsch;

    /*DIALOG*/
    private BottomSheetDialog mBottomSheetDialog;
    BlockedAppPreferences blockedAppPreferences;
    Context context;
    boolean flag_read_later;
    Activity activity;
    Settings settings;

    /**
     * Assigned only in firebase(); minUpdate_firebase() dereferences mFirebaseRemoteConfig, so it
     * must not run before firebase() has set it.
     */
    private FirebaseAnalytics mFirebaseAnalytics;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    private static final String TAG = "com.dalsavo.sims";
    /**
     * Remote Config parameter keys read by minUpdate_firebase(); their fallback values come from
     * the remote_config_defaults XML set in firebase().
     */
    private static final String CONFIG_REDIR_URL = "app_redirect_url";
    private static final String CONFIG_MIN_UPDATE = "app_min_update";
    private static final String CONFIG_app_dialog_title = "app_dialog_title";
    private static final String CONFIG_app_dialog_desc = "app_dialog_desc";
    private static final String CONFIG_app_dialog_btn_ok = "app_dialog_btn_ok";

    // In-App Update Request Code
    public static final int IMMEDIATE_APP_UPDATE_REQ_CODE = 124;
    /**
     * Created in inAppUpdate(); startUpdateFlow() is called only from inside that method's success
     * listener, so the manager already exists by then.
     */
    private AppUpdateManager appUpdateManager;

    public static final long VIBRATION_DURATION = 100;
    public static final long VIBRATION_DURATION_KLIK = 50;
    public static final long VIBRATION_DURATION_FINISH = 1000;
    private static Vibrator sVibrator;

    /**
     * Hold the most recent request of each kind; every call to blok() or conf() replaces the
     * previous reference.
     */
    Call<CallbackBlok> callbackblok = null;
    Call<CallbackLoginCbt> callbackCall = null;
    Blok blok;

    /**
     * minUpdate() runs here, reading only values already stored by an earlier conf(); a conf()
     * started on this same instance cannot affect the prompt until the next Tools is constructed.
     */
    public Tools(Activity activity) {
        this.activity = activity;
        sharedPref = new SharedPref(activity);
        sharedPrefsch = new SharedPrefsch(activity);
        minUpdate();
    }

    /**
     * Below API 26 the security type is 1, and from API 26 upward it is 2; the two conditions are
     * exclusive, so exactly one is written. The background checks that follow are independent, and
     * cekad() works only from stored preferences.
     */
    public void initapp(){
        if ( Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            sharedPref.setSecurity_type(1);
        }
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            sharedPref.setSecurity_type(2);
        }
        inAppUpdate();
        inAppReview();
        blok();
        cekad();
    }

    /**
     * conf() and firebase() start asynchronous fetches, while cekad() runs at once on whatever
     * client type is already stored.
     */
    public void config(){
        conf();
        firebase();
        cekad();
    }

    /**
     * The back arrow and home button are enabled together from the same flag; the title is set
     * only when the support action bar exists after setSupportActionBar.
     */
    public static void setupToolbar(AppCompatActivity activity, Toolbar toolbar, String title, boolean ShowBackButton) {
        activity.setSupportActionBar(toolbar);
        toolbar.setBackgroundColor(activity.getResources().getColor(R.color.color_light_primary));
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(ShowBackButton);
            activity.getSupportActionBar().setHomeButtonEnabled(ShowBackButton);
            activity.getSupportActionBar().setTitle(title);
        }
    }

    /**
     * Drawing system bar backgrounds must be enabled and translucent status cleared, or the status
     * bar colour set next has no visible effect.
     */
    public static void setSystemBarColor(Activity act) {
        Window window = act.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(act.getResources().getColor(R.color.colorPrimaryDark));
    }

    public static void getTheme(Context context) {
        context.setTheme(R.style.AppTheme);
    }

    public static void setNavigation(Activity activity) {
        lightNavigation(activity);
    }

    /**
     * Only on API 26 and up; clearing the visibility flags to 0 removes the light-navigation flag,
     * so dark icons revert to light ones.
     */
    public static void darkNavigation(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity.getWindow().setNavigationBarColor(ContextCompat.getColor(activity, R.color.color_dark_bottom_navigation));
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.color_dark_status_bar));
            activity.getWindow().getDecorView().setSystemUiVisibility(0);
        }
    }

    /**
     * On API 26 and up this sets the light navigation bar flag so the navigation icons turn dark
     * against the light bar colour.
     */
    public static void lightNavigation(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity.getWindow().setNavigationBarColor(ContextCompat.getColor(activity, R.color.color_light_bottom_navigation));
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.color_black));
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
    }

    /**
     * The double is truncated before comparing, e.g. a value of 3.7 becomes 3 and shows the
     * dialog, while 2.9 becomes 2 and does not. The dialog cannot be dismissed by back or outside
     * taps, so both buttons decide the outcome.
     */
    private void minUpdate_firebase() {
        double min = mFirebaseRemoteConfig.getDouble(CONFIG_MIN_UPDATE);
        // 2 is this build's version code
        if ((int) min > 2) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
            alertDialogBuilder.setTitle(mFirebaseRemoteConfig.getString(CONFIG_app_dialog_title));
            alertDialogBuilder.setMessage(mFirebaseRemoteConfig.getString(CONFIG_app_dialog_desc));
                    alertDialogBuilder.setCancelable(false)
                    .setIcon(R.mipmap.ic_launcher)
                    .setPositiveButton(mFirebaseRemoteConfig.getString(CONFIG_app_dialog_btn_ok), new DialogInterface.OnClickListener() {
                        public void onClick (DialogInterface dialog,int id){
                            // An empty redirect value falls back to the app's store listing; any
                            // other value is opened as a URI in a viewing app.
                            if(mFirebaseRemoteConfig.getString(CONFIG_REDIR_URL).isEmpty()) {
                                activity.startActivity(new Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/apps/details?id=com.dalsavo.sims")
                                ));
                            }else{
                                activity.startActivity(new Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse(mFirebaseRemoteConfig.getString(CONFIG_REDIR_URL))
                                ));
                            }
                            // The Activity is finished after either redirect, so accepting the
                            // update also closes the current screen.
                            activity.finish();
                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick (DialogInterface dialog,int id){
                            // Declining also finishes the Activity, so with a high enough minimum
                            // version the screen cannot stay open past this dialog.
                            activity.finish();
                        }
                    });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
    }

    public static void os(Context context){
        OneSignal.initWithContext(context, Tools.ONESIGNALID());
    }

    /**
     * Must run before minUpdate_firebase(), which it calls at the end, because that method reads
     * mFirebaseRemoteConfig.
     */
    public void firebase(){
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        // A zero interval asks Remote Config for fresh values instead of reusing cached ones;
        // activate() runs only on success, so a failed fetch leaves the previously active values
        // in place.
        long cacheExpiration = 0;
        mFirebaseRemoteConfig.fetch(cacheExpiration).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                mFirebaseRemoteConfig.activate();
            }
        });
        // Runs straight after fetch() returns, before the listener above fires, so it sees the
        // values active at this moment (defaults or an earlier activation), not the ones being
        // fetched.
        minUpdate_firebase();
    }

    /**
     * The review flow is launched only when requestReviewFlow succeeds; the outcome is only
     * logged, and the Play review API does not report whether a rating was actually given.
     */
    public void inAppReview(){
        ReviewManager manager = ReviewManagerFactory.create(activity);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> reviewflow = manager.launchReviewFlow(activity, reviewInfo);
                reviewflow.addOnFailureListener(e -> {
                }).addOnCompleteListener(complete -> {
                    Log.d(TAG, "In-App Review Success");
                }).addOnFailureListener(failure -> {
                    Log.d(TAG, "In-App Review Rating Failed");
                });
            }
        }).addOnFailureListener(failure -> {
            Log.d(TAG, "In-App Request Failed " + failure);
        });
    }

    public void rateApp() {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.dalsavo.sims")));
    }

    public void more() {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper")));

    }

    /**
     * Opens the system share chooser with plain text made of the share string resource, a newline
     * and the store link, and the app name as subject.
     */
    public void share() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.btn_share_txt) + "\nhttps://play.google.com/store/apps/details?id=com.dalsavo.sims");
        intent.setType("text/plain");
        activity.startActivity(intent);

    }

    /*In-App Update*/
    public void inAppUpdate() {
        // Two cases start the immediate flow: an update this app already started is resumed, or a
        // new update exists and the immediate type is allowed. Flexible-only updates are ignored.
        appUpdateManager = AppUpdateManagerFactory.create(activity);
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager
                .getAppUpdateInfo();

        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo ->
        {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                startUpdateFlow(appUpdateInfo);
            } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                startUpdateFlow(appUpdateInfo);
            }
        });
    }

    /**
     * SendIntentException is caught and printed, so a failed launch leaves the app running without
     * the update screen.
     */
    private void startUpdateFlow(AppUpdateInfo appUpdateInfo) {
        try {
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, activity, IMMEDIATE_APP_UPDATE_REQ_CODE);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    /**
     * The server is queried with the package name; on an "ok" reply the minimum version, its
     * message and the APK URL are stored for minUpdate() to use when the next Tools is
     * constructed.
     */
    public void conf() {
        callbackCall = RestAdapter.createAPI(client_ujian).getConf("com.dalsavo.sims");
        callbackCall.enqueue(new Callback<CallbackLoginCbt>() {
            @Override
            public void onResponse(Call<CallbackLoginCbt> call, Response<CallbackLoginCbt> response) {
                CallbackLoginCbt resp = response.body();
                // body() is null when the HTTP status is not successful, so the null check keeps
                // error replies from reaching the status comparison.
                if (resp != null && resp.status.equals("ok")) {
                    UserCbt user = resp.user;
                    sharedPrefsch.setMin_update(user.min_update);
                    sharedPrefsch.setMin_update_msg(user.min_update_msg);
                    sharedPrefsch.setUrl_apk(user.url_apk);
                }
            }

            @Override
            public void onFailure(Call<CallbackLoginCbt> call, Throwable th) {
                Log.e(TAG, "onFailure : " + th.getMessage());
            }
        });
    }

    /**
     * A stored minimum of 3 is above 2 and shows the prompt; 2 or lower, including an unset value
     * of 0, shows nothing. The dialog cannot be cancelled, and its title and buttons are fixed
     * text while the message comes from conf().
     */
    public void minUpdate() {
        int min = sharedPrefsch.getMin_update();
        // 2 is this build's version code
        if (min > 2) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
            alertDialogBuilder.setTitle("Info");
            alertDialogBuilder.setMessage(sharedPrefsch.getMin_update_msg());
                    alertDialogBuilder.setCancelable(false)
                    .setIcon(R.mipmap.ic_launcher)
                    .setPositiveButton("Update", (dialog, id) -> {
                        // With no stored APK URL a toast is shown and the Activity closes;
                        // otherwise the download starts and the Activity stays open.
                        if(sharedPrefsch.getUrl_apk().isEmpty()) {
                            Toast.makeText(activity, "Tidak ada link unduh", Toast.LENGTH_LONG).show();
                            activity.finish();
                        }else{
                            startDownload(sharedPrefsch.getUrl_apk());
                        }
                    })
                    .setNegativeButton("Cancel", (dialog, id) -> activity.finish());
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
    }

    /**
     * Hands the URL to the DownloadApk helper, which is given the host Activity and performs the
     * download.
     */
    private void startDownload(String url) {
        DownloadApk downloadApk = new DownloadApk(activity);
        downloadApk.startDownloadingApk(url);

    }

    /**
     * Asks the APISERVER() endpoint for the block list and replaces the stored set only on an "ok"
     * reply; failures are only logged, so the previous set stays.
     */
    public void blok() {
        callbackblok = RestAdapter.createAPI(APISERVER()).get_blok();
        callbackblok.enqueue(new Callback<CallbackBlok>() {
            @Override
            public void onResponse(Call<CallbackBlok> call, Response<CallbackBlok> response) {
                CallbackBlok resp = response.body();
                if (resp != null && resp.status.equals("ok")) {
                    saveBlockedApps(activity, resp.posts);
                }
            }

            @Override
            public void onFailure(Call<CallbackBlok> call, Throwable th) {
                Log.e(TAG, "onFailure : " + th.getMessage());
            }
        });
    }

    /**
     * Stored as a set under the "blocked" key, so repeated package names collapse to one entry. An
     * empty list writes an empty set that replaces the old one, and apply() writes asynchronously.
     */
    public static void saveBlockedApps(Context context, List<Blok> blockedApps) {
        SharedPreferences prefs = context.getSharedPreferences("com.dalsavo.sims.blok", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        Set<String> blockedAppsSet = new HashSet<>();
        for (Blok blok : blockedApps) {
            blockedAppsSet.add(blok.package_name);
        }
        editor.putStringSet("blocked", blockedAppsSet);
        editor.apply();
    }

    /**
     * Same security-type rule as initapp(), without starting any background work.
     */
    public void getsectype(){
        if ( Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        sharedPref.setSecurity_type(1);
    }
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        sharedPref.setSecurity_type(2);
    }
    }

    /**
     * Sends the report with device details and a fixed package name and app version. Only a
     * successful reply with a body shows the server's message, in a dialog that needs OK to close;
     * a network failure shows a toast instead.
     */
    public void postreport(String Report){
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String versi_android = Build.VERSION.RELEASE;
        // The combined device field joins maker, model and Android release with single spaces; the
        // same three values are also sent separately.
        String device = manufacturer +" " + model +" " + versi_android;
        String packagename = "com.dalsavo.sims";
        String versiapk = "1.1";
        ApiInterface apiInterface = RestAdapter.createAPI(APISERVER());
        Call<Value> call = apiInterface.PostReport(
                device,
                manufacturer,
                model,
                versi_android,
                packagename,
                versiapk,
                Report);
        call.enqueue(new Callback<Value>() {
            @Override
            public void onResponse(Call<Value> call, Response<Value> response) {
                if (response.isSuccessful() && response.body() != null) {
                    String msg = response.body().message;

                    new androidx.appcompat.app.AlertDialog.Builder(activity)
                            .setTitle(R.string.btn_report)
                            .setMessage(msg)
                            .setPositiveButton("OK", null)
                            .setCancelable(false)
                            .show();
                }
            }

            @Override
            public void onFailure(Call<Value> call, Throwable t) {
                Toast.makeText(activity, "Failed send report", Toast.LENGTH_LONG).show();
            }

        });
    }

    /**
     * Layout params are copied before show() but applied after it, so the wrap-content size is set
     * on the window once the dialog is on screen.
     */
    public void dg_report(){
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dg_report);
        dialog.setCancelable(true);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        TextView txt_manufacturer = dialog.findViewById(R.id.manufacture);
        txt_manufacturer.setText(Build.MANUFACTURER);
        TextView txt_model = dialog.findViewById(R.id.model);
        txt_model.setText(Build.MODEL);
        TextView txt_versi = dialog.findViewById(R.id.versi);
        txt_versi.setText(Build.VERSION.RELEASE);
        EditText report = dialog.findViewById(R.id.txt_report);

        dialog.findViewById(R.id.btn_send).setOnClickListener(v -> {
            // Whitespace-only input is rejected, but valid input is sent untrimmed, with its
            // spaces kept.
            if(report.getText().toString().trim().isEmpty()) {
                Toast.makeText(activity, "Can not be empty !", Toast.LENGTH_LONG).show();
            } else {
                // The dialog is dismissed straight after the request is queued; the reply is
                // handled later by postreport's callback against the Activity.
                postreport(report.getText().toString());
                dialog.dismiss();
            }
            });
        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Shows the feature layout; the two close views both only dismiss the dialog.
     */
    public void dg_feature(){
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dg_fitur);
        dialog.setCancelable(true);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.btn_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * The version text shown is a fixed string in this method, set apart from the package's own
     * version info.
     */
    public void dg_about(){
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dg_about);
        dialog.setCancelable(true);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        TextView version = dialog.findViewById(R.id.tv_version);
        String versiapk = "1.1";
        version.setText("v "+ versiapk);
        dialog.findViewById(R.id.btn_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * The message names the stored school; confirming runs logout(), which leaves this screen.
     */
    public void dg_logout(){
        new androidx.appcompat.app.AlertDialog.Builder(activity)
                .setTitle("Logout ?")
                .setMessage("Logout " + sharedPrefsch.getNama_sekolah() + " ?")
                .setPositiveButton(R.string.btn_dialog_exit, (dialog, which) -> {
                    logout();
                })
                .setNegativeButton(R.string.btn_dialog_cancel, (dialog, id) -> dialog.dismiss())
                .show();
    }

    /**
     * Clears the login flag and every stored school field, including the token and exit-link
     * settings, but resets logo_top to 1. It then opens ActivityLogin and finishes the current
     * Activity so back does not return to it.
     */
    public void logout(){
        sharedPref.setIsLogin(false);
        sharedPrefsch.setId("");
        sharedPrefsch.setId_sch("");
        sharedPrefsch.setNama_sekolah("");
        sharedPrefsch.setNama_ujian("");
        sharedPrefsch.setImg_logo("");
        sharedPrefsch.setImg_bg("");
        sharedPrefsch.setMsg("");
        sharedPrefsch.setUa("");
        sharedPrefsch.setColorapp("");
        sharedPrefsch.setClearCache(0);
        sharedPrefsch.setBtn_input(0);
        sharedPrefsch.setBtn_Scan(0);
        sharedPrefsch.setBtn_Buatqr(0);
        sharedPrefsch.setLogo_top(1);
        sharedPrefsch.setToken_in_stat(0);
        sharedPrefsch.setToken_in("");
        sharedPrefsch.setToken_out_stat(0);
        sharedPrefsch.setToken_out("");
        sharedPrefsch.setLink_exit_stat(0);
        sharedPrefsch.setLink_exit("");
        sharedPrefsch.setTypeClient("");
        Toast.makeText(activity, "Logout Succes", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(activity, ActivityLogin.class);
        activity.startActivity(intent);
        activity.finish();

    }

    // Monthly clients have their active period checked
    public void cekad(){
        // Only the "bulanan" client type triggers the active-period check; "permanen" and any
        // other value, including an empty one after logout, do nothing.
        if(sharedPrefsch.getTypeClient().equals("bulanan")){
            masa_aktif();
        }
        if(sharedPrefsch.getTypeClient().equals("permanen")){
        }
    }

    /**
     * Looks up the stored id on the ujian server. "ok" refreshes every stored school field, and
     * any other status resets the session; a missing body or a network failure changes nothing.
     */
    public void cekuser() {
        ApiInterface apiInterface = RestAdapter.createAPI(ujian);
        Call<CallbackLoginCbt> call = apiInterface.getuser(sharedPrefsch.getId());
        call.enqueue(new Callback<CallbackLoginCbt>() {
            @Override
            public void onResponse(Call<CallbackLoginCbt> call, Response<CallbackLoginCbt> response) {
                CallbackLoginCbt resp = response.body();
                if (resp != null ) {
                    UserCbt user = resp.user;
                    if (resp.status.equals("ok")) {
                        saveUser(user);
                    } else if (resp.status.equals("failed")) {
                        reset();
                    } else {
                       reset();
                    }
                }
            }
            @Override
            public void onFailure(Call<CallbackLoginCbt> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /** Stores the school's settings as the server sends them; the school counts as signed in. */
    public void saveUser(UserCbt user) {
        sharedPref.setIsLogin(true);
        sharedPrefsch.setNama_sekolah(user.nama_sekolah);
        sharedPrefsch.setNama_ujian(user.nama_ujian);
        sharedPrefsch.setImg_logo(user.img_logo);
        sharedPrefsch.setImg_bg(user.img_bg);
        sharedPrefsch.setMsg(user.msg);
        sharedPrefsch.setUa(user.custom_ua);
        sharedPrefsch.setClearCache(user.clear_cache);
        sharedPrefsch.setBtn_input(user.btn_input);
        sharedPrefsch.setBtn_Scan(user.btn_scan);
        sharedPrefsch.setBtn_Buatqr(user.btn_buatqr);
        sharedPrefsch.setLogo_top(user.top_logo);
        sharedPrefsch.setColorapp(user.color_app);
        // The active-from, active-until and client type values stored here drive cekad() and
        // masa_aktif() later.
        sharedPrefsch.setAktif_dari(user.aktif_dari);
        sharedPrefsch.setAktif_sampai(user.aktif_sampai);
        sharedPrefsch.setTypeClient(user.type_client);
        sharedPrefsch.setToken_in_stat(user.token_in_stat);
        sharedPrefsch.setToken_in(user.token_in);
        sharedPrefsch.setToken_out_stat(user.token_out_stat);
        sharedPrefsch.setToken_out(user.token_out);
        sharedPrefsch.setLink_exit_stat(user.link_exit_stat);
        sharedPrefsch.setLink_exit(user.link_exit);
    }

    /**
     * Unlike logout(), this sets logo_top to 0, leaves the token fields and the active period
     * untouched, opens ActivityUser instead of ActivityLogin, and does not finish the current
     * Activity.
     */
    private void reset() {
        sharedPref.setIsLogin(false);
        sharedPrefsch.setId("");
        sharedPrefsch.setId_sch("");
        sharedPrefsch.setNama_sekolah("");
        sharedPrefsch.setNama_ujian("");
        sharedPrefsch.setImg_logo("");
        sharedPrefsch.setImg_bg("");
        sharedPrefsch.setMsg("");
        sharedPrefsch.setUa("");
        sharedPrefsch.setColorapp("");
        sharedPrefsch.setClearCache(0);
        sharedPrefsch.setBtn_input(0);
        sharedPrefsch.setBtn_Scan(0);
        sharedPrefsch.setBtn_Buatqr(0);
        sharedPrefsch.setLogo_top(0);
        sharedPrefsch.setTypeClient("");
        sharedPrefsch.setLink_exit_stat(0);
        sharedPrefsch.setLink_exit("");
        Toast.makeText(activity, "Session expired..", Toast.LENGTH_LONG).show();
        Intent intent = new Intent(activity, ActivityUser.class);
        activity.startActivity(intent);
    }

    // Shows the licence dialog when the current time is outside the active period
    public void masa_aktif() {
        String sampai = sharedPrefsch.getAktif_sampai();
        String dari = sharedPrefsch.getAktif_dari();
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date aktifdari = null;
        try {
            aktifdari = formatter.parse(dari);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date aktifsampai = null;
        try {
            aktifsampai = formatter.parse(sampai);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Any moment outside the open interval between the two parsed dates counts as inactive and
        // shows the licence dialog.
        if (System.currentTimeMillis() > aktifdari.getTime() && System.currentTimeMillis() < aktifsampai.getTime()) {
            Log.d(TAG, "aktif");
        } else {
            showCustomDialog();
        }
    }

    /**
     * Not cancellable, so back and outside taps do nothing; both close views dismiss it and finish
     * the Activity, so an expired licence always ends the current screen.
     */
    public void showCustomDialog(){
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_lisensi);
        dialog.setCancelable(false);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        TextView dari = dialog.findViewById(R.id.aktif_dari);
        // The stored date strings are shown exactly as saved, not re-formatted from the parsed
        // dates.
        dari.setText("Aktif dari       = " + sharedPrefsch.getAktif_dari());
        TextView sampai = dialog.findViewById(R.id.aktif_sampai);
        sampai.setText("Aktif sampai = " + sharedPrefsch.getAktif_sampai());

        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> {
            dialog.dismiss();
            activity.finish();
        });
        dialog.findViewById(R.id.btn_close).setOnClickListener(v -> {
            dialog.dismiss();
            activity.finish();
        });
        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }
}
