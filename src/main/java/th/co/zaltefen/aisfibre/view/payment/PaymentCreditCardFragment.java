/*
 * Opens the card payment gateway inside a WebView by POSTing merchant, service, amount and
 * customer-reference fields to a path under ApiConfig's base URL. onCreate reads the bill response
 * from the "params" argument. Once the view exists, initInstances shows an error dialog if the
 * response, its bill or its amount is missing; otherwise it shows loading and starts the POST. The
 * host activity must implement FibreActivityListener, because onCreate casts it.
 */
package th.co.zaltefen.aisfibre.view.payment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.cylatra.lib.allforone.common.AisWebViewClient;
import com.cylatra.lib.allforone.config.Mobile;

import th.co.zaltefen.aisfibre.R;
import th.co.zaltefen.aisfibre.common.BaseFragment;
import th.co.zaltefen.aisfibre.model.Bill;
import th.co.zaltefen.aisfibre.model.ListPmMobileDetailsResponse;
import th.co.zaltefen.aisfibre.view.FibreActivityListener;

public class PaymentCreditCardFragment extends BaseFragment {


    private ListPmMobileDetailsResponse mobileDetailsResponse;
    private WebView webView;
    private AisWebViewClient webViewClient = new PaymentWebViewClient(this, getFragmentManager());
    FibreActivityListener activityListener;

    public static PaymentCreditCardFragment newInstance(Bundle params) {
        PaymentCreditCardFragment fragment = new PaymentCreditCardFragment();
        fragment.setArguments(params);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity is cast directly, so a host that does not implement
        // FibreActivityListener throws ClassCastException here.
        activityListener = (FibreActivityListener) getActivity();
        initialize();
    }

    protected void initialize() {
        mobileDetailsResponse = (ListPmMobileDetailsResponse) getArguments().get("params");
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fibre_fragment_payment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView = (WebView)view.findViewById(R.id.fibre_wv_payment);

        initInstances();
    }

    protected void initInstances() {
        // Order matters here: getBill dereferences the response and getAmount dereferences the
        // bill, so the left-to-right short-circuit keeps each call from seeing null.
        if(mobileDetailsResponse == null || getBill() == null || getAmount() == null) {
            activityListener.showAlertMessage(R.string.error_default_message, new ErrorDialogListener(this));
        } else {
            activityListener.showLoading();
            initWebViewPayment();
        }
    }

    protected void initWebViewPayment() {

        String url = getUrl();
        String postData = getPostData();


        // JavaScript is enabled for the gateway page, and wide viewport with overview mode fits
        // the page to the screen width.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.postUrl(url, postData.getBytes());
        webView.setWebViewClient(webViewClient);

    }

    protected String getUrl() {
        // The relative path is appended directly, so the base URL must end with a slash.
        return norterio.ApiConfig.getBaseUrl() + "PaymentWeb/gatewayPayment.do?mode=pay";
    }

    protected String getWebViewUrl() {
        return webView.getUrl();
    }

    protected void setListPmMobileDetailsResponse(ListPmMobileDetailsResponse listPmMobileDetailsResponse) {
        mobileDetailsResponse = listPmMobileDetailsResponse;
    }

    protected ListPmMobileDetailsResponse getListPmMobileDetailsResponse() {
        return mobileDetailsResponse;
    }

    protected Bill getBill() {
        return getListPmMobileDetailsResponse().getBill();
    }

    protected String getAmount() {
        return getBill().getPmAccountTotalBalanceMny();
    }

    protected String getCustomerId() {
        // This needs an active ID; if getActiveId returns null, the call throws.
        return Mobile.getActiveId(true).getIdNumber();
    }

    /**
     * The fields are joined as form data with their values appended unchanged, for example
     * "merchantId=…&serviceId=…&amount=590.00&ref1=…". Unlike the counter-service reference, the
     * amount keeps its decimal point.
     */
    protected String getPostData() {
        String postData = "";

        postData += "merchantId=" + "YOUR_MERCHANT_ID";
        postData += "&serviceId=" + "YOUR_SERVICE_ID";
        postData += "&amount=" + getAmount();
        postData += "&ref1=" + getCustomerId();

        return postData;
    }



}
