/*
 * Gives the tests one way to act on the app and wait for it: each waiting helper alternates idling
 * Robolectric's paused main looper with a short real sleep, so callbacks posted from network
 * threads get run, and bounds the wait by wall-clock time. Taps, sign-in, launching from intents
 * and dialog lookup all build on this. The application shadow's started-activity queue is the only
 * way tests learn which screen came next, and every read removes the intent, so each started
 * screen is seen once.
 */
package com.dalsavo.sims;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.dalsavo.sims.activity.ActivityUser;
import com.dalsavo.sims.db.SharedPrefsch;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the tests and the start do as the host: wait for the network, follow started screens. */
public final class Host {
    /**
     * Holds only static helpers and is never instantiated.
     */
    private Host() {
    }

    /** Idles the main looper until cond holds (Retrofit calls back through it), 10 s at most. */
    public static void idleUntil(String what, BooleanSupplier cond) {
        // The condition is tested before each idle, so one already true returns at once without
        // running the looper.
        long end = System.currentTimeMillis() + 10_000;
        while (!cond.getAsBoolean()) {
            // Once ten seconds pass the test fails instead of looping forever.
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            pause();
        }
    }

    /**
     * Taps a view as a finger would: a MaterialRippleLayout hands its click listener to its child,
     * and dialog buttons answer through the main looper.
     */
    public static void tap(View view) {
        // Only the first child receives the click, so a ripple whose listener sits elsewhere fails
        // the tap assertion.
        View target = view instanceof MaterialRippleLayout ? ((ViewGroup) view).getChildAt(0) : view;
        // performClick returns false when no listener is set, which this turns into a failure.
        assertTrue("tap did nothing", target.performClick());
        ShadowLooper.idleMainLooper();
    }

    /** Row i of a list, laid out as on a 600 x 1200 screen. */
    public static View row(RecyclerView list, int i) {
        // Measuring and laying out with exact sizes makes the RecyclerView create its visible
        // rows; without it getChildAt returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 1200);
        // Null when fewer than i + 1 rows fit in the laid-out height.
        return list.getChildAt(i);
    }

    /** Lets the answers of calls still under way arrive within this test rather than the next. */
    public static void settle() {
        // Always spends about 300 ms, idling every 10 ms, even when nothing is pending.
        long end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            pause();
        }
    }

    /** The next screen the app started, waited for. */
    public static Intent nextStarted() {
        // Waits up to ten seconds and fails instead of returning null.
        Intent next = nextStarted(10_000);
        assertNotNull("no activity started", next);
        return next;
    }

    /** The next screen the app started within ms, or null. */
    public static Intent nextStarted(long ms) {
        long end = System.currentTimeMillis() + ms;
        Intent next;
        // Each poll removes the intent it returns from the queue; a wait of 0 ms still checks
        // once.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) == null
                && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            pause();
        }
        return next;
    }

    /**
     * The 10 ms real sleep lets background threads post their results between idles; an interrupt
     * becomes an unchecked failure.
     */
    private static void pause() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Signs a school of the stand-in in through ActivityUser as a person would, and returns the
     * MainActivity intent its dialog starts. The stand-in's licence periods have ended: this test
     * code sets its own period so that the screens after sign-in get past the licence check.
     */
    public static Intent signIn(String username) {
        // Sign-in goes through the real login screen and waits for the server's answer to bring up
        // the dialog with the enter button.
        ActivityUser user = Robolectric.buildActivity(ActivityUser.class).setup().get();
        ((TextView) user.findViewById(R.id.et_username)).setText(username);
        tap(user.findViewById(R.id.btn_login));
        idleUntil("the sign-in dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_msk) != null);
        // Written after the dialog appears and before the tap, so it is the value in place when
        // the next screen checks the period.
        new SharedPrefsch(user).setAktif_sampai("2099-12-31");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_msk));
        return nextStarted();
    }

    /** Starts the screen an intent names, as a device would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        assertNotNull(intent.getComponent());
        try {
            // The class is loaded by name and cast unchecked, so a wrong T only fails where the
            // result is used.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The last dialog shown, failing the test when none has been.
     */
    public static Dialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        return dialog;
    }

    /** The texts a person sees under a view, in layout order. */
    public static List<String> texts(View view) {
        // A hidden view and all its children add nothing, and neither does an empty TextView; the
        // rest is collected depth-first in child order.
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(texts(group.getChildAt(i)));
            }
        }
        return out;
    }
}
