/*
 * Shows the details of an exam read from a QR code before it starts. These are the school logo and
 * name from SharedPrefsch, the duration and message extras, and a start and end time computed from
 * now plus the duration. The button passes the url, duration, a timed flag and the user agent to
 * ExamQR and finishes, so back from the exam does not return here.
 */
package com.dalsavo.sims.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.dalsavo.sims.R;
import com.dalsavo.sims.databinding.ActivityConfirmBinding;
import com.dalsavo.sims.db.SharedPrefsch;
import com.dalsavo.sims.utils.Tools;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

/**
 * Shows the exam read from a QR code (duration in minutes, message; "0" means none) before it
 * opens in ExamQR, timed by that duration.
 */
public class ConfirmActivity extends AppCompatActivity {

    private ActivityConfirmBinding binding;
    SharedPrefsch sharedPrefsch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityConfirmBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        sharedPrefsch = new SharedPrefsch(this);

        binding.toolbar.setNavigationIcon(R.drawable.baseline_chevron_left_24);
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle(getString(R.string.btn_masukujian));
        Tools.setSystemBarColor(this);
        binding.toolbar.setNavigationOnClickListener(view -> finish());

        // All four extras are read as strings. lamates must hold a decimal integer, because it is
        // parsed below.
        String url = getIntent().getStringExtra("url");
        String lamates = getIntent().getStringExtra("lamates");
        String useragent = getIntent().getStringExtra("useragent");
        String pesan = getIntent().getStringExtra("pesan");

        if (!sharedPrefsch.getImg_logo().isEmpty()) {
            Glide.with(this).load("https://logo-host.example/" + sharedPrefsch.getImg_logo()).placeholder(R.drawable.icon).into(binding.imgLogo);
        }
        binding.txtJudul.setText(sharedPrefsch.getNama_sekolah().isEmpty() ? getString(R.string.app_name) : sharedPrefsch.getNama_sekolah());

        // The literal "0" hides the duration row. Any other value is shown as a number of minutes.
        if (lamates.equals("0")) {
            binding.lytLamaujian.setVisibility(View.GONE);
        } else {
            binding.lamates.setText(getString(R.string.txt_menit, lamates));
        }
        // The message follows the same rule: "0" hides the row, and anything else is shown as
        // written.
        if (pesan.equals("0")) {
            binding.lytPesan.setVisibility(View.GONE);
        } else {
            binding.pesan.setText(pesan);
        }

        // Example: lamates "90" read at 10:15 gives an end time of 11:45 on the same day, and a
        // duration that crosses midnight shows the next date. The multiplication is done in long,
        // so a large number of minutes does not overflow int.
        int minutes = Integer.parseInt(lamates);
        Date start = new Date();
        Date end = new Date(start.getTime() + minutes * 60_000L);
        SimpleDateFormat day = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        SimpleDateFormat time = new SimpleDateFormat("HH:mm", Locale.getDefault());
        binding.tglMulai.setText(day.format(start));
        binding.jamMulai.setText(time.format(start));
        binding.tglAkhir.setText(day.format(end));
        binding.jamAkhir.setText(time.format(end));

        binding.btnMasukujian.setOnClickListener(v -> {
            Intent intent = new Intent(this, ExamQR.class);
            intent.putExtra("url", url);
            intent.putExtra("timer", minutes);
            // timerstat is 1 whenever the duration is not "0", so ExamQR starts a countdown only
            // then.
            intent.putExtra("timerstat", lamates.equals("0") ? 0 : 1);
            intent.putExtra("useragent", useragent);
            // exit_timer is not set here, so ExamQR reads its default of 0 and only shows the
            // time-up text at zero instead of closing.
            intent.putExtra("from", "main_activity");
            startActivity(intent);
            finish();
        });
    }
}
