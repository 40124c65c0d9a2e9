/*
 * Drives the settings tab of MainActivity under Robolectric: the header and info dialogs, the
 * store and share intents, a problem report that the HTTPS exam server appends to reports.txt, and
 * logout back to sign-in. Every test reaches the tab through settingsTab, which commits the
 * navigation change before any view is looked up. Intents the app starts are read in order with
 * Host.nextStarted, so each one must be taken off before the next is checked.
 */
package com.dalsavo.sims;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dalsavo.sims.activity.ActivityLogin;
import com.dalsavo.sims.activity.ActivityUser;
import com.dalsavo.sims.activity.MainActivity;
import com.dalsavo.sims.db.SharedPref;
import com.dalsavo.sims.db.SharedPrefsch;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;

/** The settings tab, reporting a problem and logging out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Preferences opened through this context are the same named files the app writes, so the
     * tests read the stored school and login flag directly.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * JUnit runs this after every test, including a failing one, so Host.settle is never skipped
     * between tests.
     */
    @After
    public void settle() {
        Host.settle();
    }

    private static MainActivity settingsTab(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_setting);
        // Selecting the item posts the fragment switch to the main looper; idling it makes the
        // settings fragment's views exist before findViewById is called.
        shadowOf(main.getMainLooper()).idle();
        return main;
    }

    /**
     * Throws if the dialog has no view with that id or the view is not a TextView, so a missing
     * field fails the test at once.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void theHeaderAboutAndFeaturesShow() {
        MainActivity main = settingsTab(Host.launch(Host.signIn("smkn1demo")));
        assertEquals("SMK Negeri 1 Demo", ((TextView) main.findViewById(R.id.txt_nama)).getText().toString());
        Host.tap(main.findViewById(R.id.cdabout));
        // The dialog is read right after the tap with no idling, so the about dialog must already
        // be shown when the click returns.
        Dialog about = Host.latestDialog();
        assertEquals("v 1.1", text(about, R.id.tv_version));
        Host.tap(about.findViewById(R.id.btn_close));
        assertFalse(about.isShowing());
        Host.tap(main.findViewById(R.id.cdfeature));
        Dialog features = Host.latestDialog();
        assertEquals(main.getString(R.string.txt_fitur), text(features, R.id.textView3));
        Host.tap(features.findViewById(R.id.bt_close));
        assertFalse(features.isShowing());
    }

    @Test
    public void rateShareAndMoreOpenTheStoreAndTheShareSheet() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no school stored, the home tab's check ends the session and opens sign-in.
        Host.idleUntil("the session check", () -> ShadowToast.showedToast("Session expired.."));
        // Takes the sign-in intent from the session check off the queue, so the next nextStarted
        // call returns the rate intent and not this one.
        Host.nextStarted();
        settingsTab(main);
        // With no school stored, the header shows the app name instead of a school name.
        assertEquals(main.getString(R.string.app_name), ((TextView) main.findViewById(R.id.txt_nama)).getText().toString());
        Host.tap(main.findViewById(R.id.cdrateus));
        Intent rate = Host.nextStarted();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The rate card starts a view intent whose data is the store's details page for this app's
        // package.
        assertTrue(rate.getDataString().endsWith("details?id=com.dalsavo.sims"));
        Host.tap(main.findViewById(R.id.cdshare));
        Intent share = Host.nextStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(main.getString(R.string.btn_share_txt)));
        Host.tap(main.findViewById(R.id.cdmore));
        assertTrue(Host.nextStarted().getDataString().contains("/store/apps/developer?id="));
    }

    @Test
    public void aReportReachesTheServerAndABlankOneDoesNot() throws Exception {
        MainActivity main = settingsTab(Host.launch(Host.signIn("smkn1demo")));
        Host.tap(main.findViewById(R.id.cdreport));
        Dialog report = Host.latestDialog();
        Host.tap(report.findViewById(R.id.btn_send));
        assertEquals("Can not be empty !", ShadowToast.getTextOfLatestToast());
        assertTrue(report.isShowing());

        // The nanosecond suffix makes the text unique, because reports.txt is only appended to and
        // can still hold reports from earlier runs.
        String problem = "Layar putih saat ujian " + System.nanoTime();
        ((TextView) report.findViewById(R.id.txt_report)).setText(problem);
        Host.tap(report.findViewById(R.id.btn_send));
        // The wait ends once the latest dialog is an AlertDialog; that dialog carries the server's
        // message and has the report button's text as its title.
        Host.idleUntil("the server's answer", () -> Host.latestDialog() instanceof AlertDialog);
        Dialog answer = Host.latestDialog();
        assertEquals("Report sent, thank you", text(answer, android.R.id.message));
        assertEquals(main.getString(R.string.btn_report), text(answer, androidx.appcompat.R.id.alertTitle));
        // ExamServer writes each non-blank report as one tab-separated line, so finding the text
        // proves the report went over the network and through the server's report path.
        assertTrue(Files.readString(Paths.get(System.getProperty("stub.dir"), "reports.txt")).contains(problem));
    }

    @Test
    public void logoutClearsTheSchoolAndEndsOnSignIn() {
        MainActivity main = settingsTab(Host.launch(Host.signIn("smkn1demo")));
        // The home tab's check stores the school again when it answers: let it answer first.
        Host.idleUntil("the home tab's check", () -> !"2099-12-31".equals(new SharedPrefsch(context).getAktif_sampai()));
        // The logout card asks first; the assertions below follow a press on the confirmation's
        // positive button.
        Host.tap(main.findViewById(R.id.cdlogout));
        Host.tap(((AlertDialog) Host.latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Both the school name and the login flag are cleared, so a relaunch cannot route straight
        // to the main screen.
        assertEquals("", new SharedPrefsch(context).getNama_sekolah());
        assertFalse(new SharedPref(context).getIsLogin());
        Intent login = Host.nextStarted();
        assertEquals(ActivityLogin.class.getName(), login.getComponent().getClassName());
        // With nobody signed in, launching the sign-in activity forwards straight to ActivityUser,
        // the username screen.
        Host.launch(login);
        assertEquals(ActivityUser.class.getName(), Host.nextStarted().getComponent().getClassName());
    }
}
