/*
 * Collects another mobile number to pay a bill for and validates it before opening
 * PaymentBillSSBFragment for that number. On OK, a local check rejects malformed numbers and the
 * user's own number. Otherwise it shows progress and calls
 * PaymentSSBServiceManager.validateMobileB, whose result comes back on the Otto bus. Bus
 * registration spans onCreateView to onDestroyView, so results are handled only while the view
 * exists. Errors are shown as dialogs through the host's OnActivityListener.
 */
package com.zaltefen.mimo.eservice.view.payment.container;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zaltefen.mimo.eservice.R;
import com.zaltefen.mimo.eservice.network.payment.container.PaymentSSBServiceManager;
import com.zaltefen.mimo.eservice.network.payment.container.model.ValidateMobileBResult;
import com.zaltefen.mimo.eservice.util.NLog;
import com.zaltefen.mimo.eservice.view.OnActivityListener;
import com.cylatra.lib.allforone.bus.AISBusProvider;
import com.cylatra.lib.allforone.common.AISFragment;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.network.model.NetworkErrorEvent;
import com.cylatra.lib.allforone.network.model.NetworkUnavailableEvent;
import com.cylatra.lib.allforone.network.model.ServiceUnavailableEvent;
import com.cylatra.lib.allforone.network.model.SessionTimeoutEvent;
import com.cylatra.lib.allforone.util.AISLanguage;
import com.cylatra.lib.allforone.util.AISUtility;
import com.cylatra.lib.allforone.widget.AISEditText;
import com.cylatra.lib.allforone.widget.AlertDialogFragment;
import com.squareup.otto.Subscribe;

public class PaymentBillSSBOtherFragment extends AISFragment implements View.OnClickListener {
    private static final String TAG = PaymentBillSSBOtherFragment.class.getSimpleName();

    private OnActivityListener activityListener;

    private AISEditText etDestinationMobileNumber;
    private Button btnCancel;
    private Button btnOk;

    /**
     * Holds the most recent validation result delivered by the bus.
     */
    private ValidateMobileBResult validateMobileBResult;

    public static PaymentBillSSBOtherFragment newInstance() {
        return new PaymentBillSSBOtherFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NLog.i(TAG, "Created");

        super.onCreate(savedInstanceState);

        // The host activity must implement OnActivityListener, or this cast throws
        // ClassCastException.
        activityListener = (OnActivityListener) getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Pairs with the registration in onCreateView. Otto's IllegalArgumentException for an
        // unregistered object is only logged.
        try {
            AISBusProvider.getBusProvider().unregister(this);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registering per view creation keeps register and unregister calls balanced when the view
        // is rebuilt from the back stack.
        AISBusProvider.getBusProvider().register(this);

        return inflater.inflate(R.layout.eservice_fragment_payment_bill_other, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        etDestinationMobileNumber = (AISEditText) view.findViewById(R.id.eservice_et_destination_mobile_number);
        btnCancel = (Button) view.findViewById(R.id.eservice_btn_cancel);
        btnOk = (Button) view.findViewById(R.id.eservice_btn_ok);

        initDefaultView();

    }

    private void initDefaultView() {
        activityListener.setTitle(R.string.sub_menu_pay1);
        activityListener.setTitleIconResource(R.drawable.eservice_title_icon_payment);
        activityListener.hideTermConditionBar();
        activityListener.showContentView();

        btnCancel.setOnClickListener(this);
        btnOk.setOnClickListener(this);

        etDestinationMobileNumber.setDoneButton(btnOk);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.eservice_btn_cancel) {
            getActivity().onBackPressed();
        } else if (id == R.id.eservice_btn_ok) {
            onConfirmDestinationMobileNumber();
        }
    }

    @Subscribe
    public void onValidateMobileBResult(ValidateMobileBResult validateMobileBResult) {
        this.validateMobileBResult = validateMobileBResult;

        activityListener.dismissDialog();
        setValidateMobileB(validateMobileBResult);
    }

    /**
     * Valid data opens the bill screen, and invalid data shows the server's message. A result with
     * no data falls back to the generic server error. The number is read again from the text field
     * at this point, not taken from the request.
     */
    public void setValidateMobileB(ValidateMobileBResult validateMobileBResult) {

        if (validateMobileBResult.isDataAvailable() && validateMobileBResult.getData().isValid()) {
            openBillPayment(etDestinationMobileNumber.getText().toString());
        } else if (validateMobileBResult.isDataAvailable() && !validateMobileBResult.getData().isValid()) {
            activityListener.showAlertDialog(validateMobileBResult.getData().getMessage());
        } else {
            activityListener.showAlertDialog(R.string.error_server_unavailable);
        }

    }

    @Subscribe
    public void onServiceUnavailable(ServiceUnavailableEvent event) {
        activityListener.dismissDialog();
        // If the validation call failed, a plain alert lets the user correct the number and retry.
        // Other services' failures go to the profile once the alert is clicked.
        if ("validate_mobile_b".equals(event.getServiceName())) {
            activityListener.showAlertDialog(R.string.error_server_unavailable);
        } else {
            activityListener.showAlertDialog(R.string.error_server_unavailable
                    , new AlertDialogFragment.OnDialogClickListener() {
                        @Override
                        public void onDialogClick(AlertDialogFragment dialog, int which) {
                            activityListener.goToMyProfile();
                        }
                    });
        }
    }

    @Subscribe
    public void onNetworkUnavailable(NetworkUnavailableEvent event) {
        activityListener.dismissDialog();
        activityListener.showAlertDialog(R.string.error_no_internet_connection
                , new AlertDialogFragment.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(AlertDialogFragment dialog, int which) {
                        activityListener.goToMyProfile();
                    }
                });
    }

    @Subscribe
    public void onNetworkError(NetworkErrorEvent event) {
        // The server message is shown in the current app language, and clicking the alert goes to
        // the profile.
        activityListener.showAlertDialog(event.getMessage(AISLanguage.getInstance().getCurrentLanguage()), new AlertDialogFragment.OnDialogClickListener() {
            @Override
            public void onDialogClick(AlertDialogFragment dialog, int which) {
                activityListener.goToMyProfile();
            }
        });
    }

    @Subscribe
    public void onSessionTimeOut(SessionTimeoutEvent sessionTimeoutEvent) {
        activityListener.dismissDialog();
        activityListener.showSessionTimeout();
    }

    private void onConfirmDestinationMobileNumber() {
        String mobileNumber = etDestinationMobileNumber.getText().toString();

        // Both a malformed number and an exact string match with the signed-in number show the
        // same error. For example, entering one's own number never reaches the server.
        if (!AISUtility.getInstance().isMobileNumber(mobileNumber) || mobileNumber.equals(Mobile.getMobileNumber())) {
            activityListener.showAlertDialog(R.string.pay_bill_err_mobile_no);
        } else {
            activityListener.showLoadingProgress();
            PaymentSSBServiceManager.getInstance().validateMobileB(mobileNumber);
        }

    }

    private void openBillPayment(String mobileNumber) {
        // The host performs the switch to the bill payment screen, passing the validated number.
        activityListener.onChangeFragment(PaymentBillSSBFragment.newInstance(mobileNumber));
    }
}
