/*
 * Shows a read-only summary of a bill payment taken from a PaymentBillParam and, when the user
 * confirms, sends it through PaymentServiceManager and waits for the reply on the AISBusProvider
 * event bus. The parameter comes from the newInstance arguments, or from the saved instance state
 * after recreation, and is restored in onCreate before onViewCreated renders it. A successful
 * PaymentBillHtml result hides the OK button, marks the screen as opened and hands the returned
 * HTML to a TransactionWebViewFragment. Failures and session timeouts become dialogs through the
 * host's OnActivityListener, and the isOkEnabled and isAlreadyOpened flags keep OK hidden after a
 * payment page was opened.
 */
package com.zaltefen.mimo.eservice.view.payment.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltefen.mimo.eservice.R;
import com.zaltefen.mimo.eservice.network.OnResultFailed;
import com.zaltefen.mimo.eservice.network.payment.base.PaymentServiceManager;
import com.zaltefen.mimo.eservice.network.payment.base.model.PaymentBillHtml;
import com.zaltefen.mimo.eservice.util.NLog;
import com.zaltefen.mimo.eservice.util.NumberUtil;
import com.zaltefen.mimo.eservice.view.OnActivityListener;
import com.zaltefen.mimo.eservice.view.webview.TransactionWebViewFragment;
import com.cylatra.lib.allforone.bus.AISBusProvider;
import com.cylatra.lib.allforone.common.AISFragment;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.util.AISUtility;
import com.squareup.otto.Subscribe;

import org.parceler.Parcels;

public class PaymentBillConfirmFragment extends AISFragment implements View.OnClickListener {
    private static final String TAG = PaymentBillConfirmFragment.class.getSimpleName();

    /**
     * Argument key for the wrapped parameter; the _STATE keys below are used only in the saved
     * instance state Bundle.
     */
    public static final String KEY_PAYMENT_BILL_PARAM = "key_payment_bill_param";
    public static final String KEY_PAYMENT_BILL_PARAM_STATE = "key_payment_bill_param_state";
    /**
     * Argument key that onPause overwrites with the OK button's enabled state and restoreArguments
     * reads back, defaulting to true when absent.
     */
    public static final String KEY_IS_OK_ENABLED = "key_is_ok_enabled";
    public static final String KEY_IS_OK_ENABLED_STATE = "key_is_ok_enabled_state";

    /**
     * Saved-state key only; a fresh instance built from arguments starts with isAlreadyOpened
     * false.
     */
    public static final String KEY_IS_ALREADY_OPENED = "key_is_already_opened";

    private PaymentBillParam paymentBillParam;
    /**
     * False makes initDefaultView hide OK and show the verified-by label instead.
     */
    private boolean isOkEnabled;

    private TextView tvPaymentChannel;
    private TextView tvPaymentCardType;
    private TextView tvDestinationMobileNumber;
    private TextView tvPaymentAmount;
    private TextView tvVerifiedByVisa;

    private LinearLayout layoutPaymentCardType;
    private Button btnBack;
    private Button btnOk;

    private OnActivityListener activityListener;

    /**
     * Set after a successful payment result; onResume then keeps OK gone and the label shown.
     */
    private boolean isAlreadyOpened = false;

