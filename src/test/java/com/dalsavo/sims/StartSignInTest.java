/*
 * Covers the app's entry paths while the exam server runs: the launcher stores remote settings and
 * routes to ActivityUser or MainActivity by the login flag, sign-in stores the school the server
 * returns, and MainActivity swaps three fragments in frame_container. Values stored before a
 * launch drive the update dialog and the licence dialog, which blocks a "bulanan" client outside
 * its period. Robolectric gives each test fresh preferences, so values set in one test do not
 * carry into another.
 */
package com.dalsavo.sims;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.dalsavo.sims.activity.ActivityUser;
import com.dalsavo.sims.activity.MainActivity;
import com.dalsavo.sims.db.SharedPref;
import com.dalsavo.sims.db.SharedPrefsch;
import com.dalsavo.sims.fragment.FragmentHome;
import com.dalsavo.sims.fragment.FragmentLink;
import com.dalsavo.sims.fragment.FragmentSetting;
import com.dalsavo.sims.stub.ExamServer;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The launcher, sign-in, the main screen, minimum version and licence. */
@RunWith(RobolectricTestRunner.class)
public class StartSignInTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void settle() {
        Host.settle();
    }

    /**
     * Resolves the launcher activity through the package manager, the same way a home screen finds
     * it.
     */
    private Intent launcher() {
        return context.getPackageManager().getLaunchIntentForPackage("com.dalsavo.sims");
    }

    @Test
    public void launcherStoresSettingsAndRoutesBySignIn() {
        Host.launch(launcher());
        // When not signed in, the launcher hands off to ActivityUser, the username screen.
        assertEquals(ActivityUser.class.getName(), Host.nextStarted().getComponent().getClassName());
        SharedPref pref = new SharedPref(context);
        // The dialog title is already stored when the hand-off is seen, while the minimum version
        // below arrives later and must be waited for.
        assertEquals("Update available", pref.getApp_dialog_title());
        assertEquals("00000000-0000-0000-0000-000000000000", pref.getAd_onesignal_id());
        // The config request finishes after the hand-off, so the test polls until SharedPrefsch
        // holds the minimum from the server.
        Host.idleUntil("the minimum-version config", () -> new SharedPrefsch(context).getMin_update() == 2);

        // With the login flag set, the same launcher goes to MainActivity instead.
        pref.setIsLogin(true);
        Host.launch(launcher());
        assertEquals(MainActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
    }

    @Test
    public void theLauncherStillRoutesWhenTheSettingsServerIsUnreachable() throws Exception {
        // whileDown stops the HTTPS server for the lambda and starts it again afterwards, even
        // when an assertion inside fails.
        ExamServer.whileDown(() -> {
            Host.launch(launcher());
            assertEquals(ActivityUser.class.getName(), Host.nextStarted().getComponent().getClassName());
        });
        // Checked after the restart: the failed settings request stored no dialog title, yet the
        // routing above still went ahead.
        assertEquals("", new SharedPref(context).getApp_dialog_title());
    }

    @Test
    public void signInStoresTheSchoolAndOpensMain() {
        // Host.signIn returns the intent that sign-in started; the tests that need the screen pass
        // it on to Host.launch.
        Intent main = Host.signIn("smkn1demo");
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        SharedPrefsch school = new SharedPrefsch(context);
        // These values come from the matching school in the server's data, which ExamServer.user
        // returns with its links and username removed.
        assertEquals("101", school.getId());
        assertEquals("SCH01", school.getId_sch());
        assertEquals("SMK Negeri 1 Demo", school.getNama_sekolah());
        assertEquals("KELUAR123", school.getToken_out());
        assertEquals("bulanan", school.getTypeClient());
        assertTrue(new SharedPref(context).getIsLogin());
    }

    @Test
    public void signInRefusesBlankAndUnknownUsernames() {
        ActivityUser user = Robolectric.buildActivity(ActivityUser.class).setup().get();
        Host.tap(user.findViewById(R.id.btn_login));
        // A blank username is refused with an error on the field's TextInputLayout, checked right
        // after the tap with no idling.
        assertEquals(user.getString(R.string.txt_username_empty), ((TextInputLayout) user.findViewById(R.id.lyt_username)).getError());

        ((TextView) user.findViewById(R.id.et_username)).setText("nobody");
        Host.tap(user.findViewById(R.id.btn_login));
        // The toast text is the server's failure message for an unknown username, so it proves the
        // request reached ExamServer.
        Host.idleUntil("the server's answer", () -> ShadowToast.showedToast("Username nobody is not registered"));
        // No dialog and no login flag: a refused sign-in leaves the app on the username screen,
        // logged out.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(new SharedPref(context).getIsLogin());
    }

    @Test
    public void mainScreenSwitchesItsThreeTabs() {
        MainActivity main = Host.launch(Host.signIn("smkn1demo"));
        BottomNavigationView navigation = main.findViewById(R.id.bottom_navigation);
        assertTrue(current(main) instanceof FragmentHome);
        navigation.setSelectedItemId(R.id.nav_link);
        // Each tab change is committed on the main looper, so the looper is idled before the
        // fragment in frame_container is read.
        shadowOf(main.getMainLooper()).idle();
        assertTrue(current(main) instanceof FragmentLink);
        navigation.setSelectedItemId(R.id.nav_setting);
        shadowOf(main.getMainLooper()).idle();
        assertTrue(current(main) instanceof FragmentSetting);
    }

    /**
     * Returns the fragment currently in frame_container, or null if there is none.
     */
    private static Object current(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    @Test
    public void aMinimumVersionAboveThisBuildAsksForTheUpdate() {
        // Stored before the launch, this minimum and message are what the launcher checks; the
        // asserted message shows the dialog is built from them.
        SharedPrefsch school = new SharedPrefsch(context);
        school.setMin_update(3);
        school.setMin_update_msg("Versi baru wajib");
        Activity login = Host.launch(launcher());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Versi baru wajib", shadowOf(dialog).getMessage());
        // The positive button shows the asserted toast and finishes the launcher activity in the
        // same step.
        Host.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("Tidak ada link unduh", ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());

        // The stored minimum is unchanged, so a new launch shows the dialog again; the negative
        // button finishes the activity as well.
        Activity again = Host.launch(launcher());
        Host.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(again.isFinishing());
    }

    @Test
    public void theLicenceRefusesAMonthlyClientOutsideItsPeriod() {
        SharedPrefsch school = new SharedPrefsch(context);
        school.setTypeClient("bulanan");
        school.setAktif_dari("2024-01-01");
        school.setAktif_sampai("2024-06-30");
        new SharedPref(context).setIsLogin(true);
        // MainActivity checks the stored period when it is created; with the period's end already
        // passed, its licence dialog is the latest dialog shown.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog licence = Host.latestDialog();
        assertEquals("Aktif sampai = 2024-06-30", ((TextView) licence.findViewById(R.id.aktif_sampai)).getText().toString());
        // Closing the licence dialog finishes MainActivity, so a client outside its period cannot
        // stay on the main screen.
        Host.tap(licence.findViewById(R.id.btn_close));
        assertTrue(main.isFinishing());

        // Clears the shadow's record of shown dialogs, so the licence dialog from the case above
        // does not count in the loop below.
        ShadowDialog.reset();
        school.setAktif_sampai("2099-12-31");
        Robolectric.buildActivity(MainActivity.class).setup();
        // With an end date far ahead, no dialog shown at start may contain the licence layout's
        // aktif_sampai view.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertNull(shown.findViewById(R.id.aktif_sampai));
        }
    }
}
