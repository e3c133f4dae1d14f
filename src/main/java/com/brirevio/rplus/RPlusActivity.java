package com.brirevio.rplus;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Locale;
import java.util.Map;

import kotlin.collections.MapsKt;
import norterio.AppWebChromeClient;
import norterio.NavigationRequest;
import androidx.activity.EdgeToEdge;
import androidx.viewbinding.ViewBindings;
import norterio.R;
import androidx.core.view.ViewCompat;
import norterio.PageLoadListener;
import norterio.BaseActivity;
import norterio.LoadTask;
import androidx.core.view.WindowInsetsCompat;
import norterio.AppWebViewClient;
import norterio.LoginClient;
import norterio.LogEvent;
import kotlin.concurrent.ThreadsKt;
import kotlin.TuplesKt;
import norterio.PageErrorListener;
import norterio.PreferenceStore;
import norterio.RPlusLauncher;
import norterio.ExternalLinkClient;
import norterio.RPlusViewModel;
import norterio.RPlusBinding;
import norterio.JsBridge;
import norterio.DebugLogger;
import androidx.core.graphics.Insets;

import app.touch.MotionEventSource;
import app.strings.StringDecoder;
import app.core.ToastManager;

/**
 * Hosts the R+ page in a WebView, with a second WebView for external links.
 *
 * Back navigation:
 *   - external view visible + can go back    → goBack() in the external WebView
 *   - external view visible + cannot go back → close it via showFallback()
 *   - main WebView visible + can go back     → goBack() in the main WebView
 *   - otherwise                              → default back handling
 */
public final class RPlusActivity extends BaseActivity {

    public RPlusBinding binding;
    public boolean      backNavigation = false;

    public RPlusViewModel viewModel;

