/*
 * Wraps one WebView and its status views for the exam and browser screens. The constructor sets up
 * the WebView once, and its client keeps the views in step with loading: the progress bar shows on
 * start and hides on finish, and the error panel shows when the main page fails. load checks
 * connectivity before every navigation it starts. buttons wires refresh, retry and home through
 * load, so they share the offline check, while back and forward move through the WebView's history
 * directly.
 */
package com.dalsavo.sims.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalsavo.sims.R;

/**
 * The web page of the exam and browser screens: JavaScript on, the progress bar while a page
 * loads, the error panel when the page fails, the offline panel when there is no network.
 */
class WebPage {

    private final WebView webView;
    private final ProgressBar progressBar;
    private final View errorPanel;
    private final TextView txtError;
    private final View offlinePanel;

    WebPage(WebView webView, ProgressBar progressBar, View errorPanel, TextView txtError, View offlinePanel, String userAgent) {
        this.webView = webView;
        this.progressBar = progressBar;
        this.errorPanel = errorPanel;
        this.txtError = txtError;
        this.offlinePanel = offlinePanel;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A null or empty value keeps the WebView's default user agent.
        if (userAgent != null && !userAgent.isEmpty()) {
            settings.setUserAgentString(userAgent);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
                // Every new page start hides an earlier error, so a retry that works clears the
                // panel.
                errorPanel.setVisibility(View.GONE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only main-frame failures show the panel. A failed image or script inside a
                // working page is ignored.
                if (request.isForMainFrame()) {
                    progressBar.setVisibility(View.GONE);
                    txtError.setText(view.getContext().getString(R.string.txt_load_error, error.getDescription()));
                    errorPanel.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /** Back, forward, refresh, retry and home (back to url) buttons of the page. */
    void buttons(View back, View forward, View refresh, View retry, View home, String url) {
        // Back and forward do nothing at the ends of the history.
        back.setOnClickListener(v -> {
            if (webView.canGoBack()) {
                webView.goBack();
            }
        });
        forward.setOnClickListener(v -> {
            if (webView.canGoForward()) {
                webView.goForward();
            }
        });
        // Refresh and retry both reload the page now shown, while home always returns to url.
        refresh.setOnClickListener(v -> reload(url));
        retry.setOnClickListener(v -> reload(url));
        home.setOnClickListener(v -> load(url));
    }

    /** Loads url, or shows the offline panel when the device has no network. */
    void load(String url) {
        // The error panel is hidden on every attempt, including an offline one, so only the
        // offline panel shows then.
        errorPanel.setVisibility(View.GONE);
        if (isOnline(webView.getContext())) {
            offlinePanel.setVisibility(View.GONE);
            webView.loadUrl(url);
        } else {
            offlinePanel.setVisibility(View.VISIBLE);
        }
    }

    /** Reloads the page shown, or url when none is. */
    void reload(String url) {
        // getUrl is null before anything has loaded, for example when the first load found no
        // network, so the starting url is used.
        load(webView.getUrl() == null ? url : webView.getUrl());
    }

    /**
     * Reads the connected state of the active network, and no active network counts as offline.
     * This says whether a connection exists, not whether the server can be reached.
     */
    static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
