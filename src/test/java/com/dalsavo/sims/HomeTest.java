/*
 * Checks the home tab of MainActivity and the screens it leads to: the school refresh on start,
 * the school's branding, the typed-address dialog, routing of scanned QR text, the QR maker with
 * its saved form, the PNG export and ConfirmActivity. Most tests sign in through Host.signIn,
 * launch the MainActivity intent it returns and then follow each started intent with Host.launch,
 * so every screen gets the extras the previous one really sent. School data comes back from the
 * exam server started by HostApplication asynchronously, which is why several checks wait with
 * Host.idleUntil.
 */
package com.dalsavo.sims;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dalsavo.sims.activity.ActivityUser;
import com.dalsavo.sims.activity.ConfirmActivity;
import com.dalsavo.sims.activity.ExamQR;
import com.dalsavo.sims.activity.GenerateqrActivity;
import com.dalsavo.sims.activity.MainActivity;
import com.dalsavo.sims.activity.QRActivity;
import com.dalsavo.sims.db.SharedPref;
import com.dalsavo.sims.db.SharedPrefsch;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.client.android.Intents;
import com.google.zxing.common.HybridBinarizer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;

/** The home tab's branding, typed address, QR scan, QR maker and the confirm screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void settle() {
        Host.settle();
    }

    @Test
    public void cekuserRefreshesTheSchoolAndAnUnknownIdEndsTheSession() {
        // A stored id and a logged-in flag are enough for MainActivity to ask the server for this
        // school when it starts.
        SharedPrefsch school = new SharedPrefsch(context);
        school.setId("101");
        new SharedPref(context).setIsLogin(true);
        Robolectric.buildActivity(MainActivity.class).setup();
        // The refresh arrives through the looper, so the test polls until the stored school name
        // has changed.
        Host.idleUntil("the refresh", () -> school.getNama_sekolah().equals("SMK Negeri 1 Demo"));
        assertEquals("Penilaian Akhir Semester", school.getNama_ujian());
        assertEquals("MASUK123", school.getToken_in());
        assertEquals("KELUAR123", school.getToken_out());

        // An id the server does not know ends the session: the school data is emptied, the login
        // flag cleared and the sign-in screen started.
        school.setId("999");
        Robolectric.buildActivity(MainActivity.class).setup();
        Host.idleUntil("the end of the session", () -> ShadowToast.showedToast("Session expired.."));
        assertEquals("", school.getNama_sekolah());
        assertFalse(new SharedPref(context).getIsLogin());
        // The sign-in screen is the next entry in the started-activity queue.
        assertEquals(ActivityUser.class.getName(), Host.nextStarted().getComponent().getClassName());
    }

    @Test
    public void homeShowsTheSchoolsBranding() {
        // This account's school shows its own name, exam title, message and card colour, and only
        // the typed-address button of the three.
        MainActivity main = Host.launch(Host.signIn("sman2demo"));
        assertEquals("SMA Negeri 2 Demo", text(main, R.id.nama_sekolah));
        assertEquals("Asesmen Madrasah", text(main, R.id.nama_ujian));
        // The stored message keeps its line break when shown.
        assertEquals("Ujian dimulai pukul 07.30\nHarap tenang", text(main, R.id.msg));
        assertEquals(View.VISIBLE, main.findViewById(R.id.lyt_pesan).getVisibility());
        // The card colour is compared as an opaque ARGB int.
        assertEquals(0xFF6A1B9A, ((CardView) main.findViewById(R.id.card_qr)).getCardBackgroundColor().getDefaultColor());
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_inputurl).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.btn_qr).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.btn_buatqr).getVisibility());
    }

    /**
     * Text of a TextView on a screen; an id of another view type fails with a ClassCastException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aTypedAddressOpensTheExamAndABlankOneIsRefused() {
        MainActivity main = Host.launch(Host.signIn("smkn1demo"));
        // The dialog's decor view is searched because its fields live in the dialog window, not in
        // the activity.
        Host.tap(main.findViewById(R.id.btn_inputurl));
        View dialog = Host.latestDialog().getWindow().getDecorView();
        // A blank address sets an error on the layout and starts nothing within 300 ms.
        Host.tap(dialog.findViewById(R.id.btn_enter));
        assertEquals(main.getString(R.string.txt_inputurl_err_msg), ((TextInputLayout) dialog.findViewById(R.id.input_layout_address)).getError());
        assertNull(Host.nextStarted(300));

        ((TextView) dialog.findViewById(R.id.input_address)).setText("https://test.exam-server.example/pages/typed");
        Host.tap(dialog.findViewById(R.id.btn_enter));
        // A filled address goes straight to ExamQR with a useragent of "0", the value that leaves
        // the stored agent in use.
        Intent exam = Host.nextStarted();
        assertEquals(ExamQR.class.getName(), exam.getComponent().getClassName());
        assertEquals("https://test.exam-server.example/pages/typed", exam.getStringExtra("url"));
        assertEquals("0", exam.getStringExtra("useragent"));
    }

    @Test
    public void aQrMadeHereIsScannedConfirmedAndOpensTheTimedExam() throws Exception {
        MainActivity main = Host.launch(Host.signIn("smkn1demo"));
        Host.tap(main.findViewById(R.id.btn_buatqr));
        GenerateqrActivity maker = Host.launch(Host.nextStarted());
        // fill takes its values in the order url, length, user agent, message, file name.
        fill(maker, "https://test.exam-server.example/pages/qr", "45", "SimsQR/1", "Semangat", "kelas9");
        Host.tap(maker.findViewById(R.id.btn_buatqr));
        QRActivity qr = Host.launch(Host.nextStarted());
        // The shown QR is read back from the image's bitmap and decoded with ZXing; PURE_BARCODE
        // tells the reader the image holds only the code, which the generated bitmap does.
        Bitmap code = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.qr_image)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String content = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();

        // Handing the decoded text back as a scan result routes it to ConfirmActivity with the
        // fields split back out into extras.
        Intent confirmIntent = scan(main, Activity.RESULT_OK, content);
        assertEquals(ConfirmActivity.class.getName(), confirmIntent.getComponent().getClassName());
        assertEquals("https://test.exam-server.example/pages/qr", confirmIntent.getStringExtra("url"));
        assertEquals("SimsQR/1", confirmIntent.getStringExtra("useragent"));
        ConfirmActivity confirm = Host.launch(confirmIntent);
        // The length is shown with the unit appended, 45 becoming "45 menit".
        assertEquals("45 menit", text(confirm, R.id.lamates));
        assertEquals("Semangat", text(confirm, R.id.pesan));
        // Entering passes the length on as the timer, turns the countdown on and closes the
        // confirm screen.
        Host.tap(confirm.findViewById(R.id.btn_masukujian));
        Intent exam = Host.nextStarted();
        assertEquals(ExamQR.class.getName(), exam.getComponent().getClassName());
        assertEquals(45, exam.getIntExtra("timer", 0));
        assertEquals(1, exam.getIntExtra("timerstat", 0));
        assertTrue(confirm.isFinishing());
    }

    /**
     * Fills the maker's five fields in id order; values needs at least five entries or the loop
     * throws.
     */
    private static void fill(Activity maker, String... values) {
        int[] ids = {R.id.et_url, R.id.et_lamates, R.id.et_useragent, R.id.et_pesan, R.id.et_namafile};
        for (int i = 0; i < ids.length; i++) {
            ((TextView) maker.findViewById(ids[i])).setText(values[i]);
        }
    }

    /** Opens the scanner from the home tab and hands the fragment what the camera read. */
    private static Intent scan(MainActivity main, int result, String content) {
        // bt_belakang on the chooser dialog starts the scanner for a result.
        Host.tap(main.findViewById(R.id.btn_qr));
        Host.tap(Host.latestDialog().findViewById(R.id.bt_belakang));
        // The scanner's request is taken from the for-result list, then Host.nextStarted(0) drops
        // its entry from the application's started queue so the final call returns only what the
        // result caused.
        ShadowActivity.IntentForResult scanner = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull(scanner);
        Host.nextStarted(0);
        // The scanned text goes under ZXing's scan result key; the 500 ms wait allows for routes
        // that start nothing, in which case null is returned.
        shadowOf(main).receiveResult(scanner.intent, result, new Intent().putExtra(Intents.Scan.RESULT, content));
        return Host.nextStarted(500);
    }

    @Test
    public void otherScansRouteByWhatTheyHold() {
        MainActivity main = Host.launch(Host.signIn("smkn1demo"));
        // Text beginning with the TESTSIMSID marker is split on <>; with 3 in the second field and
        // a payload, no screen starts and a dialog with an update button shows.
        assertNull(scan(main, Activity.RESULT_OK, "TESTSIMSID<>3<>payload"));
        assertNotNull(Host.latestDialog().findViewById(R.id.bt_update));
        // Only two fields, a non-numeric second field, and 2 with a payload are all refused with
        // an "Invalid QR" toast and no started screen.
        for (String broken : new String[] {"TESTSIMSID<>2", "TESTSIMSID<>x<>payload", "TESTSIMSID<>2<>payload"}) {
            assertNull(scan(main, Activity.RESULT_OK, broken));
            assertEquals("Invalid QR", ShadowToast.getTextOfLatestToast());
        }

        // Text without the marker is taken as an address and opens ExamQR directly.
        Intent plain = scan(main, Activity.RESULT_OK, "https://test.exam-server.example/pages/plain");
        assertEquals(ExamQR.class.getName(), plain.getComponent().getClassName());
        assertEquals("https://test.exam-server.example/pages/plain", plain.getStringExtra("url"));

        // A cancelled scan starts nothing and shows a toast.
        assertNull(scan(main, Activity.RESULT_CANCELED, null));
        assertEquals("Cancelled", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theQrMakerNeedsAnAddressAndRemembersOrClearsItsForm() {
        GenerateqrActivity maker = Robolectric.buildActivity(GenerateqrActivity.class).setup().get();
        // Without an address nothing starts and the shared error string shows as a toast.
        Host.tap(maker.findViewById(R.id.btn_buatqr));
        assertEquals(maker.getString(R.string.txt_inputurl_err_msg), ShadowToast.getTextOfLatestToast());
        assertNull(Host.nextStarted(300));

        fill(maker, "https://a.example", "30", "UA", "Pesan", "file");
        Host.tap(maker.findViewById(R.id.btn_buatqr));
        // A successful make saves the form, so a new maker opens already filled.
        GenerateqrActivity again = Robolectric.buildActivity(GenerateqrActivity.class).setup().get();
        assertEquals("https://a.example", text(again, R.id.et_url));
        assertEquals("Pesan", text(again, R.id.et_pesan));

        // Clear form empties the fields and the stored copy, so a fresh maker shows an empty
        // length too.
        Host.tap(again.findViewById(R.id.btn_clearform));
        assertEquals("", text(again, R.id.et_url));
        GenerateqrActivity cleared = Robolectric.buildActivity(GenerateqrActivity.class).setup().get();
        assertEquals("", text(cleared, R.id.et_lamates));

        ((SwitchMaterial) cleared.findViewById(R.id.switch_lastconfig)).setChecked(false);
        fill(cleared, "https://b.example", "", "", "", "");
        Host.tap(cleared.findViewById(R.id.btn_buatqr));
        assertEquals("", text(Robolectric.buildActivity(GenerateqrActivity.class).setup().get(), R.id.et_url));
    }

    @Test
    public void aQrIsSavedAsPngAndOpenedThroughTheProvider() {
        // The data extra holds four fields joined by <>, and namafile becomes the prefix of the
        // saved image's name.
        Intent show = new Intent(context, QRActivity.class).putExtra("namafile", "kelas9").putExtra("data", "https://a.example<>0<>0<>0");
        QRActivity qr = Robolectric.buildActivity(QRActivity.class, show).setup().get();
        // The open button stays hidden until a file has been saved.
        assertEquals(View.GONE, qr.findViewById(R.id.btn_open_qr).getVisibility());
        Host.tap(qr.findViewById(R.id.btn_save));
        // Saving writes exactly one PNG into a folder under the public Download directory, named
        // with the prefix, an underscore and a suffix.
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "EXAM BROWSER CLIENT").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().startsWith("kelas9_") && saved[0].getName().endsWith(".png"));
        assertEquals(View.VISIBLE, qr.findViewById(R.id.btn_open_qr).getVisibility());

        // Opening goes through a content URI from the app's file provider, not a file path.
        Host.tap(qr.findViewById(R.id.btn_open_qr));
        Intent view = Host.nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("content", view.getData().getScheme());
        assertEquals("com.dalsavo.sims.provider", view.getData().getAuthority());
    }

    @Test
    public void confirmHidesTheRowsAQrLeavesOut() {
        // A "0" in a field means the QR left it out; those rows are hidden and the exam starts
        // with the countdown off.
        Intent none = new Intent(context, ConfirmActivity.class).putExtra("url", "https://a.example")
                .putExtra("lamates", "0").putExtra("useragent", "0").putExtra("pesan", "0");
        ConfirmActivity confirm = Robolectric.buildActivity(ConfirmActivity.class, none).setup().get();
        assertEquals(View.GONE, confirm.findViewById(R.id.lyt_lamaujian).getVisibility());
        assertEquals(View.GONE, confirm.findViewById(R.id.lyt_pesan).getVisibility());
        Host.tap(confirm.findViewById(R.id.btn_masukujian));
        // The default of 1 makes a missing extra fail this check.
        assertEquals(0, Host.nextStarted().getIntExtra("timerstat", 1));
    }
}