    @Override
    public void onCreate(Bundle bundle) {
        ToastManager.onActivityCreated(this, bundle);
        super.onCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.activity_rplus, null, false);
        // Bind the layout's views; a missing required view ends in the exception below
        int id = R.id.backButton;
        AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (backButton != null) {
            id = R.id.retryButton;
            AppCompatImageView retryButton = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (retryButton != null) {
                id = R.id.externalContainer;
                ConstraintLayout externalContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (externalContainer != null) {
                    id = R.id.progressBar;
                    if ((ProgressBar) ViewBindings.findChildViewById(view, id) != null) {
                        ConstraintLayout root = (ConstraintLayout) view;
                        id = R.id.separator;
                        if (ViewBindings.findChildViewById(view, id) != null) {
                            id = R.id.webView;
                            WebView webView = (WebView) ViewBindings.findChildViewById(view, id);
                            if (webView != null) {
                                id = R.id.externalWebView;
                                WebView externalWebView = (WebView) ViewBindings.findChildViewById(view, id);
                                if (externalWebView != null) {
                                    RPlusBinding binding = new RPlusBinding(root, backButton, retryButton,
                                            externalContainer, webView, externalWebView);
                                    backButton.setOnClickListener(it -> onBackClick(this, it));
                                    retryButton.setOnClickListener(it -> onRetryClick(this, it));
                                    this.binding = binding;

                                    EdgeToEdge.enable(this);
                                    ViewCompat.setOnApplyWindowInsetsListener(this.binding.root, RPlusActivity::applyWindowInsets);
                                    setContentView(this.binding.root);

                                    SharedPreferences preferences = getApplicationContext()
                                            .getSharedPreferences(StringDecoder.decrypt("aH73"), Context.MODE_PRIVATE);
                                    LoginClient loginClient = new LoginClient();
                                    PreferenceStore store = new PreferenceStore(preferences, loginClient);
                                    this.viewModel = new RPlusViewModel(store);

                                    binding = this.binding;
                                    binding.webView.setWebViewClient(new AppWebViewClient());
                                    binding.webView.setWebChromeClient(new AppWebChromeClient());
                                    binding.webView.getSettings().setJavaScriptEnabled(true);
                                    binding.webView.addJavascriptInterface(new JsBridge(this), StringDecoder.decrypt("aH7c"));

                                    binding.externalWebView.setWebViewClient(new ExternalLinkClient(this));
                                    binding.externalWebView.setWebChromeClient(new AppWebChromeClient());
                                    binding.externalWebView.getSettings().setJavaScriptEnabled(true);

                                    loadFromIntent();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decrypt("aH7F").concat(resourceName));
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        loadFromIntent();
    }

    public final void loadFromIntent() {
        String tag = getIntent().getStringExtra(StringDecoder.decrypt("aH7M")) != null ? getIntent().getStringExtra(StringDecoder.decrypt("aH7M")) : StringDecoder.decrypt("aH7R");
        String lr = getIntent().getStringExtra(StringDecoder.decrypt("aH7Z")) != null ? getIntent().getStringExtra(StringDecoder.decrypt("aH7Z")) : StringDecoder.decrypt("aH7R");
        String ld = getIntent().getStringExtra(StringDecoder.decrypt("aH7D")) != null ? getIntent().getStringExtra(StringDecoder.decrypt("aH7D")) : StringDecoder.decrypt("aH7R");

        RPlusViewModel viewModel = this.viewModel;
        PageLoadListener onLoaded = new PageLoadListener(this, tag);
        PageErrorListener onError = new PageErrorListener(this, tag);
        PreferenceStore store = viewModel.preferenceStore;
        ThreadsKt.thread(true, false, null, null, -1,
                new LoadTask(tag, lr, ld, store, onLoaded, onError));
    }



    @Override public final void finish() {super.finish();overridePendingTransition(0, 0);}

    public static final void onBackClick(RPlusActivity activity, View it) {activity.onBackPressed();}
    public static final void onRetryClick(RPlusActivity activity, View it) {activity.showFallback();}

    public static final WindowInsetsCompat applyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets ins = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        p.topMargin = ins.top;p.bottomMargin = ins.bottom; p.leftMargin = ins.left; p.rightMargin = ins.right;
        v.setLayoutParams(p);return WindowInsetsCompat.CONSUMED;
    }

    public static final void openPage(RPlusActivity activity, NavigationRequest request) {
        DebugLogger logger = DebugLogger.INSTANCE;
        String message = new StringBuilder(StringDecoder.decrypt("aH7L")).append(request.url).toString();
        DebugLogger.log(logger, LogEvent.INFO, message);
        activity.binding.webView.setVisibility(View.VISIBLE);
        activity.binding.externalContainer.setVisibility(View.GONE);

        Map<String, String> headers = MapsKt.mutableMapOf(
                TuplesKt.to(StringDecoder.decrypt("aH7n"), request.firstHeaderValue),
                TuplesKt.to(StringDecoder.decrypt("aH7G"), request.secondHeaderValue));
        Map<String, String> extraHeaders = RPlusLauncher.INSTANCE.getParams();
        if (extraHeaders != null) headers.putAll(extraHeaders);
        if (request.extraHeaders != null) headers.putAll(request.extraHeaders);

        Locale loc = activity.getResources().getConfiguration().locale;
        String lang = loc.getLanguage() + "-" + loc.getCountry();
        headers.put(StringDecoder.decrypt("aH77"), lang);

        activity.binding.webView.loadUrl(request.url, headers);
    }

    public final void showFallback() {
        RPlusBinding binding = this.binding;
        binding.webView.setVisibility(View.VISIBLE);
        binding.externalWebView.clearHistory();
        binding.externalWebView.loadUrl(StringDecoder.decrypt("aH75"));
        binding.externalContainer.setVisibility(View.GONE);
    }

    @Override
    public final void onBackPressed() {
        RPlusBinding binding = this.binding;
        if (binding.externalContainer.getVisibility() == View.VISIBLE) {
            if (binding.externalWebView.canGoBack()) {
                backNavigation = true;
                binding.externalWebView.goBack();
                return;
            }
            showFallback();
            return;
        }
        if (binding.webView.getVisibility() == View.VISIBLE) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack();
                return;
            }
            super.onBackPressed();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        ToastManager.onActivityPaused(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        ToastManager.onActivityResumed(this);
        super.onResume();
    }

    @Override
    public void onDestroy() {
        ToastManager.onActivityDestroyed(this);
        super.onDestroy();
    }
    @Override
    public void onStart() {
        ToastManager.onActivityStarted(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        ToastManager.onActivityStopped(this);
        super.onStop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean handled = MotionEventSource.handleDispatchTouchEvent(event);
        return !handled ? super.dispatchTouchEvent(event) : handled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = MotionEventSource.handleTouchEvent(event);
        return !handled ? super.onTouchEvent(event) : handled;
    }

}
