/*
 * Turns the string received from GenerateqrActivity into a QR code. The data is passed with
 * Tools.ID() to BED.encryptToBase64String, and two prefixes built from Tools.ID(), "2" and
 * Tools.UNIX() are placed in front. The same concatenation is shown on screen at start and encoded
 * again when the user saves, then written as a PNG under Downloads/EXAM BROWSER CLIENT. A
 * successful save records the path in qrFilePath and reveals the open button, which passes the
 * file to a viewer through a FileProvider URI.
 */
package com.dalsavo.sims.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.balysv.materialripple.MaterialRippleLayout;
import com.dalsavo.sims.R;
import com.dalsavo.sims.db.SharedPref;
import com.dalsavo.sims.utils.Tools;
import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.sanoj.balanced.encript.decript.BED;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class QRActivity extends AppCompatActivity {
    private static final String TAG = "QRActivity";
    private MaterialRippleLayout btnShowQrSaveQr,  btnOpenQr;
    /**
     * Set by saveImage; because it is static, it keeps the last folder used across instances.
     */
    public static File DIRLOK;
    private String qrFilePath;
    /**
     * Static, and reset by each onCreate from the "namafile" extra; setFileName and saveImage both
     * read it.
     */
    static String NAMAF;
    SharedPref sharedPref;
    Tools tools;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr);
        tools = new Tools(this);
        sharedPref = new SharedPref(this);

        setupToolbar();
        setupBackButton();

        btnShowQrSaveQr = findViewById(R.id.btn_save);
        btnOpenQr = findViewById(R.id.btn_open_qr);

        // part1, part2 and the encrypted text are computed once here and captured by the save
        // listener, so the saved code matches the one displayed.
        String part1 = Tools.ID()+Tools.UNIX();
        String part2 = "2"+Tools.UNIX();
        String data = getIntent().getStringExtra("data");
        NAMAF = getIntent().getStringExtra("namafile");
        String encryptedData = BED.encryptToBase64String(data, Tools.ID());

        setFileName();
        generateQrCode(part1,part2,encryptedData);

        btnShowQrSaveQr.setOnClickListener(view -> saveQrCode(part1+part2+encryptedData));

        btnOpenQr.setOnClickListener(view -> openQrFile());
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.baseline_chevron_left_24);
            setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle("Show QR Code");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Tools.setSystemBarColor(this);
        toolbar.setNavigationOnClickListener(view -> finish());
    }

    private void setupBackButton() {
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    private void setFileName() {
        TextView namfil = findViewById(R.id.namafile);
        // An empty name shows a fixed title instead. The saved file name falls back separately, in
        // saveImage.
        if (NAMAF.isEmpty()) {
            namfil.setText("EXAM BROWSER CLIENT QR CODE");
        } else {
            namfil.setText(NAMAF);
        }
    }

    private void generateQrCode(String part1, String part2, String data) {
        try {
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            // The image is 1200x1200 pixels. On an encoding exception the ImageView keeps its
            // previous image and a toast tells the user.
            Bitmap bitmap = barcodeEncoder.encodeBitmap(part1 + part2 + data, BarcodeFormat.QR_CODE, 1200, 1200);
            ImageView imageViewQrCode = findViewById(R.id.qr_image);
            imageViewQrCode.setImageBitmap(bitmap);
        } catch (Exception e) {
            Toast.makeText(this, "Failed create QR", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Encodes the same text that generateQrCode displayed. An encoding error here and a write
     * error in saveImage each end in a "Failed save QR" toast.
     */
    private void saveQrCode(String data) {
        try {
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            Bitmap bitmap = barcodeEncoder.encodeBitmap(data, BarcodeFormat.QR_CODE, 1200, 1200);
            saveImage(bitmap);
        } catch (Exception e) {
            Toast.makeText(this, "Failed save QR", Toast.LENGTH_LONG).show();
        }
    }

    public void saveImage(Bitmap bitmapImage) {
        // A timestamp with one-second resolution keeps file names distinct between saves. Two
        // saves within the same second write to the same path, and the later one replaces the
        // file.
        String timeStamp = new SimpleDateFormat("dd-MM-yyyy_HH-mm-ss", Locale.getDefault()).format(new Date());
        DIRLOK = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/EXAM BROWSER CLIENT");
        if (!DIRLOK.exists()) {
            DIRLOK.mkdirs();
        }
        // Example: with NAMAF "kelas" and a save at 14:05:09, the file is kelas_, then the
        // day-month-year, then _14-05-09.png. An empty name uses "exambrowserclient" instead.
        qrFilePath = new File(DIRLOK, (NAMAF.isEmpty() ? "exambrowserclient" : NAMAF) + "_" + timeStamp + ".png").getAbsolutePath();
        try (FileOutputStream fos = new FileOutputStream(qrFilePath)) {
            // PNG is lossless, so the quality argument 100 has no effect on the output.
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
            showSuccessDialog(qrFilePath);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Failed save QR", Toast.LENGTH_LONG).show();
        }
    }

    private void showSuccessDialog(String filePath) {
        new AlertDialog.Builder(this)
                .setTitle("Success save QR")
                .setMessage("File saved at: " + filePath)
                .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                .show();
        TextView tersimpan = findViewById(R.id.tersimpan);
        tersimpan.setText("* Folder > Download > EXAM BROWSER CLIENT > " + new File(filePath).getName());
        Toast.makeText(this, "Success save QR", Toast.LENGTH_LONG).show();
        // Only a completed write reaches this point, so the open button becomes visible only once
        // a file exists.
        btnOpenQr.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing while qrFilePath is null, that is, before any save. The authority must match
     * the app's declared FileProvider, or getUriForFile throws. The read grant lets the viewing
     * app open the content URI.
     */
    private void openQrFile() {
        if (qrFilePath != null) {
            File file = new File(qrFilePath);
            Uri uri = FileProvider.getUriForFile(this, "com.dalsavo.sims.provider", file);  // Use the FileProvider authority
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "image/png");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
