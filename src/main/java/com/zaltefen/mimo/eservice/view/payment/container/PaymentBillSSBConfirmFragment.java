/*
 * Shows the confirmation screen for a card bill payment and starts the payment when the user
 * confirms. It reads a PaymentActionIPayParam and an "other mobile number" flag from its
 * arguments, or from saved state. From these it fills the summary views and logs a view event
 * chosen by card type and flag. Pressing OK hands AMEX cards to PaymentBillSSBAmexFragment; any
 * other card shows progress and asks PaymentSSBServiceManager to start the payment. The result
 * comes back on the Otto bus, where the fragment stays registered from onCreate to onDestroy. A
 * non-null result hides OK, marks the payment as opened and switches to a web view of the returned
 * payment page.
 */
package com.zaltefen.mimo.eservice.view.payment.container;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltefen.mimo.eservice.R;
import com.zaltefen.mimo.eservice.network.payment.container.PaymentSSBServiceManager;
import com.zaltefen.mimo.eservice.network.payment.container.model.PaymentActionIPayParam;
import com.zaltefen.mimo.eservice.network.payment.container.model.PaymentActionIPayResult;
import com.zaltefen.mimo.eservice.util.NLog;
import com.zaltefen.mimo.eservice.util.NumberUtil;
import com.zaltefen.mimo.eservice.view.OnActivityListener;
import com.zaltefen.mimo.eservice.view.webview.TransactionWebViewFragment;
import com.cylatra.lib.allforone.bus.AISBusProvider;
import com.cylatra.lib.allforone.common.AISFragment;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.network.model.NetworkErrorEvent;
import com.cylatra.lib.allforone.network.model.NetworkUnavailableEvent;
import com.cylatra.lib.allforone.network.model.ServiceUnavailableEvent;
import com.cylatra.lib.allforone.network.model.SessionTimeoutEvent;
import com.cylatra.lib.allforone.util.AISLanguage;
import com.cylatra.lib.allforone.widget.AlertDialogFragment;
import com.squareup.otto.Subscribe;

import org.parceler.Parcels;

public class PaymentBillSSBConfirmFragment extends AISFragment implements View.OnClickListener {

    private static final String TAG = PaymentBillSSBConfirmFragment.class.getSimpleName();

    public static final String KEY_PAYMENT_BILL_PARAM = "key_payment_bill_param";
    /**
     * Stored in the arguments bundle by onPause and read back by restoreArguments, which defaults
     * to true when onPause has not yet stored it.
     */
    public static final String KEY_IS_OK_ENABLED = "key_is_ok_enabled";
    /**
     * Key for the same flag in the saved-instance bundle, kept apart from the arguments key above.
     */
    public static final String KEY_IS_OK_ENABLED_STATE = "key_is_ok_enabled_state";
    public static final String KEY_IS_ALREADY_OPENED = "key_is_already_opened";
    public static final String KEY_IS_OTHER_MOBILE_NUMBER = "key_is_other_mobile_number";

    /**
     * Set true once a payment result has opened the payment page. onResume and the saved state use
     * it to keep OK hidden when the user comes back.
     */
    private boolean isAlreadyOpened = false;

    private LinearLayout layoutPaymentCardType;
    private TextView tvPaymentChannel;
    private TextView tvPaymentCardType;
    private TextView tvDestinationMobileNumber;
    private TextView tvPaymentAmount;
    private TextView tvVerifiedByVisa;
    private Button btnOk;
    private Button btnBack;

    private OnActivityListener activityListener;

    private PaymentActionIPayParam paymentActionIPayParam;
    /**
     * When false, initDefaultView shows the verified-by-Visa text instead of the OK button. It is
     * only read at creation and written back unchanged on save.
     */
    private boolean isOkEnabled;
    private boolean isOtherMobileNumber;

