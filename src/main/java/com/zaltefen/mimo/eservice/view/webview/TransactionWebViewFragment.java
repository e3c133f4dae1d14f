/*
 * Shows a caller-supplied HTML page in a WebView, with the title, icon and HTML passed in through
 * the arguments bundle that newInstance builds. onCreate copies those arguments into fields.
 * onViewCreated binds the views, sets up the WebView and the host activity's title bar through
 * initDefaultView, and then loads the HTML. The two client objects drive a progress bar from page
 * start, progress and finish events, and hand navigation back to the activity: a URL containing
 * the cancel marker presses back, and a window closed by script calls the listener's
 * goToMyProfile.
 */
package com.zaltefen.mimo.eservice.view.webview;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zaltefen.mimo.eservice.R;
import com.zaltefen.mimo.eservice.util.NLog;
import com.zaltefen.mimo.eservice.view.OnActivityListener;
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.cylatra.lib.allforone.common.AISFragment;
import com.cylatra.lib.allforone.common.AisWebViewClient;
import com.cylatra.lib.allforone.util.AISAnimationUtil;

public class TransactionWebViewFragment extends AISFragment {

    /**
     * Argument keys shared by newInstance and restoreArgument; the two int values are resource
     * ids.
     */
    public static final String KEY_FRAGMENT_TITLE = "key_fragment_title";
    public static final String KEY_FRAGMENT_ICON = "key_fragment_icon";
    public static final String KEY_HTML_BODY = "key_html_body";

    private static final String TAG = TransactionWebViewFragment.class.getSimpleName();

    /**
     * The host activity, cast in onCreate; an activity that does not implement OnActivityListener
     * makes that cast throw ClassCastException.
     */
    private OnActivityListener activityListener;

    private int titleResId;
    private int iconResId;
    private String htmlBody;

    private RoundCornerProgressBar pbBillPayment;

    /**
     * Values go into the arguments bundle rather than straight into fields, so the framework can
     * recreate the fragment with them.
     */
    public static TransactionWebViewFragment newInstance(int titleResId, int iconResId, String htmlBody) {
        TransactionWebViewFragment fragment = new TransactionWebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FRAGMENT_TITLE, titleResId);
        bundle.putInt(KEY_FRAGMENT_ICON, iconResId);
        bundle.putString(KEY_HTML_BODY, htmlBody);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityListener = (OnActivityListener) getActivity();
        NLog.d(TAG, "Created");
        // The instance is retained across configuration changes, so the fields read from the
        // arguments survive without being read again.
        setRetainInstance(true);

        // Fields are filled only on a fresh creation, when there is no saved state.
        if (savedInstanceState == null) {
            restoreArgument();
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.eservice_fragment_transaction_webview, container, false);
    }

    private WebView wvBillPayment;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding webView
        wvBillPayment = (WebView) view.findViewById(R.id.wv_bill_payment);
        // Both views must be bound before initDefaultView, which configures the WebView and
        // installs the callbacks that animate this progress bar.
        pbBillPayment = (RoundCornerProgressBar) view.findViewById(R.id.eservice_pb_bill_payment);

        // initialize webView display
        initDefaultView();

        // The HTML is loaded into every new view. The encoding is given as UTF-8 so that
        // non-ASCII text is decoded correctly.
        wvBillPayment.loadDataWithBaseURL(null, htmlBody, "text/html", "UTF-8", null);
    }

    /**
     * The progress bar fades in on each page start and fades out on finish; errors go to the base
     * client unchanged.
     */
    AisWebViewClient webViewClient = new AisWebViewClient(getFragmentManager()) {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            AISAnimationUtil.getInstance().fadeOut(pbBillPayment);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            AISAnimationUtil.getInstance().fadeIn(pbBillPayment);
            // A navigation whose URL contains this marker is treated as the page's cancel action
            // and closes the screen through the activity's back handling; the bar has already been
            // faded in by then.
            if(url != null && !url.isEmpty() && url.contains("BBLBackPageCancel?")) {
                getActivity().onBackPressed();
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
            // Fires when page script closes its window, which initDefaultView lets JavaScript open
            // automatically.
            super.onCloseWindow(window);
            activityListener.goToMyProfile();
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // newProgress runs from 0 to 100 and is passed to the bar unchanged.
            pbBillPayment.setProgress(newProgress);
        }
    };

    /**
     * Reads the bundle written by newInstance; getArguments must not be null, so the fragment has
     * to be created through newInstance or given the same keys.
     */
    private void restoreArgument() {
        titleResId = getArguments().getInt(KEY_FRAGMENT_TITLE);
        iconResId = getArguments().getInt(KEY_FRAGMENT_ICON);
        htmlBody = getArguments().getString(KEY_HTML_BODY);
    }

    /**
     * Needs wvBillPayment bound first, so onViewCreated calls it only after findViewById.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void initDefaultView() {
        activityListener.setTitle(titleResId);
        activityListener.setTitleIconResource(iconResId);
        activityListener.hideTermConditionBar();

        // JavaScript is on, and wide viewport plus overview mode let the page start zoomed out to
        // its full width; pinch zoom works while the on-screen zoom buttons stay hidden.
        wvBillPayment.getSettings().setJavaScriptEnabled(true);
        wvBillPayment.getSettings().setLoadWithOverviewMode(true);
        wvBillPayment.getSettings().setUseWideViewPort(true);
        wvBillPayment.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        wvBillPayment.getSettings().setBuiltInZoomControls(true);
        wvBillPayment.getSettings().setSupportZoom(true);
        wvBillPayment.getSettings().setDisplayZoomControls(false);
        wvBillPayment.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        wvBillPayment.setInitialScale(1);

        // Both clients are attached here, before onViewCreated calls loadDataWithBaseURL, so the
        // first load already reports progress.
        wvBillPayment.setWebChromeClient(webChromeClient);
        wvBillPayment.setWebViewClient(webViewClient);
    }


}
