/*
 * Builds the home screen of an exam app from stored settings and sends the user into an exam in
 * one of three ways. data() reads SharedPrefsch to set the card colour, logo, names, an optional
 * message and which entry buttons show. The typed-address dialog opens ExamQR directly. The camera
 * dialog launches a barcode scanner, and its callback sends each result down one of two paths:
 * prefixed codes are version-checked, decoded and passed to ConfirmActivity, and anything else
 * opens ExamQR as an address. onAttach must run first, because the stored activity is used for
 * most dialogs, preferences and intents.
 */
package com.dalsavo.sims.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalsavo.sims.R;
import com.dalsavo.sims.activity.ConfirmActivity;
import com.dalsavo.sims.activity.ExamQR;
import com.dalsavo.sims.activity.GenerateqrActivity;
import com.dalsavo.sims.db.SharedPref;
import com.dalsavo.sims.db.SharedPrefsch;
import com.dalsavo.sims.utils.Tools;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanOptions;
import com.sanoj.balanced.encript.decript.BED;

import java.util.Objects;

public class FragmentHome extends Fragment {

    /**
     * Read-only settings used for the exam screen, while SharedPrefsch below supplies every value
     * that data() displays.
     */
    private SharedPref sharedPref;

    private RecyclerView recyclerView;
    MaterialRippleLayout btn_inputurl,btn_qr,btn_buatqr;
    TextView txt_namasekolah,txt_namaujian,txt_msg;
    ImageView img_logo;
    CardView card_inputurl,card_qr,card_buatqr;
    Tools tools;
    View rootView;
    private Activity activity;
    private SharedPrefsch sharedPrefsch;
    /**
     * Registered in onCreateView and launched by both camera buttons in dg_camera; its callback
     * receives every scan result, including cancellations.
     */
    private ActivityResultLauncher<ScanOptions> barcodeLauncher;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity, otherwise it throws
        // ClassCastException; the reference is kept for dialogs, toasts and intents.
        activity = (Activity) context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        // Both helpers need the activity stored by onAttach, so this cannot move ahead of
        // attachment.
        sharedPref = new SharedPref(activity);
        tools = new Tools(activity);
        // Open qr from here
        barcodeLauncher = registerForActivityResult(new ScanContract(), result -> {
            // A null result means the scanner closed without reading a code, so the user only sees
            // a toast and nothing is launched.
            if (result.getContents() == null) {
                Toast.makeText(activity, "Cancelled", Toast.LENGTH_LONG).show();

            } else {
                //extract data
                String data = result.getContents();
                // Only codes that begin with Tools.ID() followed by Tools.UNIX() count as
                // structured codes; any other content, such as a plain web address, is passed
                // unchanged to ExamQR.
                if (data.startsWith(Tools.ID() + Tools.UNIX())) {
                    try {
                        handleScannedData(data);
                    } catch (ArrayIndexOutOfBoundsException | NumberFormatException e) {
                        Toast.makeText(activity, "Invalid QR", Toast.LENGTH_LONG).show();
                    }
                } else {
                    startExamActivity(data);
                }
            }
        });



        sharedPrefsch = new SharedPrefsch(activity);

        btn_inputurl = rootView.findViewById(R.id.btn_inputurl);
        btn_qr = rootView.findViewById(R.id.btn_qr);
        btn_buatqr = rootView.findViewById(R.id.btn_buatqr);

        card_inputurl = rootView.findViewById(R.id.card_inputurl);
        card_qr = rootView.findViewById(R.id.card_qr);
        card_buatqr = rootView.findViewById(R.id.card_buatqr);

        txt_namasekolah = rootView.findViewById(R.id.nama_sekolah);
        txt_namaujian = rootView.findViewById(R.id.nama_ujian);
        txt_msg = rootView.findViewById(R.id.msg);
        img_logo = rootView.findViewById(R.id.img_logo);


        btn_inputurl.setOnClickListener(v -> dg_inputurl());

        btn_qr.setOnClickListener(v -> dg_camera());

        btn_buatqr.setOnClickListener(view -> {
            Intent intent = new Intent(activity, GenerateqrActivity.class);
            startActivity(intent);
        });
        // Runs after every view lookup above, because it writes into those views and hides or
        // shows the buttons.
        data();

        tools.cekuser();