    /**
     * The param is wrapped with Parceler so it can travel in the arguments bundle. The OK-enabled
     * flag is not set here, so restoreArguments falls back to true.
     */
    public static PaymentBillSSBConfirmFragment newInstance(PaymentActionIPayParam paymentActionIPayParam, boolean isOtherMobileNumber) {
        PaymentBillSSBConfirmFragment fragment = new PaymentBillSSBConfirmFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_PAYMENT_BILL_PARAM, Parcels.wrap(paymentActionIPayParam));
        args.putBoolean(KEY_IS_OTHER_MOBILE_NUMBER, isOtherMobileNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AISBusProvider.getBusProvider().register(this);
        // The host activity must implement OnActivityListener, or this cast throws
        // ClassCastException.
        activityListener = (OnActivityListener) getActivity();

        NLog.i(TAG, "Created");

        // A fresh creation reads the arguments. A recreation reads saved state instead, which is
        // the only place isAlreadyOpened comes from; arguments never carry it.
        if (null == savedInstanceState) {
            restoreArguments();
        } else {
            restoreInstanceState(savedInstanceState);
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs after onViewCreated, so this overrides initDefaultView. After returning from the
        // payment page, OK stays hidden even if isOkEnabled is true.
        if (isAlreadyOpened) {
            tvVerifiedByVisa.setVisibility(View.VISIBLE);
            btnOk.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Otto throws IllegalArgumentException when unregistering an object that is not
        // registered, so that case is only logged.
        try {
            AISBusProvider.getBusProvider().unregister(this);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.eservice_fragment_payment_bill_confirm, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        btnBack = (Button) view.findViewById(R.id.eservice_btn_back);
        btnOk = (Button) view.findViewById(R.id.eservice_btn_ok);
        layoutPaymentCardType = (LinearLayout) view.findViewById(R.id.eservice_layout_payment_card_type);
        tvPaymentChannel = (TextView) view.findViewById(R.id.eservice_tv_payment_channel);
        tvPaymentCardType = (TextView) view.findViewById(R.id.eservice_tv_card_type);
        tvDestinationMobileNumber = (TextView) view.findViewById(R.id.eservice_tv_destination_mobile_number);
        tvPaymentAmount = (TextView) view.findViewById(R.id.eservice_tv_payment_amount);
        tvVerifiedByVisa = (TextView) view.findViewById(R.id.eservice_tv_verified_by_visa);


        initDefaultView();

    }

    public void restoreArguments() {
        // getArguments() must be non-null, which newInstance guarantees.
        paymentActionIPayParam = (PaymentActionIPayParam) Parcels.unwrap(getArguments().getParcelable(KEY_PAYMENT_BILL_PARAM));
        isOtherMobileNumber = getArguments().getBoolean(KEY_IS_OTHER_MOBILE_NUMBER);
        isOkEnabled = getArguments().getBoolean(KEY_IS_OK_ENABLED, true);
    }

    public void restoreInstanceState(Bundle savedInstanceState) {
        paymentActionIPayParam = (PaymentActionIPayParam) Parcels.unwrap(savedInstanceState.getParcelable(KEY_PAYMENT_BILL_PARAM));
        isOkEnabled = savedInstanceState.getBoolean(KEY_IS_OK_ENABLED_STATE, true);
        isAlreadyOpened = savedInstanceState.getBoolean(KEY_IS_ALREADY_OPENED, false);
        isOtherMobileNumber = savedInstanceState.getBoolean(KEY_IS_OTHER_MOBILE_NUMBER);
    }

    public void initDefaultView() {
        activityListener.setTitle(R.string.sub_menu_pay1);
        activityListener.setTitleIconResource(R.drawable.eservice_title_icon_payment);
        activityListener.hideTermConditionBar();

        btnOk.setOnClickListener(this);
        btnBack.setOnClickListener(this);

        // The match is case-insensitive, so "debit" also hides the card-type row. Any other value,
        // including null, is treated as credit and shows the raw card type. The view event is
        // picked from four names by card type and the other-number flag; for example, credit with
        // another number logs APP_VIEW_PAYBILL_TO_ANOTHER_CREDIT.
        if ("DEBIT".equalsIgnoreCase(paymentActionIPayParam.getCardType())) {
            if (isOtherMobileNumber) {
                Mobile.logEvent("APP_VIEW_PAYBILL_TO_ANOTHER_DEBIT", "10017", "10087");
            } else {
                Mobile.logEvent("APP_VIEW_PAYBILL_DEBIT", "10017", "10085");
            }

            layoutPaymentCardType.setVisibility(View.GONE);
            tvPaymentChannel.setText(getString(R.string.eservice_payment_bill_confirm_card_type_debit));
        } else {
            if (isOtherMobileNumber) {
                Mobile.logEvent("APP_VIEW_PAYBILL_TO_ANOTHER_CREDIT", "10017", "10088");
            } else {
                Mobile.logEvent("APP_VIEW_PAYBILL_CREDIT", "10017", "10086");
            }

            layoutPaymentCardType.setVisibility(View.VISIBLE);
            tvPaymentChannel.setText(getString(R.string.eservice_payment_bill_confirm_card_type_crebit));
            tvPaymentCardType.setText(paymentActionIPayParam.getCardType());
        }

        // The amount is formatted by NumberUtil, then inserted into the amount string resource.
        tvPaymentAmount.setText(getString(R.string.topup_confirm_amount_value, NumberUtil.getInstance().format(paymentActionIPayParam.getAmount())));
        tvDestinationMobileNumber.setText(paymentActionIPayParam.getPayTo());

        // isOkEnabled becomes false when onPause saw a disabled OK button, which happens after a
        // payment result.
        if (!isOkEnabled) {
            tvVerifiedByVisa.setVisibility(View.VISIBLE);
            btnOk.setVisibility(View.GONE);
        } else {
            tvVerifiedByVisa.setVisibility(View.GONE);
            btnOk.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Saving into the arguments bundle keeps the button state across view recreation while the
        // fragment itself survives, such as on the back stack.
        getArguments().putBoolean(KEY_IS_OK_ENABLED, btnOk.isEnabled());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Written before the super call so the base class saves a complete bundle.
        outState.putParcelable(KEY_PAYMENT_BILL_PARAM, Parcels.wrap(paymentActionIPayParam));
        outState.putBoolean(KEY_IS_OK_ENABLED_STATE, isOkEnabled);
        outState.putBoolean(KEY_IS_ALREADY_OPENED, isAlreadyOpened);
        outState.putBoolean(KEY_IS_OTHER_MOBILE_NUMBER, isOtherMobileNumber);
        super.onSaveInstanceState(outState);
    }

    private void onConfirmBillPayment() {

        // AMEX skips the service call and progress dialog here; amount, payee and invoice type go
        // to the AMEX screen instead.
        if ("AMEX".equalsIgnoreCase(paymentActionIPayParam.getCardType())) {
            activityListener.onChangeFragment(PaymentBillSSBAmexFragment.newInstance(paymentActionIPayParam.getAmount()
                    , paymentActionIPayParam.getPayTo(), paymentActionIPayParam.getInvoiceType()));
        } else {
            // Progress is shown before the request. onPaymentActionIPayResult and most error
            // handlers dismiss it.
            activityListener.showLoadingProgress();

            logEvent(paymentActionIPayParam);
            PaymentSSBServiceManager.getInstance().paymentActionIPay(paymentActionIPayParam);
        }

    }

    @Subscribe
    public void onPaymentActionIPayResult(PaymentActionIPayResult paymentActionIPayResult) {
        activityListener.dismissDialog();
        setPaymentActionIPayResult(paymentActionIPayResult);
    }

    private void setPaymentActionIPayResult(PaymentActionIPayResult paymentActionIPayResult) {
        // A null result is ignored and leaves the screen unchanged.
        if (paymentActionIPayResult != null) {
            tvVerifiedByVisa.setVisibility(View.VISIBLE);
            btnOk.setVisibility(View.INVISIBLE);
            // Disabling the button makes the next onPause store false under KEY_IS_OK_ENABLED, so
            // a rebuilt view keeps OK hidden.
            btnOk.setEnabled(false);
            isAlreadyOpened = true;

            // Opens the payment page URL returned by the service in a web view with this screen's
            // title and icon.
            activityListener.onChangeFragment(TransactionWebViewFragment.newInstance(R.string.sub_menu_pay1, R.drawable.eservice_title_icon_payment, paymentActionIPayResult.getData().getPaymentPage()));
        }
    }

    @Subscribe
    public void onServiceUnavailable(ServiceUnavailableEvent event) {
        activityListener.dismissDialog();
        // If the payment call itself failed, a plain alert leaves the user here to retry. Failures
        // from any other service send the user to the profile once the alert is clicked.
        if ("payment_action_ipay".equals(event.getServiceName())) {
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

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.eservice_btn_ok) {
            onConfirmBillPayment();
        } else if (id == R.id.eservice_btn_back) {
            getActivity().onBackPressed();
        }
    }

    private void logEvent(PaymentActionIPayParam paymentActionIPayParam) {

        // Prepaid and postpaid accounts log confirm events under different category codes.
        if (Mobile.isPrepaid()) {
            logEventIpayPrepaid(paymentActionIPayParam);
        } else {
            logEventIpayPostpaid(paymentActionIPayParam);
        }

    }

    private boolean isDebit(String cardType) {
        return "DEBIT".equalsIgnoreCase(cardType);
    }

    private void logEventIpayPrepaid(PaymentActionIPayParam paymentActionIPayParam) {

        boolean isDebit = (paymentActionIPayParam.getCardType() != null && isDebit(paymentActionIPayParam.getCardType()));

        if (isDebit) {
            Mobile.logEvent("APP_CONFIRM_TOPUP_DEBIT", "10001", "10005");
        } else {
            Mobile.logEvent("APP_CONFIRM_TOPUP_CREDIT", "10001", "10006");
        }

    }

    private void logEventIpayPostpaid(PaymentActionIPayParam paymentActionIPayParam) {

        boolean isDebit = (paymentActionIPayParam.getCardType() != null && isDebit(paymentActionIPayParam.getCardType()));
        // The invoice type matches "TOPUP" case-insensitively, and null counts as not a top-up.
        boolean isTopUp = (paymentActionIPayParam.getInvoiceType() != null && paymentActionIPayParam.getInvoiceType().equalsIgnoreCase("TOPUP"));

        // Top-up events ignore the other-number flag. Bill events split four ways by that flag and
        // card type; for example, a postpaid "BILL" paid by "debit" for another number logs
        // APP_CONFIRM_PAYBILL_TO_ANOTHER_DEBIT.
        if (isTopUp) {

            if (isDebit) {
                Mobile.logEvent("APP_CONFIRM_TOPUP_DEBIT", "10018", "10098");
            } else {
                Mobile.logEvent("APP_CONFIRM_TOPUP_CREDIT", "10018", "10097");
            }
        } else {
            if (isOtherMobileNumber) {
                if (isDebit) {
                    Mobile.logEvent("APP_CONFIRM_PAYBILL_TO_ANOTHER_DEBIT", "10017", "10091");
                } else {
                    Mobile.logEvent("APP_CONFIRM_PAYBILL_TO_ANOTHER_CREDIT", "10017", "10092");
                }
            } else {
                if (isDebit) {
                    Mobile.logEvent("APP_CONFIRM_PAYBILL_DEBIT", "10017", "10089");
                } else {
                    Mobile.logEvent("APP_CONFIRM_PAYBILL_CREDIT", "10017", "10090");
                }
            }

        }
    }

}
