/*
 * Runs an exam page under lockdown. It loads the url in a WebPage with the chosen user agent, may
 * count down the exam time, shows the battery level and watches for apps being installed or
 * removed. Violations are tracked through Penalty: onStop counts one whenever the screen is left
 * other than through closeExam, and onResume shows the penalty cover and checks for blocked apps.
 * The closing flag, set only in closeExam, is what tells a chosen exit apart from leaving the
 * screen. The timers and receivers started in onCreate are all released in onDestroy.
 */
package com.dalsavo.sims.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.dalsavo.sims.R;
import com.dalsavo.sims.databinding.ActivityExamBinding;
import com.dalsavo.sims.databinding.DgExitBinding;
import com.dalsavo.sims.databinding.DgTokenBinding;
import com.dalsavo.sims.db.SharedPrefsch;
import com.dalsavo.sims.utils.AppChangeReceiver;
import com.dalsavo.sims.utils.BlockedAppUtils;
import com.dalsavo.sims.utils.Penalty;

import java.util.Locale;
import java.util.Objects;

/**
 * The locked exam screen. Extras: url, timer (minutes), timerstat (1 = timed), exit_timer (1 =
 * close at zero), useragent ("0" or "" = none). Leaving the screen counts a violation, and the
 * penalty covers the page when the student comes back; leaving on purpose goes through the exit
 * dialog and, when the school sets one, the exit token.
 */
public class ExamQR extends AppCompatActivity {

