/*
 * Drives ExamQR and BrowserActivity under Robolectric, building each exam screen from the same
 * intent extras a link would carry. The tests check the web view, the countdown, the exit-token
 * dialog, the penalty for leaving and the blocked-app alert. They share the application context
 * and the SharedPrefsch school settings, which are written before launching so the activity reads
 * them when it is created. Penalty state is read through Penalty's static helpers and its own
 * preferences file. After each test Host.settle drains the main looper so late callbacks do not
 * spill into the next test.
 */
package com.dalsavo.sims;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsavo.sims.activity.BrowserActivity;
import com.dalsavo.sims.activity.ExamQR;
import com.dalsavo.sims.db.SharedPrefsch;
import com.dalsavo.sims.utils.BlockedAppPreferences;
import com.dalsavo.sims.utils.Penalty;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.List;

/** The exam screen, the browser and the blocked apps. */
@RunWith(RobolectricTestRunner.class)
public class ExamTest {

    /**
     * Every exam built here loads this address, and the first test compares the web view's last
     * loaded URL against it.
     */
    private static final String URL = "https://test.exam-server.example/pages/matematika";
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Settings written through this object are what ExamQR reads when exam() creates it, so they
     * must be set before that call.
     */
    private final SharedPrefsch school = new SharedPrefsch(context);

    /**
     * Runs after every test so looper work still queued, such as a countdown tick or a network
     * answer, finishes here and not inside the next test.
     */
    @After
    public void settle() {
        Host.settle();
    }

    /** ExamQR as FragmentLink starts it for a link. */
    private ActivityController<ExamQR> exam(int timer, int timerstat, int exitTimer, String useragent) {
        // timer is the length in minutes, timerstat turns the countdown on, exit_timer closes the
        // screen at zero, and a useragent of "0" keeps the school's stored agent; the tests below
        // prove each of these.
        Intent intent = new Intent(context, ExamQR.class).putExtra("url", URL).putExtra("timer", timer)
                .putExtra("timerstat", timerstat).putExtra("exit_timer", exitTimer)
                .putExtra("useragent", useragent).putExtra("from", "link_ujian");
        // setup() runs create, start and resume, so the page has already been asked to load when
        // the activity is returned.
        return Robolectric.buildActivity(ExamQR.class, intent).setup();
    }

