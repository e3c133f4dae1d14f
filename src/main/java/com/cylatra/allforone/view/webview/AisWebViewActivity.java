/*
 * Shows a web page whose URL arrives in the KEY_URL intent extra, with that URL as the toolbar
 * title. A progress bar fades in when a page starts, follows the chrome client's progress and
 * fades out when the page finishes. onCreate binds the views, configures the WebView and attaches
 * both clients before restoreIntent loads the URL. The screen closes on the toolbar back button,
 * when the page closes its window, or when a loading URL contains the cancel marker.
 */
package com.cylatra.allforone.view.webview;

import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.cylatra.allforone.R;
import com.cylatra.lib.allforone.common.AISActivity;
import com.cylatra.lib.allforone.common.AisWebViewClient;
import com.cylatra.lib.allforone.util.AISAnimationUtil;
import com.cylatra.lib.allforone.util.AISUtility;

public class AisWebViewActivity extends AISActivity implements View.OnClickListener {

    // Intent
    public static final String KEY_URL = "url";

    // Views - Toolbar
    private Toolbar toolbar;
    private TextView tvToolbarTitle;
    private Button btnToolbarBack;

    // Views - Widget
    private WebView wvContent;
    private RoundCornerProgressBar pbContent;

    // Web
    private AisWebViewClient webViewClient = new AisWebViewClient(getSupportFragmentManager()) {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            AISAnimationUtil.getInstance().fadeOut(pbContent);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            AISAnimationUtil.getInstance().fadeIn(pbContent);
            // A page load whose URL contains this marker calls onBackPressed as soon as it starts.
            if(url != null && !url.isEmpty() && url.contains("BBLBackPageCancel?")) {
                onBackPressed();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    };

    WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onCloseWindow(WebView window) {
            // Called when a script closes the window; the activity finishes along with it.
            super.onCloseWindow(window);
            finish();
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Progress values run from 0 to 100. pbContent is assigned in onCreate before any load
            // starts, so it is set by the time either client uses it.
            pbContent.setProgress(newProgress);
        }
    };

    // Activity Methods
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ais_webview);

        // Find View - Toolbar
        this.toolbar = (Toolbar) findViewById(R.id.tb_title);
        setSupportActionBar(toolbar);
        this.tvToolbarTitle = (TextView) toolbar.findViewById(R.id.tv_toolbar_title);
        this.btnToolbarBack = (Button) toolbar.findViewById(R.id.btn_toolbar_back);
        this.btnToolbarBack.setOnClickListener(this);

        // Find Views - Content
        this.wvContent = (WebView) findViewById(R.id.aisapp_wv_content);
        this.pbContent = (RoundCornerProgressBar) findViewById(R.id.aisapp_pb_content);

        // Setting Web View
        wvContent.getSettings().setJavaScriptEnabled(true);
        // Overview mode together with a wide viewport zooms the page out so its width fits the
        // screen.
        wvContent.getSettings().setLoadWithOverviewMode(true);
        wvContent.getSettings().setUseWideViewPort(true);
        wvContent.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        // Pinch zoom is enabled, but the on-screen zoom buttons are hidden by the display setting
        // below.
        wvContent.getSettings().setBuiltInZoomControls(true);
        wvContent.getSettings().setSupportZoom(true);
        wvContent.getSettings().setDisplayZoomControls(false);
        wvContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        wvContent.setInitialScale(1);

        // WebView Client
        wvContent.setWebChromeClient(webChromeClient);
        wvContent.setWebViewClient(webViewClient);

        // Restore Intent
        restoreIntent();
    }

    public void restoreIntent() {
        String url = getIntent().getStringExtra(KEY_URL);
        // When isUrl rejects the extra, nothing loads and the title keeps whatever the layout
        // sets.
        if(AISUtility.getInstance().isUrl(url)) {
            wvContent.loadUrl(url);
            tvToolbarTitle.setText(url);
        }
    }

    @Override
    public void onClick(View view) {
        if(view == this.btnToolbarBack) {
            onBackPressed();
        }
    }
}
