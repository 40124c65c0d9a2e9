/*
 * Collects a URL and optional settings from a form and hands them to QRActivity as one joined
 * string, plus a file name. On start the form is prefilled from the default SharedPreferences.
 * lastconfig writes the five fields back there only while the switch, whose state is stored in
 * SharedPref, is on. Pressing generate saves the fields first and then checks the URL. If a URL is
 * present, empty optional fields become "0" and the four values are joined with Tools.UNIX()
 * between them.
 */
package com.dalsavo.sims.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.balysv.materialripple.MaterialRippleLayout;
import com.dalsavo.sims.R;
import com.dalsavo.sims.db.SharedPref;
import com.dalsavo.sims.utils.Tools;
import com.google.android.material.switchmaterial.SwitchMaterial;

public class GenerateqrActivity extends AppCompatActivity {
    private static final String TAG = "GenerateqrActivity";
    private Dialog dialogTimeUp;
    EditText et_url, et_lamates, et_useragent, et_pesan, et_namafile;
    private MaterialRippleLayout btn_buatqr, btn_clearform;
    private String url;
    private String lamates;
    private String useragent;
    private String pesan;
    Tools tools;
    SwitchMaterial switch_lastconfig;
    SharedPref sharedPref;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generateqr);
        tools = new Tools(this);
        sharedPref = new SharedPref(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.baseline_chevron_left_24);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.txt_customqr_bar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Tools.setSystemBarColor(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        switch_lastconfig = findViewById(R.id.switch_lastconfig);
        // The switch shows the stored flag, and each toggle is written straight back to
        // SharedPref, so the next lastconfig call sees it at once.
        if (sharedPref.getIsLastconfig()) {
            switch_lastconfig.setChecked(true);
        } else {
            switch_lastconfig.setChecked(false);
        }
        switch_lastconfig.setOnCheckedChangeListener((buttonView, isChecked) -> sharedPref.setIsLastconfig(isChecked));

        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);


        et_url = findViewById(R.id.et_url);
        et_lamates = findViewById(R.id.et_lamates);
        et_useragent = findViewById(R.id.et_useragent);
        et_pesan = findViewById(R.id.et_pesan);
        et_namafile = findViewById(R.id.et_namafile);


        btn_buatqr = findViewById(R.id.btn_buatqr);
        btn_clearform = findViewById(R.id.btn_clearform);
        // Fields are restored whether or not the switch is on. With the switch off, they show
        // whatever was saved the last time it was on, or stay blank.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        et_url.setText(pref.getString("et_url", ""));
        et_lamates.setText(pref.getString("et_lamates", ""));
        et_useragent.setText(pref.getString("et_useragent", ""));
        et_pesan.setText(pref.getString("et_pesan", ""));
        et_namafile.setText(pref.getString("et_namafile", ""));

        btn_clearform.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_url.setText("");
                et_lamates.setText("");
                et_useragent.setText("");
                et_pesan.setText("");
                et_namafile.setText("");
                // Saving after clearing also blanks the stored values when the switch is on, so
                // the next start shows an empty form.
                lastconfig();
            }
        });


        btn_buatqr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs before the URL check, so the field contents are remembered even when
                // generation is refused for a missing URL.
                lastconfig();

                if (et_url.getText().toString().isEmpty()) {
                    Toast.makeText(GenerateqrActivity.this, getResources().getString(R.string.txt_inputurl_err_msg), Toast.LENGTH_LONG).show();
                } else {
                    url = et_url.getText().toString();

                    if (et_lamates.getText().toString().isEmpty()) {
                        // The "0" placeholder keeps every slot filled, so QRActivity always
                        // receives a value in each position. A user who types 0 produces the same
                        // string.
                        lamates = "0";
                    } else {
                        lamates = et_lamates.getText().toString();
                    }

                    if (et_useragent.getText().toString().isEmpty()) {
                        useragent = "0";
                    } else {
                        useragent = et_useragent.getText().toString();
                    }

                    if (et_pesan.getText().toString().isEmpty()) {
                        pesan = "0";
                    } else {
                        pesan = et_pesan.getText().toString();
                    }
                    // Example: with URL u, duration empty, user agent a and message empty, this
                    // gives u, 0, a and 0 joined by three Tools.UNIX() values.
                    String data = url + Tools.UNIX() + lamates + Tools.UNIX() + useragent + Tools.UNIX() + pesan;

                    Intent intent = new Intent(getBaseContext(), QRActivity.class);
                    // The file name is passed through unchanged, even when empty, because
                    // QRActivity substitutes its own default for an empty name.
                    intent.putExtra("namafile", et_namafile.getText().toString());
                    intent.putExtra("data", data);  // Include the data in the Intent
                    startActivity(intent);

                }
            }
        });
    }
    /**
     * Does nothing when the switch is off. Otherwise it stores each field under its own key, and
     * these are the same keys onCreate reads back.
     */
    private void lastconfig() {
        if (sharedPref.getIsLastconfig()) {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
            pref.edit().putString("et_url", et_url.getText().toString()).apply();
            pref.edit().putString("et_lamates", et_lamates.getText().toString()).apply();
            pref.edit().putString("et_useragent", et_useragent.getText().toString()).apply();
            pref.edit().putString("et_pesan", et_pesan.getText().toString()).apply();
            pref.edit().putString("et_namafile", et_namafile.getText().toString()).apply();
        }

    }

    private void configlog() {
        Log.d("DATA QR-ku", "et_url= "+et_url.getText().toString());
        Log.d("DATA QR-ku", "et_lamates= "+et_lamates.getText().toString());
        Log.d("DATA QR-ku", "et_useragent= "+et_useragent.getText().toString());
        Log.d("DATA QR-ku", "et_pesan= "+et_pesan.getText().toString());
        Log.d("DATA QR-ku", "et_namafile= "+et_namafile.getText().toString());

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