    @Test
    public void thePageLoadsWithTheChosenUserAgent() {
        // With "0" as the extra, the agent stored here is the one the web view must report.
        school.setUa("SimsExam/1.0");
        school.setNama_sekolah("SMK Negeri 1 Demo");
        WebView web = exam(0, 0, 0, "0").get().findViewById(R.id.webView);
        assertEquals(URL, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertEquals("SimsExam/1.0", web.getSettings().getUserAgentString());
        // A useragent extra other than "0" overrides the stored agent.
        ExamQR own = exam(0, 0, 0, "Proctor/2").get();
        assertEquals("Proctor/2", ((WebView) own.findViewById(R.id.webView)).getSettings().getUserAgentString());
        assertEquals("SMK Negeri 1 Demo", ((TextView) own.findViewById(R.id.nama_sekolah)).getText().toString());
        // A timerstat of 0 hides the countdown row.
        assertEquals(View.GONE, own.findViewById(R.id.lyt_timer).getVisibility());
    }

    @Test
    public void aTimedExamCountsDownAndClosesAtZeroWhenItShould() {
        // One minute, countdown on, close at zero.
        ExamQR closing = exam(1, 1, 1, "0").get();
        TextView clock = closing.findViewById(R.id.waktu_ujian);
        // The shown text is passed as the message so a failure reveals the format actually used.
        assertTrue(clock.getText().toString(), clock.getText().toString().startsWith("00:0"));
        // Advancing the paused looper by 61 s runs every tick up to and past zero without real
        // waiting.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertTrue(closing.isFinishing());

        // Same timer with exit_timer 0: at zero the screen stays open and the clock shows the
        // time-up string instead.
        ExamQR staying = exam(1, 1, 0, "0").get();
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertFalse(staying.isFinishing());
        assertEquals(staying.getString(R.string.txt_waktu_habis), ((TextView) staying.findViewById(R.id.waktu_ujian)).getText().toString());
    }

    @Test
    public void leavingNeedsTheExitTokenAndThenOpensTheExitLink() {
        // The exit token and the exit link are both switched on, so leaving goes through a token
        // dialog and then opens the exit link.
        school.setToken_out_stat(1);
        school.setToken_out("KELUAR123");
        school.setLink_exit_stat(1);
        school.setLink_exit("https://test.exam-server.example/pages/selesai");
        ExamQR exam = exam(0, 0, 0, "0").get();
        // Back opens a confirm dialog rather than finishing; bt_exit on it leads to the token
        // dialog.
        exam.getOnBackPressedDispatcher().onBackPressed();
        Host.tap(Host.latestDialog().findViewById(R.id.bt_exit));
        Dialog token = Host.latestDialog();
        // An empty token is refused with an inline error on the input layout.
        Host.tap(token.findViewById(R.id.bt_open));
        assertEquals(exam.getString(R.string.txt_token_warn), ((TextInputLayout) token.findViewById(R.id.lyt_input_token)).getError());
        ((TextView) token.findViewById(R.id.input_token)).setText("SALAH");
        // A wrong token only shows a toast, and the exam stays open.
        Host.tap(token.findViewById(R.id.bt_open));
        assertEquals(exam.getString(R.string.txt_token_salah), ShadowToast.getTextOfLatestToast());
        assertFalse(exam.isFinishing());

        ((TextView) token.findViewById(R.id.input_token)).setText("KELUAR123");
        // The right token finishes the exam and starts a view intent for the exit link, read from
        // the started-activity queue.
        Host.tap(token.findViewById(R.id.bt_open));
        assertTrue(exam.isFinishing());
        Intent link = Host.nextStarted();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(Uri.parse("https://test.exam-server.example/pages/selesai"), link.getData());
    }

    @Test
    public void leavingTheScreenIsPenalisedOnReturn() {
        ActivityController<ExamQR> controller = exam(0, 0, 0, "0");
        ExamQR exam = controller.get();
        assertEquals(View.GONE, exam.findViewById(R.id.rel_penalty).getVisibility());
        // Stopping and returning to resume imitates the student switching away and coming back;
        // the penalty is applied on the return.
        controller.pause().stop().restart().start().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, exam.findViewById(R.id.rel_penalty).getVisibility());
        assertEquals(exam.getString(R.string.txt_penalty_count, 1), ((TextView) exam.findViewById(R.id.txt_penaltycount)).getText().toString());
        // The reset line must end with a timestamp in year-month-day hour:minute:second form.
        assertTrue(((TextView) exam.findViewById(R.id.txt_penaltyreset)).getText().toString().matches(".*\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        String countdown = ((TextView) exam.findViewById(R.id.txt_penalty_countdown)).getText().toString();
        assertTrue(countdown, countdown.startsWith("00:0"));
        // The first violation carries a one-minute penalty, so 61 s of looper time clears the
        // overlay.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertEquals(View.GONE, exam.findViewById(R.id.rel_penalty).getVisibility());

        // Leaving through the exit dialog and then stopping must not count as a second violation,
        // so the count stays at 1.
        exam.getOnBackPressedDispatcher().onBackPressed();
        Host.tap(Host.latestDialog().findViewById(R.id.bt_exit));
        controller.pause().stop();
        assertEquals(1, Penalty.getViolationCount(exam));
    }

    @Test
    public void penaltiesGrowWithEachViolationAndResetSixHoursAfterTheLast() {
        // Expected penalty lengths in minutes for the first, second and third violation.
        long[] minutes = {1, 5, 10};
        for (long expected : minutes) {
            Penalty.incrementViolationCount(context);
            long left = Penalty.getPenaltyTime(context) - System.currentTimeMillis();
            // The time left must lie within five seconds below the expected length, e.g. for 5
            // minutes between 295000 and 300000 ms, allowing for the time spent between increment
            // and reading.
            assertTrue(left + " ms", left > (expected * 60 - 5) * 1000 && left <= expected * 60_000);
        }
        // Straight after a penalty no reset is due.
        assertFalse(Penalty.shouldResetViolations(context));
        // Moving the stored penalty time six hours and one second into the past makes the reset
        // due; commit makes the write visible before the next line runs.
        context.getSharedPreferences("penalty_prefs", Context.MODE_PRIVATE).edit()
                .putLong("penalty_time", System.currentTimeMillis() - 6 * 3600_000L - 1000).commit();
        // Creating an exam screen is what checks for and performs the reset, bringing the count
        // back to 0.
        exam(0, 0, 0, "0");
        assertEquals(0, Penalty.getViolationCount(context));
    }

    @Test
    public void aBlockedAppInstalledDuringTheExamIsShownWithItsUninstallButton() {
        // The package is on the blocked list before it is installed, so no alert shows when the
        // exam opens.
        BlockedAppPreferences.saveBlockedApps(context, List.of("com.example.screenrecorder"));
        ExamQR exam = exam(0, 0, 0, "0").get();
        assertNull(ShadowDialog.getLatestDialog());

        PackageInfo recorder = new PackageInfo();
        recorder.packageName = "com.example.screenrecorder";
        recorder.applicationInfo = new ApplicationInfo();
        recorder.applicationInfo.packageName = recorder.packageName;
        // Installing through the shadow package manager makes the app visible to the receiver's
        // lookup.
        shadowOf(context.getPackageManager()).installPackage(recorder);
        // A device hands a receiver registered by an activity that activity as its context.
        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.screenrecorder"));
        // Exactly one receiver is registered for package-added while the exam is open.
        List<BroadcastReceiver> receivers = shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(added);
        assertEquals(1, receivers.size());
        // A second broadcast replaces the first alert rather than stacking another on top of it.
        receivers.get(0).onReceive(exam, added);
        Dialog first = Host.latestDialog();
        receivers.get(0).onReceive(exam, added);
        assertFalse(first.isShowing());

        // The alert's list is found by its type inside the dialog's window.
        RecyclerView rows = (RecyclerView) find(Host.latestDialog().getWindow().getDecorView(), RecyclerView.class);
        assertNotNull(rows);
        // row() lays the list out first, because an unmeasured RecyclerView has no child views.
        Host.tap(Host.row(rows, 0).findViewById(R.id.btn_uninstall));
        // Tapping uninstall keeps the row and starts the system uninstall intent for that package.
        assertEquals(1, rows.getChildCount());
        Intent uninstall = Host.nextStarted();
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, uninstall.getAction());
        assertEquals("package:com.example.screenrecorder", uninstall.getDataString());
    }

    /**
     * Depth-first search that returns the first view of the given type, the view itself included,
     * or null when the tree has none.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theBrowserLoadsItsPageAndCloses() {
        // BrowserActivity gets only a url extra, and its exam countdown row stays hidden.
        Intent intent = new Intent(context, BrowserActivity.class).putExtra("url", "https://test.exam-server.example/pages/jadwal");
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        assertEquals("https://test.exam-server.example/pages/jadwal", shadowOf((WebView) browser.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals(View.GONE, browser.findViewById(R.id.lyt_waktu_ujian).getVisibility());
        // The exit button finishes the browser directly, with no token dialog.
        Host.tap(browser.findViewById(R.id.btn_exit));
        assertTrue(browser.isFinishing());
    }
}