    public static PaymentBillConfirmFragment newInstance(PaymentBillParam paymentBillParam) {
        PaymentBillConfirmFragment fragment = new PaymentBillConfirmFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_PAYMENT_BILL_PARAM, Parcels.wrap(paymentBillParam));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        if(isAlreadyOpened) {
            tvVerifiedByVisa.setVisibility(View.VISIBLE);
            btnOk.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Paired with the unregister in onDestroy; the @Subscribe methods below receive
        // PaymentBillHtml and OnResultFailed events only while registered.
        AISBusProvider.getBusProvider().register(this);
        // The hosting activity must implement OnActivityListener, or this cast throws
        // ClassCastException.
        activityListener = (OnActivityListener) getActivity();

        NLog.i(TAG, "Created");
        // Restoring here, before onViewCreated, ensures paymentBillParam is set when
        // initDefaultView reads it.
        if (savedInstanceState == null) {
            /* case restore from arguments */
            restoreArguments();
        } else {
            /* case restore from instance state */
            restoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Otto throws IllegalArgumentException for an object that is not registered; it is printed
        // and ignored so destruction continues.
        try {
            AISBusProvider.getBusProvider().unregister(this);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    @SuppressLint("InflateParams")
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
        // Relies on newInstance having set the arguments; unwrap turns the stored wrapper back
        // into the PaymentBillParam.
        paymentBillParam = Parcels.unwrap(getArguments().getParcelable(KEY_PAYMENT_BILL_PARAM));
        // On first display the key is absent, so OK starts enabled; after an onPause it holds the
        // button's last enabled state.
        isOkEnabled = getArguments().getBoolean(KEY_IS_OK_ENABLED, true);
    }

    public void restoreInstanceState(Bundle savedInstanceState) {
        paymentBillParam = Parcels.unwrap(savedInstanceState.getParcelable(KEY_PAYMENT_BILL_PARAM_STATE));
        isOkEnabled = savedInstanceState.getBoolean(KEY_IS_OK_ENABLED_STATE, true);
        isAlreadyOpened = savedInstanceState.getBoolean(KEY_IS_ALREADY_OPENED, false);
    }

    public void initDefaultView() {
        activityListener.setTitle(R.string.sub_menu_pay1);
        activityListener.setTitleIconResource(R.drawable.eservice_title_icon_payment);
        activityListener.hideTermConditionBar();

        btnOk.setOnClickListener(this);
        btnBack.setOnClickListener(this);

        // Only CREDIT and DEBIT, compared without case, fill the text views; any other or null
        // channel key leaves them at their layout defaults. Example: channelKey "credit" takes
        // this branch and shows the card type row.
        if("CREDIT".equalsIgnoreCase(paymentBillParam.getChannelKey())) {
            layoutPaymentCardType.setVisibility(View.VISIBLE);
            /*  CREDIT CARD CONFIRMATION */
            tvPaymentChannel.setText(paymentBillParam.getChannelValue());
            tvPaymentCardType.setText(paymentBillParam.getCardTypeValue());
            tvDestinationMobileNumber.setText(paymentBillParam.getMobileNumber());
            // The amount string is formatted by NumberUtil and placed into the
            // topup_confirm_amount_value format string.
            tvPaymentAmount.setText(getString(R.string.topup_confirm_amount_value, NumberUtil.getInstance().format(paymentBillParam.getAmount())));
        } else if("DEBIT".equalsIgnoreCase(paymentBillParam.getChannelKey())) {
            // Debit payments show no card type, so that row is hidden.
            layoutPaymentCardType.setVisibility(View.GONE);
            /*  DEBIT CARD CONFIRMATION */
            tvPaymentChannel.setText(paymentBillParam.getChannelValue());
            tvDestinationMobileNumber.setText(paymentBillParam.getMobileNumber());
            tvPaymentAmount.setText(getString(R.string.topup_confirm_amount_value, NumberUtil.getInstance().format(paymentBillParam.getAmount())));
        }

        if(!isOkEnabled) {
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
        // Writes into the arguments Bundle so a later restoreArguments sees it; after a successful
        // result the button is disabled, so this stores false.
        getArguments().putBoolean(KEY_IS_OK_ENABLED, btnOk.isEnabled());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Keys differ from the argument keys, so restoreInstanceState reads only these three
        // values.
        outState.putParcelable(KEY_PAYMENT_BILL_PARAM_STATE, Parcels.wrap(paymentBillParam));
        outState.putBoolean(KEY_IS_OK_ENABLED_STATE, isOkEnabled);
        outState.putBoolean(KEY_IS_ALREADY_OPENED, isAlreadyOpened);
        super.onSaveInstanceState(outState);
    }

    private void onConfirmBillPayment() {
        activityListener.showLoadingProgress();
        // The setters return the same object, so this chain changes the shown parameter itself
        // before it is sent; the reply comes back later as a bus event.
        paymentBillParam.setStatus("N").setCheckflag("1").setBusinessType(Mobile.getBusinessType());
        PaymentServiceManager.getInstance().callBillPaymentAction(paymentBillParam);
    }

    @Subscribe
    public void onPaymentBillHtmlResult(PaymentBillHtml paymentBillHtml) {
        // Closes the loading indicator opened in onConfirmBillPayment before either branch runs.
        activityListener.dismissDialog();
        if(paymentBillHtml.isSuccess()) {

            // Hiding and disabling OK before switching fragments stops a second submission when
            // the user returns to this screen.
            tvVerifiedByVisa.setVisibility(View.VISIBLE);
            btnOk.setVisibility(View.INVISIBLE);
            btnOk.setEnabled(false);

            // Saved in onSaveInstanceState and checked in onResume.
            isAlreadyOpened = true;

            activityListener.onChangeFragment(TransactionWebViewFragment.newInstance(R.string.sub_menu_pay1,
                    R.drawable.eservice_title_icon_payment, paymentBillHtml.getHtmlBody()));

        } else {
            // A session timeout has its own handler; any other failure shows the result's message,
            // chosen from its English and Thai texts by AISUtility.
            if(paymentBillHtml.isSessionTimeout()){
                activityListener.showSessionTimeout();
            }else {
                activityListener.showAlertDialog(AISUtility.getInstance().getLocalMessage(paymentBillHtml.getMessageEn(), paymentBillHtml.getMessageTh()));
            }
        }
    }

    @Subscribe
    public void onResultFailed(OnResultFailed onResultFailed) {
        // Transport-level failures also close the loading indicator, then show the failure
        // message.
        activityListener.dismissDialog();
        activityListener.showAlertDialog(onResultFailed.getMessage());
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this listener, so the action is chosen by view id; back goes through
        // the activity's normal back handling.
        int id = v.getId();
        if (id == R.id.eservice_btn_ok) {
            onConfirmBillPayment();
        } else if (id == R.id.eservice_btn_back) {
            getActivity().onBackPressed();
        }
    }
}