        return rootView;
    }

    public void data() {
        // The colour is applied only when a value is stored; Color.parseColor accepts forms like
        // "#1E88E5", and a malformed string is logged, leaving the layout's default card colour.
        if(!sharedPrefsch.getColorapp().isEmpty()) {
            String colorString = sharedPrefsch.getColorapp();
            try {
                // Mengubah string warna heksadesimal menjadi objek Color
                int color = Color.parseColor(colorString);
                card_inputurl.setCardBackgroundColor(color);
                card_qr.setCardBackgroundColor(color);
                card_buatqr.setCardBackgroundColor(color);
            } catch (IllegalArgumentException e) {
                // Menangani kesalahan jika string warna tidak valid
                e.printStackTrace();
            }

        }

        // The stored value is a file name appended to a fixed base address; the icon shows until
        // loading ends, a 30 percent thumbnail loads first, and both original and resized images
        // are cached on disk.
        if (!sharedPrefsch.getImg_logo().isEmpty() ) {
            Glide.with(this).load("https://logo-host.example/"+sharedPrefsch.getImg_logo()).placeholder(R.drawable.icon).thumbnail(0.3f).diskCacheStrategy(DiskCacheStrategy.ALL).into(img_logo);
        }

        // Empty stored names fall back to the app's string resources, so the header is never
        // blank.
        if (sharedPrefsch.getNama_sekolah().isEmpty()) {
            txt_namasekolah.setText(R.string.app_name);
        } else {
            txt_namasekolah.setText(sharedPrefsch.getNama_sekolah());
        }

        if (sharedPrefsch.getNama_ujian().isEmpty()) {
            txt_namaujian.setText(R.string.app_name_ujian);
        } else {
            txt_namaujian.setText(sharedPrefsch.getNama_ujian());
        }

        // The message panel becomes visible only when a message is stored; otherwise it keeps the
        // visibility set in the layout.
        if (!sharedPrefsch.getMsg().isEmpty()) {
            LinearLayout lyt_pesan = rootView.findViewById(R.id.lyt_pesan);
            lyt_pesan.setVisibility(View.VISIBLE);

            // The stored text holds a backslash followed by n instead of real line breaks, so
            // "Line1\nLine2" as stored becomes two displayed lines.
            String msg = sharedPrefsch.getMsg().replace("\\n", "\n");
            txt_msg.setText(msg);
        }

        // Each button is shown only when its flag equals 1; any other value, 0 included, sets
        // GONE, so the hidden button takes no space.
        if (sharedPrefsch.getBtn_input() == 1) {
            btn_inputurl.setVisibility(View.VISIBLE);
        }else{
            btn_inputurl.setVisibility(View.GONE);
        }

        if (sharedPrefsch.getBtn_Scan() == 1) {
            btn_qr.setVisibility(View.VISIBLE);
        }else{
            btn_qr.setVisibility(View.GONE);
        }

        if (sharedPrefsch.getBtn_Buatqr() == 1) {
            btn_buatqr.setVisibility(View.VISIBLE);
        }else{
            btn_buatqr.setVisibility(View.GONE);
        }
    }

    public void dg_inputurl() {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dg_inputurl);
        dialog.setCancelable(true);

        // A transparent window background lets the dialog layout's own shape and margins show.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The size is prepared here but applied only after show() at the end of the method.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        View btn_close = dialog.findViewById(R.id.bt_close);
        btn_close.setOnClickListener(v -> dialog.dismiss());

        TextInputEditText input_address = dialog.findViewById(R.id.input_address);
        TextInputLayout input_layout_address = dialog.findViewById(R.id.input_layout_address);


        // The last typed address is kept under "autoSave" in the default preferences and prefilled
        // on each opening; the watcher saves every edit in the background with apply().
        SharedPreferences prefs  = PreferenceManager.getDefaultSharedPreferences(activity);
        input_address.setText(prefs.getString("autoSave", ""));
        input_address.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) { prefs.edit().putString("autoSave",s.toString()).apply(); }
        });

        // The error is shown at once when the prefilled text is blank, so an empty field is marked
        // before the user types.
        if (Objects.requireNonNull(input_address.getText()).toString().trim().isEmpty()) {
            input_layout_address.setError(getString(R.string.txt_inputurl_err_msg));
        } else {
            input_layout_address.setErrorEnabled(false);
        }

        // Sets the host window's soft-input mode to keep the keyboard hidden.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        View btn_enter = dialog.findViewById(R.id.btn_enter);
        btn_enter.setOnClickListener(v -> {
            // commit() writes synchronously, so the address is stored before the exam screen
            // starts.
            prefs.edit().putString("autoSave",input_address.getText().toString()).commit();

            // Whitespace-only input is rejected; the dialog stays open showing the error.
            if (input_address.getText().toString().trim().isEmpty()) {
                input_layout_address.setError(getString(R.string.txt_inputurl_err_msg));
            } else {
                input_layout_address.setErrorEnabled(false);

                dialog.dismiss();
                // The typed path always sends timer and timerstat as 0, useragent as "0" and marks
                // the caller as main_activity.
                Intent intent = new Intent(activity, ExamQR.class);
                intent.putExtra("url", input_address.getText().toString());
                intent.putExtra("timer", 0);
                intent.putExtra("timerstat", 0);
                intent.putExtra("useragent", "0");
                intent.putExtra("from", "main_activity");
                startActivity(intent);
            }
        });

        dialog.show();
        // The wrap-content size prepared earlier is applied once the dialog is showing.
        dialog.getWindow().setAttributes(lp);
    }

    public void dg_camera() {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dg_camera);
        dialog.setCancelable(true);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // Both buttons build the same options except the camera id, 1 here and 0 below, and the
        // flash tip prompt below; each dismisses the dialog right after launching, and the result
        // arrives in the callback set up in onCreateView.
        View btn_depan = dialog.findViewById(R.id.bt_depan);
        btn_depan.setOnClickListener(v -> {
            ScanOptions options = new ScanOptions();
            options.setDesiredBarcodeFormats(ScanOptions.ALL_CODE_TYPES);
            options.setCameraId(1);
            options.setBeepEnabled(true);
            options.setBarcodeImageEnabled(true);
            options.setOrientationLocked(true);

            barcodeLauncher.launch(options);
            dialog.dismiss();
        });

        View btn_belakang = dialog.findViewById(R.id.bt_belakang);
        btn_belakang.setOnClickListener(v -> {
            ScanOptions options = new ScanOptions();
            options.setDesiredBarcodeFormats(ScanOptions.ALL_CODE_TYPES);
            options.setPrompt("Tips : Volume + (flash on)  &&  Volume - (flash off)");
            options.setCameraId(0);
            options.setBeepEnabled(true);
            options.setBarcodeImageEnabled(true);
            options.setOrientationLocked(true);

            barcodeLauncher.launch(options);
            dialog.dismiss();
        });

        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }

    private void handleScannedData(String data) {
        // String.split treats Tools.UNIX() as a regular expression. The expected fields are the
        // prefix, the minimum app version and the encoded payload. Fewer than three parts throws
        // ArrayIndexOutOfBoundsException, and a non-numeric version throws NumberFormatException;
        // the scan callback catches both and rejects the code.
        String[] results = data.split(Tools.UNIX());
        // Example: for data made of Tools.ID(), the separator, "3", the separator and a payload,
        // results is [Tools.ID(), "3", payload], so min_app is "3".
        String min_app = results[1];
        String data64 = results[2];

        int requiredVersion = Integer.parseInt(min_app);
        // The running version is fixed at 2: a required version of 3 opens the update dialog,
        // while 2 or lower goes on to decoding.
        int applicationVersion = 2;

        if (applicationVersion < requiredVersion) {
            dg_scan_update();
        } else {
            // The payload is decoded with Tools.ID() and split on the same separator. Four fields
            // are expected in this order: url, duration, user agent, message. A payload that does
            // not decode to four fields throws ArrayIndexOutOfBoundsException, also rejected there.
            String decryptedData = BED.decryptBase64StringToString(data64, Tools.ID());
            String[] decryptedResults = decryptedData.split(Tools.UNIX());
            String url = decryptedResults[0];
            String lamates = decryptedResults[1];
            String userAgent = decryptedResults[2];
            String message = decryptedResults[3];
            startConfirmActivity(url, lamates, userAgent, message);
        }
    }

    private void startConfirmActivity(String url, String lamates, String userAgent, String message) {
        Intent intent = new Intent(activity, ConfirmActivity.class);
        // Fields holding the literal text "null" are replaced with "0"; the url is passed
        // unchanged, and all four extras are strings, with the message under the key "pesan".
        String finalLamates = lamates.equals("null") ? "0" : lamates;
        String finalUserAgent = userAgent.equals("null") ? "0" : userAgent;
        String finalMessage = message.equals("null") ? "0" : message;
        intent.putExtra("url", url);
        intent.putExtra("lamates", finalLamates);
        intent.putExtra("useragent", finalUserAgent);
        intent.putExtra("pesan", finalMessage);
        startActivity(intent);
    }

    /**
     * Unlike the typed-address path, this path sends an empty user agent rather than "0"; the
     * other extras match.
     */
    private void startExamActivity(String url) {
        Intent intent = new Intent(activity, ExamQR.class);
        intent.putExtra("url", url);
        intent.putExtra("timer", 0);
        intent.putExtra("timerstat", 0);
        intent.putExtra("useragent", "");
        intent.putExtra("from", "main_activity");
        startActivity(intent);
    }

    public void dg_scan_update() {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dg_scan_update);
        dialog.setCancelable(true);

        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        View btn_cancel = dialog.findViewById(R.id.bt_cancel);

        btn_cancel.setOnClickListener(v -> dialog.dismiss());

        View btn_update = dialog.findViewById(R.id.bt_update);
        btn_update.setOnClickListener(v -> {
            try {
                // First asks a store app through the market scheme; if no activity handles it,
                // ActivityNotFoundException falls back to the web store page. This button does not
                // dismiss the dialog.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.dalsavo.sims")));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.dalsavo.sims")));
            }
        });

        View btn_close = dialog.findViewById(R.id.bt_close);
        // Cancel and close both just dismiss the dialog, leaving the scanned code unused.
        btn_close.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
        dialog.getWindow().setAttributes(lp);

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
