/*
 * Opens the url extra in a WebPage with the WebView's default user agent, reusing the exam layout
 * but hiding its timer and pin controls. The header shows the school name from SharedPrefsch, or
 * the app name when that is empty. Both exit buttons simply finish, and onDestroy releases the
 * WebView.
 */
package com.dalsavo.sims.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dalsavo.sims.R;
import com.dalsavo.sims.databinding.ActivityBrowserBinding;
import com.dalsavo.sims.db.SharedPrefsch;

/**
 * A plain web page (a school link of type 0): back, forward, home, refresh and exit, with no
 * timer, token, penalty or pinning.
 */
public class BrowserActivity extends AppCompatActivity {

    private ActivityBrowserBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBrowserBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        SharedPrefsch sharedPrefsch = new SharedPrefsch(this);
        binding.namaSekolah.setText(sharedPrefsch.getNama_sekolah().isEmpty() ? getString(R.string.app_name) : sharedPrefsch.getNama_sekolah());
        binding.lytWaktuUjian.setVisibility(View.GONE);
        binding.relPinlayar.setVisibility(View.GONE);

        String url = getIntent().getStringExtra("url");
        // Passing null as the user agent keeps the WebView's default one.
        WebPage page = new WebPage(binding.webView, binding.progressBar, binding.relUrlError, binding.txtError, binding.relOffline, null);
        page.load(url);

        // Home goes back to the same starting url, and refresh and retry fall back to it when no
        // page has loaded yet.
        page.buttons(binding.btnBack, binding.btnForward, binding.btnRefresh, binding.btnError, binding.btnHome, url);
        binding.btnExit.setOnClickListener(v -> finish());
        binding.btnBack1.setOnClickListener(v -> finish());
    }

    @Override
    protected void onDestroy() {
        // Destroying the WebView releases its page and resources when the screen goes away.
        binding.webView.destroy();
        super.onDestroy();
    }
}