    private ActivityExamBinding binding;
    SharedPrefsch sharedPrefsch;
    /**
     * Kept from the extra so the timer's onFinish can decide whether to close the exam.
     */
    private int exit_timer;
    /**
     * Set by closeExam before finish, so onStop does not count the exit as a violation.
     */
    private boolean closing = false;
    /**
     * True once the pin button has started lock task mode. closeExam calls stopLockTask only when
     * it is set.
     */
    private boolean pinned = false;
    private CountDownTimer examTimer;
    private CountDownTimer penaltyTimer;
    private final AppChangeReceiver appChangeReceiver = new AppChangeReceiver();
    private final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing level reads as -1 and is skipped. The percentage is level * 100 / scale,
            // so level 45 on a scale of 50 shows 90%.
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            if (level >= 0 && scale > 0) {
                binding.batteraiStat.setText(level * 100 / scale + "%");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityExamBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        sharedPrefsch = new SharedPrefsch(this);

        String url = getIntent().getStringExtra("url");
        int timer = getIntent().getIntExtra("timer", 0);
        int timerstat = getIntent().getIntExtra("timerstat", 0);
        exit_timer = getIntent().getIntExtra("exit_timer", 0);
        String useragent = getIntent().getStringExtra("useragent");

        // Done in onCreate, before the first onResume reads the count for the penalty cover.
        if (Penalty.shouldResetViolations(this)) {
            Penalty.resetViolationCount(this);
        }

        header();

        // A missing, empty or "0" user agent from the caller falls back to the school's stored
        // one.
        if (useragent == null || useragent.isEmpty() || useragent.equals("0")) {
            useragent = sharedPrefsch.getUa();
        }
        // clearCache(true) also clears the disk cache, so the exam page is fetched fresh when the
        // school asks for it.
        if (sharedPrefsch.getClearCache() == 1) {
            binding.webView.clearCache(true);
        }
        WebPage page = new WebPage(binding.webView, binding.progressBar, binding.relUrlError, binding.txtError, binding.relOffline, useragent);
        page.load(url);

        page.buttons(binding.btnBack, binding.btnForward, binding.btnRefresh, binding.btnError, binding.btnHome, url);
        // startLockTask runs first, and pinned then tells closeExam to unpin on the way out.
        binding.btnPinlayar.setOnClickListener(v -> {
            startLockTask();
            pinned = true;
        });
        binding.btnExit.setOnClickListener(v -> dg_exit());
        // Back is caught and sent to the exit dialog, so the system back action cannot leave the
        // exam directly.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                dg_exit();
            }
        });

        // Only timerstat 1 starts the countdown. Any other value hides the timer row.
        if (timerstat == 1) {
            startTimer(timer);
        } else {
            binding.lytTimer.setVisibility(View.GONE);
        }

        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the percentage fills in as soon as the
        // receiver is registered.
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        IntentFilter packages = new IntentFilter();
        packages.addAction(Intent.ACTION_PACKAGE_ADDED);
        packages.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package added and removed broadcasts carry the package as data, so the filter needs the
        // "package" scheme to match them.
        packages.addDataScheme("package");
        ContextCompat.registerReceiver(this, appChangeReceiver, packages, ContextCompat.RECEIVER_EXPORTED);
    }

    private void header() {
        binding.namaSekolah.setText(sharedPrefsch.getNama_sekolah().isEmpty() ? getString(R.string.app_name) : sharedPrefsch.getNama_sekolah());
        binding.namaUjian.setText(sharedPrefsch.getNama_ujian().isEmpty() ? getString(R.string.app_name_ujian) : sharedPrefsch.getNama_ujian());
        // The logo row shows only when logo_top is 1. The image loads only when a logo name is
        // stored.
        if (sharedPrefsch.getLogo_top() == 1) {
            binding.lytLogo.setVisibility(View.VISIBLE);
            if (!sharedPrefsch.getImg_logo().isEmpty()) {
                Glide.with(this).load("https://logo-host.example/" + sharedPrefsch.getImg_logo()).placeholder(R.drawable.icon).into(binding.logo);
            }
        } else {
            binding.lytLogo.setVisibility(View.GONE);
        }
    }

    private void startTimer(int minutes) {
        // Ticks once a second. For example, 90 minutes counts down from 5,400,000 ms.
        examTimer = new CountDownTimer(minutes * 60_000L, 1000) {
            @Override
            public void onTick(long left) {
                binding.waktuUjian.setText(clock(left));
            }

            @Override
            public void onFinish() {
                // At zero, exit_timer 1 closes the exam as a chosen exit, with no violation.
                // Otherwise the page stays open and shows the time-up text.
                if (exit_timer == 1) {
                    closeExam();
                } else {
                    binding.waktuUjian.setText(R.string.txt_waktu_habis);
                }
            }
        }.start();
    }

    /**
     * Example: 3,725,000 ms is 3725 s, shown as 01:02:05. Locale.US keeps ASCII digits whatever
     * the device locale is.
     */
    private static String clock(long millis) {
        long s = millis / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    /**
     * Reached from the exit button and from back. When token_out_stat is 1, leaving also needs the
     * exit token.
     */
    public void dg_exit() {
        Dialog dialog = dialog();
        DgExitBinding exit = DgExitBinding.inflate(getLayoutInflater());
        dialog.setContentView(exit.getRoot());
        exit.btCancel.setOnClickListener(v -> dialog.dismiss());
        exit.btExit.setOnClickListener(v -> {
            dialog.dismiss();
            if (sharedPrefsch.getToken_out_stat() == 1) {
                dg_token();
            } else {
                closeExam();
            }
        });
        dialog.show();
    }

    /**
     * An empty entry shows a field error. A wrong entry clears the error and shows a toast,
     * leaving the dialog open for another try. The trimmed input must match the stored token
     * exactly.
     */
    private void dg_token() {
        Dialog dialog = dialog();
        DgTokenBinding token = DgTokenBinding.inflate(getLayoutInflater());
        dialog.setContentView(token.getRoot());
        token.txtJudul.setText(R.string.txt_token_judul_out);
        token.txtMsg.setText(R.string.txt_token_msg);
        token.btCancel.setOnClickListener(v -> dialog.dismiss());
        token.btOpen.setOnClickListener(v -> {
            String input = Objects.requireNonNull(token.inputToken.getText()).toString().trim();
            if (input.isEmpty()) {
                token.lytInputToken.setError(getString(R.string.txt_token_warn));
            } else if (input.equals(sharedPrefsch.getToken_out())) {
                dialog.dismiss();
                closeExam();
            } else {
                token.lytInputToken.setErrorEnabled(false);
                Toast.makeText(this, R.string.txt_token_salah, Toast.LENGTH_SHORT).show();
            }
        });
        dialog.show();
    }

    /**
     * Shared setup for the exit and token dialogs: no title, cancelable, and a transparent window
     * background.
     */
    private Dialog dialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    /** Leaves the exam on purpose: no violation, and the school's exit link opens afterwards. */
    private void closeExam() {
        // closing has to be set before finish, because onStop runs afterwards and checks it.
        closing = true;
        if (pinned) {
            stopLockTask();
        }
        // The exit link opens only when it is switched on and not empty. It starts before finish,
        // so it opens after this screen.
        if (sharedPrefsch.getLink_exit_stat() == 1 && !sharedPrefsch.getLink_exit().isEmpty()) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(sharedPrefsch.getLink_exit())));
        }
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the exam comes back to the front, so the blocked-apps check repeats on
        // return as well as at start.
        BlockedAppUtils.checkBlockedApps(this);
        showPenalty();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // isFinishing rules out a normal finish, isChangingConfigurations rules out a rotation,
        // and closing rules out closeExam. Any other stop, such as going home or opening another
        // app, counts one violation.
        if (!closing && !isFinishing() && !isChangingConfigurations()) {
            Penalty.incrementViolationCount(this);
        }
    }

    /** Covers the page while the last violation's penalty lasts, counting down to its end. */
    private void showPenalty() {
        // getPenaltyTime is compared with currentTimeMillis, so it is an end time in milliseconds.
        // A left value of zero or less means no penalty is running.
        long left = Penalty.getPenaltyTime(this) - System.currentTimeMillis();
        if (left <= 0) {
            binding.relPenalty.setVisibility(View.GONE);
            return;
        }
        binding.txtPenaltycount.setText(getString(R.string.txt_penalty_count, Penalty.getViolationCount(this)));
        binding.txtPenaltyterakhir.setText(getString(R.string.txt_penalty_until, Penalty.getLastPenaltyDate(this)));
        binding.txtPenaltyreset.setText(getString(R.string.txt_penalty_reset, Penalty.getResetTime(this)));
        binding.relPenalty.setVisibility(View.VISIBLE);
        // A countdown already running is cancelled first, so two timers never update the same
        // text.
        if (penaltyTimer != null) {
            penaltyTimer.cancel();
        }
        // Example: a penalty ending 90 s from now shows 00:01:30, counts down, and hides the cover
        // at zero.
        penaltyTimer = new CountDownTimer(left, 1000) {
            @Override
            public void onTick(long millis) {
                binding.txtPenaltyCountdown.setText(clock(millis));
            }

            @Override
            public void onFinish() {
                binding.relPenalty.setVisibility(View.GONE);
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Both timers are cancelled so their callbacks stop touching the views. The two receivers
        // registered in onCreate are unregistered after them.
        if (examTimer != null) {
            examTimer.cancel();
        }
        if (penaltyTimer != null) {
            penaltyTimer.cancel();
        }
        unregisterReceiver(batteryReceiver);
        unregisterReceiver(appChangeReceiver);
        binding.webView.destroy();
        super.onDestroy();
    }
}
