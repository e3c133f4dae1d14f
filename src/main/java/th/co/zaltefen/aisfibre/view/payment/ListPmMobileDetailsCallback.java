package th.co.zaltefen.aisfibre.view.payment;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import th.co.zaltefen.aisfibre.R;
import th.co.zaltefen.aisfibre.model.ListPmMobileDetailsResponse;

/**
 * Hands the bill answer to the customer info screen, which keeps it for the payment screens; a
 * failed call closes the loading dialog and shows the default error.
 */
class ListPmMobileDetailsCallback implements Callback<ListPmMobileDetailsResponse> {
    private final PaymentCustomerInfoFragment fragment;

    ListPmMobileDetailsCallback(PaymentCustomerInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void success(ListPmMobileDetailsResponse response, Response httpResponse) {
        if (!fragment.isAdded()) return;
        fragment.billResponse = response;
        PaymentCustomerInfoFragment.deliverBillResponse(fragment, response);
    }

    @Override
    public void failure(RetrofitError error) {
        if (!fragment.isAdded()) return;
        fragment.dismissDialog();
        fragment.activityListener.showAlertMessage(R.string.error_default_message);
    }
}
