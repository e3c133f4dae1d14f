/*
 * Hosts an in-app browser for the page given by the "url" extra, under a toolbar whose title and
 * color depend on the "menu" extra. onCreate calls bindWidget first, because that is where url is
 * read before loadUrl uses it at the end. The WebViewClient keeps navigation inside this view and
 * refuses pages with certificate errors. Together with the WebChromeClient it drives the rounded
 * progress bar: the bar fades in at page start, tracks load percent, and fades out when the page
 * finishes.
 */
package th.co.zaltefen.aisapp.privilege.activities;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.cylatra.lib.allforone.util.AISAnimationUtil;

import th.co.zaltefen.aisapp.privilege.R;

@SuppressLint({"SetJavaScriptEnabled", "NewApi"})
public class PrivilegeWebViewActivity extends PrivilegeBaseActivity {

    private String url;
    private Toolbar toolbar;
    private TextView tvTitle;
    private WebView wvAisSite;
    private RoundCornerProgressBar pbAisSite;
    // Mirrors wvAisSite.canGoBack(); handleCanGoBack refreshes it on every resource load.
    private boolean canGoBack = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privilege_activity_webview);

        bindWidget();

        pbAisSite = (RoundCornerProgressBar) findViewById(R.id.aisapp_pb_ais_site);

        wvAisSite = (WebView) findViewById(R.id.aisapp_wv_ais_site);

        WebSettings webSettings = wvAisSite.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
        }
        webSettings.setPluginState(WebSettings.PluginState.ON);

        wvAisSite.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each link is loaded into this same WebView and true is returned, so no outside
                // browser is opened for it.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load, so a page with an invalid certificate is not
                // shown.
                handler.cancel();
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                // Called for every resource, so the flag follows history changes while a page is
                // still loading.
                handleCanGoBack();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                AISAnimationUtil.getInstance().fadeIn(pbAisSite);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                AISAnimationUtil.getInstance().fadeOut(pbAisSite);
            }

        });

        wvAisSite.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // WebView reports progress from 0 to 100, and the value is passed to the bar
                // unchanged.
                pbAisSite.setProgress(newProgress);
            }
        });

        wvAisSite.loadUrl(url);
    }

    private void bindWidget() {
        url = getIntent().getStringExtra("url");
        // Defaults to 0 when absent, which matches no case in setTitleToolBarr and leaves the
        // title text as the layout sets it.
        int menu = getIntent().getIntExtra("menu", 0);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.findViewById(R.id.ivIcon).setVisibility(View.GONE);
        tvTitle = (TextView) toolbar.findViewById(R.id.tvTitle);

        tvTitle.setVisibility(View.VISIBLE);
        setTitleToolBarr(menu);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.privilege_btn_back);

    }

    // Codes 1, 2, 3, 5 and 6 each set a title string and its matching color. Code 4 shows the
    // toolbar icon instead of text, undoing the hide done in bindWidget. Any other value changes
    // nothing.
    private void setTitleToolBarr(int menu) {
        if (menu == 1) {
            tvTitle.setText(R.string.title_bar_reward);
            tvTitle.setTextColor(getResources().getColor(R.color.privilege_color_reward));
        } else if (menu == 2) {
            tvTitle.setText(R.string.title_bar_experiences);
            tvTitle.setTextColor(getResources().getColor(R.color.privilege_color_experiences));
        } else if (menu == 3) {
            tvTitle.setText(R.string.title_bar_service);
            tvTitle.setTextColor(getResources().getColor(R.color.privilege_color_service));
        } else if (menu == 4) {
            toolbar.findViewById(R.id.ivIcon).setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.GONE);
        } else if (menu == 5) {
            tvTitle.setText(R.string.title_bar_point);
            tvTitle.setTextColor(getResources().getColor(R.color.privilege_color_point));
        } else if (menu == 6) {
            tvTitle.setText(R.string.title_bar_privileges);
            tvTitle.setTextColor(getResources().getColor(R.color.privilege_color_privileges));
        }
    }

    // Flips the flag only when it disagrees with the WebView; for example, after the first link
    // the history gains an entry and canGoBack becomes true.
    public void handleCanGoBack() {
        if (wvAisSite.canGoBack() && !canGoBack) {
            canGoBack = true;
        } else if (!wvAisSite.canGoBack() && canGoBack) {
            canGoBack = false;
        }
    }

    // Up closes the activity outright rather than stepping back through WebView history.
    @Override
    public boolean onSupportNavigateUp() {
        this.finish();
        return true;
    }
}
