/*
 * Tests the links tab of MainActivity: links fetched for the signed-in school are stored in
 * DBHelper's tbl_url table and listed, and a tap opens a plain page in BrowserActivity or an exam
 * in ExamQR, through the entry-token dialog when the school has a token. Each test signs in,
 * switches the bottom navigation to the links tab and waits for the list to fill from the server.
 * The last test runs with the server down to show the tab falls back on the stored rows and shows
 * the no-data view when there are none.
 */
package com.dalsavo.sims;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsavo.sims.activity.BrowserActivity;
import com.dalsavo.sims.activity.DBHelper;
import com.dalsavo.sims.activity.ExamQR;
import com.dalsavo.sims.activity.MainActivity;
import com.dalsavo.sims.db.SharedPrefsch;
import com.dalsavo.sims.models.Url;
import com.dalsavo.sims.stub.ExamServer;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The links tab, from the database and the server, and the entry token. */
@RunWith(RobolectricTestRunner.class)
public class LinksTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void settle() {
        Host.settle();
    }

    private static RecyclerView linksTab(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_link);
        shadowOf(main.getMainLooper()).idle();
        return main.findViewById(R.id.recyclerView);
    }

    private static Dialog tapLinkWithToken(RecyclerView list, int i, String token) {
        // Opens link i, types the token into its dialog and submits, returning the dialog so its
        // error can be checked.
        Host.tap(Host.row(list, i).findViewById(R.id.lyt_parent));
        Dialog dialog = Host.latestDialog();
        ((TextView) dialog.findViewById(R.id.input_token)).setText(token);
        Host.tap(dialog.findViewById(R.id.bt_open));
        return dialog;
    }

    @Test
    public void theSchoolsLinksAreStoredListedAndOpenedByType() {
        MainActivity main = Host.launch(Host.signIn("smkn1demo"));
        RecyclerView list = linksTab(main);
        // The list fills asynchronously; row 0 is a plain page and row 1 an exam with a lock, a
        // timer and a token.
        Host.idleUntil("the school's links", () -> list.getAdapter().getItemCount() == 3);
        // The same rows are written to the database in the order the list shows them.
        List<Url> stored = new DBHelper(context).getAllUrl("tbl_url");
        assertEquals("Ujian Matematika", stored.get(1).url_name);
        View exam = Host.row(list, 1);
        assertEquals("Ujian Matematika", ((TextView) exam.findViewById(R.id.url_name)).getText().toString());
        assertEquals(View.VISIBLE, exam.findViewById(R.id.img_lock).getVisibility());
        assertEquals("90 menit", ((TextView) exam.findViewById(R.id.txt_timer)).getText().toString());

        Host.tap(Host.row(list, 0).findViewById(R.id.lyt_parent));
        Intent page = Host.nextStarted();
        assertEquals(BrowserActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://test.exam-server.example/pages/jadwal", page.getStringExtra("url"));

        // An empty token gets an inline error; the right entry token starts ExamQR with the link's
        // 90 minutes, countdown on and close at zero.
        Dialog token = tapLinkWithToken(list, 1, "");
        assertEquals(main.getString(R.string.txt_token_warn), ((TextInputLayout) token.findViewById(R.id.lyt_input_token)).getError());
        tapLinkWithToken(list, 1, "MASUK123");
        Intent start = Host.nextStarted();
        assertEquals(ExamQR.class.getName(), start.getComponent().getClassName());
        assertEquals(90, start.getIntExtra("timer", 0));
        assertEquals(1, start.getIntExtra("timerstat", 0));
        assertEquals(1, start.getIntExtra("exit_timer", 0));
    }

    @Test
    public void threeWrongEntryTokensRecheckTheSchool() {
        MainActivity main = Host.launch(Host.signIn("smkn1demo"));
        RecyclerView list = linksTab(main);
        Host.idleUntil("the school's links", () -> list.getAdapter().getItemCount() == 3);
        SharedPrefsch school = new SharedPrefsch(context);
        // Changing the stored name lets the test see the recheck overwrite it.
        school.setNama_sekolah("changed here");
        tapLinkWithToken(list, 2, "SALAH");
        // The first wrong token toasts a message followed by the attempt number, here 1.
        assertEquals(main.getString(R.string.txt_token_toast3) + 1, ShadowToast.getTextOfLatestToast());
        tapLinkWithToken(list, 2, "SALAH");
        tapLinkWithToken(list, 2, "SALAH");
        // The third wrong try shows a different toast and triggers the school recheck, which
        // restores the name from the server.
        assertEquals(main.getString(R.string.txt_token_toast2), ShadowToast.getTextOfLatestToast());
        Host.idleUntil("cekuser's refresh", () -> school.getNama_sekolah().equals("SMK Negeri 1 Demo"));
    }

    @Test
    public void withoutAnEntryTokenAnExamLinkOpensAtOnce() {
        MainActivity main = Host.launch(Host.signIn("sman2demo"));
        RecyclerView list = linksTab(main);
        Host.idleUntil("the school's links", () -> list.getAdapter().getItemCount() == 1);
        // This school has no entry token, so its single exam link starts ExamQR without a dialog.
        Host.tap(Host.row(list, 0).findViewById(R.id.lyt_parent));
        Intent start = Host.nextStarted();
        assertEquals(ExamQR.class.getName(), start.getComponent().getClassName());
        assertEquals(60, start.getIntExtra("timer", 0));
        assertEquals(1, start.getIntExtra("exit_timer", 0));
    }

    @Test
    public void withTheServerUnreachableTheStoredLinksStillShow() throws Exception {
        MainActivity main = Host.launch(Host.signIn("sman2demo"));
        Url kept = new Url();
        kept.id = "9";
        kept.url_name = "Tersimpan";
        kept.url_link = "https://test.exam-server.example/pages/tersimpan";
        // Inside whileDown the server cannot be reached, so the tab has only what the database
        // holds.
        ExamServer.whileDown(() -> {
            new DBHelper(context).addListUrl(List.of(kept), "tbl_url");
            RecyclerView list = linksTab(main);
            // settle gives the failed fetch time to come back before the rows are counted.
            Host.settle();
            assertEquals(1, list.getAdapter().getItemCount());
            assertEquals(View.GONE, main.findViewById(R.id.lyt_nodata).getVisibility());

            // With the table emptied and the tab rebuilt by leaving and reselecting it, the
            // no-data view shows.
            new DBHelper(context).deleteAll("tbl_url");
            ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_home);
            linksTab(main);
            Host.settle();
            assertEquals(View.VISIBLE, main.findViewById(R.id.lyt_nodata).getVisibility());
        });
    }
}
