package th.co.zaltefen.aisfibre.view.payment;

import android.webkit.WebView;

import androidx.fragment.app.FragmentManager;

import com.cylatra.lib.allforone.common.AisWebViewClient;

/**
 * The payment gateway's web view client: closes the loading dialog once a page has loaded.
 */
class PaymentWebViewClient extends AisWebViewClient {
    private final PaymentCreditCardFragment fragment;

    PaymentWebViewClient(PaymentCreditCardFragment fragment, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (fragment.activityListener != null) {
            fragment.activityListener.dismissDialog();
        }
    }
}
