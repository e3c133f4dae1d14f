package com.zaltefen.mimo.eservice.view.extraservice;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.zaltefen.mimo.eservice.R;
import com.zaltefen.mimo.eservice.network.OnResultFailed;
import com.zaltefen.mimo.eservice.view.OnActivityListener;
import com.cylatra.lib.allforone.bus.AISBusProvider;
import com.cylatra.lib.allforone.common.AISFragment;
import com.cylatra.lib.allforone.common.AisWebViewClient;
import com.cylatra.lib.allforone.network.model.NetworkErrorEvent;
import com.cylatra.lib.allforone.network.model.ServiceUnavailableEvent;
import com.cylatra.lib.allforone.util.AISLanguage;
import com.cylatra.lib.allforone.widget.AlertDialogFragment;
import com.squareup.otto.Subscribe;

import java.nio.charset.StandardCharsets;

/**
 * An extra-service page of MainWebViewActivity: asks the service menu for the page's link, then
 * shows it in a WebView. Back goes back in the page's history first and closes the page after.
 */
public abstract class ExtraServiceWebFragment extends AISFragment {

    protected OnActivityListener activityListener;
    protected WebView webView;

    /** Title of the page. */
    protected abstract int getTitleResId();

    /** Sends the request whose answer gives the link to open. */
    protected abstract void callService();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityListener = (OnActivityListener) getActivity();
        AISBusProvider.getBusProvider().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AISBusProvider.getBusProvider().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.eservice_fragment_extra_service, container, false);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView = (WebView) view.findViewById(R.id.eservice_wv_extra_service);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new AisWebViewClient(getChildFragmentManager()));
        activityListener.setTitle(getTitleResId());
        activityListener.hideTermConditionBar();
        if (savedInstanceState == null) {
            activityListener.showLoadingProgress();
            callService();
        }
    }

    /** Opens the link: a POST sends the form body, anything else adds it as the query. */
    protected void openLink(String url, String method, String form) {
        activityListener.dismissDialog();
        if ("POST".equalsIgnoreCase(method)) {
            webView.postUrl(url, form.getBytes(StandardCharsets.UTF_8));
        } else {
            webView.loadUrl(form.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + form);
        }
    }

    protected void showErrorAndClose(String message) {
        activityListener.dismissDialog();
        activityListener.showAlertDialog(message, new AlertDialogFragment.OnDialogClickListener() {
            @Override
            public void onDialogClick(AlertDialogFragment dialog, int which) {
                activityListener.finishThis();
            }
        });
    }

    @Subscribe
    public void onServiceUnavailable(ServiceUnavailableEvent event) {
        showErrorAndClose(getString(R.string.error_server_unavailable));
    }

    @Subscribe
    public void onNetworkError(NetworkErrorEvent event) {
        showErrorAndClose(event.getMessage(AISLanguage.getInstance().getCurrentLanguage()));
    }

    @Subscribe
    public void onResultFailed(OnResultFailed failed) {
        showErrorAndClose(failed.getMessage());
    }

    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            activityListener.finishThis();
        }
    }
}
