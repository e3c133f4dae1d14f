/*
 * Shows a read-only confirmation screen for a prepaid top-up described by a TopUpSSBParam, then
 * submits it for payment when the user presses OK. Which rows and channel text appear depends on
 * the param's payment type: "CASH_CARD" goes through TopupSSBServiceManager, and every other type
 * goes through PaymentSSBServiceManager as an online payment. Results and network failures come
 * back as Otto bus events, which reach this fragment only while its view exists, because it
 * registers in onCreateView and unregisters in onDestroyView. Once the online payment page has
 * been opened, the OK button stays hidden, and this survives pausing and recreation.
 */
package com.zaltefen.mimo.eservice.view.topup.container.prepaid;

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
import com.zaltefen.mimo.eservice.network.payment.container.model.PaymentActionCashCardParam;
import com.zaltefen.mimo.eservice.network.payment.container.model.PaymentActionCashCardResult;
import com.zaltefen.mimo.eservice.network.payment.container.model.PaymentActionIPayParam;
import com.zaltefen.mimo.eservice.network.payment.container.model.PaymentActionIPayResult;
import com.zaltefen.mimo.eservice.network.topup.container.TopupSSBServiceManager;
import com.zaltefen.mimo.eservice.util.NLog;
import com.zaltefen.mimo.eservice.util.NumberUtil;
import com.zaltefen.mimo.eservice.view.OnActivityListener;
import com.zaltefen.mimo.eservice.view.topup.container.TopUpSSBParam;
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

public class TopUpSSBPrepaidConfirmFragment extends AISFragment implements View.OnClickListener {
    private static final String TAG = TopUpSSBPrepaidConfirmFragment.class.getSimpleName();
    public static final String KEY_TOPUP_PARAM = "key_topup_param";
    /**
     * Stored in the fragment arguments by onPause, unlike KEY_IS_OK_ENABLED_STATE, which lives
     * only in the saved instance state bundle.
     */
    public static final String KEY_IS_OK_ENABLED = "key_is_ok_enabled";
    public static final String KEY_IS_OK_ENABLED_STATE = "key_is_ok_enabled_state";
    public static final String KEY_IS_ALREADY_OPENED = "key_is_already_opened";

    private OnActivityListener activityListener;

    private boolean isOkEnabled;
    /**
     * Set once the online payment page has been launched; onResume and the saved state use it to
     * keep OK hidden so the same payment is not submitted twice from this screen.
     */
    private boolean isAlreadyOpened = false;

    private TopUpSSBParam topUpSSBParam;

    private Button btnCancel;
    private Button btnOk;

    private LinearLayout layoutTopUpChannel;
    private LinearLayout layoutCashCard;
    private LinearLayout layoutTopUpCardType;
    private LinearLayout layoutDestinationMobileNumber;
    private LinearLayout layoutTopUpAmount;

    private TextView tvTopUpChannel;
    private TextView tvCashCardNumber;
    private TextView tvCardType;
    private TextView tvDestinationMobileNumber;
    private TextView tvTopUpAmount;
    private TextView tvVerifiedByVisa;

    /**
     * The param is wrapped with Parceler because TopUpSSBParam is stored as a Parcelable in the
     * arguments bundle and must be unwrapped with Parcels.unwrap.
     */
    public static TopUpSSBPrepaidConfirmFragment newInstance(TopUpSSBParam topUpSSBParam) {
        TopUpSSBPrepaidConfirmFragment fragment = new TopUpSSBPrepaidConfirmFragment();
        Bundle args = new Bundle();

        args.putParcelable(KEY_TOPUP_PARAM,
                Parcels.wrap(topUpSSBParam));

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity must implement OnActivityListener, or this cast throws
        // ClassCastException; every title, dialog and navigation call below goes through it.
        activityListener = (OnActivityListener) getActivity();
        NLog.d(TAG, "Created");
        // A fresh start reads the arguments from newInstance, while recreation after process or
        // configuration loss reads the bundle written by onSaveInstanceState.
        if (savedInstanceState == null) {
            restoreArguments();
        } else {
            restoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Copies the button's current enabled state into the arguments, so a later
        // restoreArguments call sees false after an online payment disabled it; the arguments
        // default to true when this was never written.
        getArguments().putBoolean(KEY_IS_OK_ENABLED, btnOk.isEnabled());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers returning from the payment web view: the view is rebuilt from isOkEnabled, so
        // this re-hides OK after onPaymentActionIPayResult.
        if (isAlreadyOpened) {
            tvVerifiedByVisa.setVisibility(View.VISIBLE);
            btnOk.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Otto throws IllegalArgumentException when unregistering an object that is not
        // registered; catching it keeps teardown from crashing.
        try {
            AISBusProvider.getBusProvider().unregister(this);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    @SuppressLint("InflateParams")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registering here and unregistering in onDestroyView ties bus delivery to the view's
        // lifetime, so event handlers can touch btnOk and tvVerifiedByVisa safely.
        AISBusProvider.getBusProvider().register(this);
        return inflater.inflate(R.layout.eservice_fragment_topup_prepaid_confirm, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.btnCancel = (Button) view.findViewById(R.id.eservice_btn_back);
        this.btnOk = (Button) view.findViewById(R.id.eservice_btn_ok);

        this.layoutTopUpChannel = (LinearLayout) view.findViewById(R.id.layout_channel);
        this.layoutCashCard = (LinearLayout) view.findViewById(R.id.layout_refill);
        this.layoutTopUpCardType = (LinearLayout) view.findViewById(R.id.layout_card_type);
        this.layoutDestinationMobileNumber = (LinearLayout) view.findViewById(R.id.layout_mobile_no);
        this.layoutTopUpAmount = (LinearLayout) view.findViewById(R.id.layout_amount);
        this.tvTopUpChannel = (TextView) view.findViewById(R.id.txt_channel);
        this.tvCashCardNumber = (TextView) view.findViewById(R.id.txt_refill);
        this.tvCardType = (TextView) view.findViewById(R.id.txt_card_type);
        this.tvDestinationMobileNumber = (TextView) view.findViewById(R.id.txt_mobile_no);
        this.tvTopUpAmount = (TextView) view.findViewById(R.id.txt_amount);


        this.tvVerifiedByVisa = (TextView) view.findViewById(R.id.txt_msg_vbv);

        // initDefaultView must run after all views are looked up, and restoreView also needs
        // topUpSSBParam, already set in onCreate.
        initDefaultView();
        restoreView();
    }

    public void restoreArguments() {
        topUpSSBParam = Parcels.unwrap(getArguments().getParcelable(KEY_TOPUP_PARAM));
        // Defaults to true, so a freshly created fragment shows the OK button.
        isOkEnabled = getArguments().getBoolean(KEY_IS_OK_ENABLED, true);
    }

    public void restoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            topUpSSBParam = Parcels.unwrap(savedInstanceState.getParcelable(KEY_TOPUP_PARAM));
            // Both flags default to the "not yet paid" state when the bundle lacks them.
            isOkEnabled = savedInstanceState.getBoolean(KEY_IS_OK_ENABLED_STATE, true);
            isAlreadyOpened = savedInstanceState.getBoolean(KEY_IS_ALREADY_OPENED, false);
        }
    }

    private void initDefaultView() {
        activityListener.setTitle(R.string.sub_menu_pay2);
        activityListener.setTitleIconResource(R.drawable.eservice_title_icon_payment);
        activityListener.hideTermConditionBar();

        btnOk.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

    }

    private void restoreView() {
        // Payment type matching ignores case; a type matching none of the three branches leaves
        // the layouts at their XML visibility and the channel text unset.
        if ("CREDIT".equalsIgnoreCase(topUpSSBParam.getPaymentType())) {
            Mobile.logEvent("APP_VIEW_TOPUP_CREDIT", "10001", "10003");
            layoutTopUpCardType.setVisibility(View.VISIBLE);
            layoutTopUpAmount.setVisibility(View.VISIBLE);
            layoutCashCard.setVisibility(View.GONE);
            tvTopUpChannel.setText(R.string.gsm_topup_channel_credit);
            tvCardType.setText(topUpSSBParam.getCardType());
            tvDestinationMobileNumber.setText(topUpSSBParam.getDestinationMobileNumber());
            // The amount is formatted through NumberUtil and inserted into a string resource; the
            // same text is set again after the branches.
            tvTopUpAmount.setText(getString(R.string.topup_confirm_amount_value, NumberUtil.getInstance().format(topUpSSBParam.getAmount())));
        } else if ("DEBIT".equalsIgnoreCase(topUpSSBParam.getPaymentType())) {
            Mobile.logEvent("APP_VIEW_TOPUP_DEBIT", "10001", "10002");
            layoutTopUpCardType.setVisibility(View.GONE);
            layoutTopUpAmount.setVisibility(View.VISIBLE);
            layoutCashCard.setVisibility(View.GONE);
            tvTopUpChannel.setText(R.string.gsm_topup_channel_debit);
            tvDestinationMobileNumber.setText(topUpSSBParam.getDestinationMobileNumber());
            tvTopUpAmount.setText(getString(R.string.topup_confirm_amount_value, NumberUtil.getInstance().format(topUpSSBParam.getAmount())));
        } else if ("CASH_CARD".equalsIgnoreCase(topUpSSBParam.getPaymentType())) {
            Mobile.logEvent("APP_VIEW_TOPUP_REFILL", "10001", "10004");
            layoutTopUpCardType.setVisibility(View.GONE);
            layoutTopUpAmount.setVisibility(View.GONE);
            layoutCashCard.setVisibility(View.VISIBLE);
            tvTopUpChannel.setText(R.string.gsm_topup_channel_cash_card);
            tvCashCardNumber.setText(topUpSSBParam.getCashCardNumber());
        }


        // These two lines run for every payment type, so number and amount text are set even when
        // no branch matched; for CASH_CARD the amount text is set but its row stays hidden.
        tvDestinationMobileNumber.setText(topUpSSBParam.getDestinationMobileNumber());
        tvTopUpAmount.setText(getString(R.string.topup_confirm_amount_value, NumberUtil.getInstance().format(topUpSSBParam.getAmount())));

        // The verified-by message and the OK button are shown in turn, never both, based on the
        // restored flag.
        if (!isOkEnabled) {
            tvVerifiedByVisa.setVisibility(View.VISIBLE);
            btnOk.setVisibility(View.GONE);
        } else {
            tvVerifiedByVisa.setVisibility(View.GONE);
            btnOk.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the param and both flags under their own keys; restoreInstanceState reads the same
        // keys back on recreation.
        outState.putParcelable(KEY_TOPUP_PARAM, Parcels.wrap(topUpSSBParam));
        outState.putBoolean(KEY_IS_OK_ENABLED_STATE, isOkEnabled);
        outState.putBoolean(KEY_IS_ALREADY_OPENED, isAlreadyOpened);

        super.onSaveInstanceState(outState);
    }


    private void onConfirmTopUp() {
        // The loading indicator stays up until one of the bus handlers below calls dismissDialog.
        activityListener.showLoadingProgress();
        // Only CASH_CARD uses the cash card service; CREDIT, DEBIT and any other type fall into
        // the online payment request with invoice type "TOPUP".
        if ("CASH_CARD".equalsIgnoreCase(topUpSSBParam.getPaymentType())) {
            PaymentActionCashCardParam paymentActionCashCardParam = new PaymentActionCashCardParam()
                    .setCashCardNo(topUpSSBParam.getCashCardNumber())
                    .setPayTo(topUpSSBParam.getDestinationMobileNumber());
            // The call does not return the result here; it arrives later as a
            // PaymentActionCashCardResult event on the bus.
            TopupSSBServiceManager.getInstance().paymentActionCashCard(paymentActionCashCardParam);
            Mobile.logEvent("APP_CONFIRM_TOPUP_REFILL", "10001", "10007");
        } else {
            PaymentActionIPayParam paymentActionIPayParam = new PaymentActionIPayParam()
                    .setAmount(topUpSSBParam.getAmount())
                    .setCardType(topUpSSBParam.getCardType())
                    .setPayTo(topUpSSBParam.getDestinationMobileNumber())
                    .setInvoiceType("TOPUP");

            // The reply arrives as a PaymentActionIPayResult event, handled by
            // onPaymentActionIPayResult.
            PaymentSSBServiceManager.getInstance().paymentActionIPay(paymentActionIPayParam);
        }
    }

    @Subscribe
    public void onPaymentActionCashCardResult(PaymentActionCashCardResult paymentActionCashCardResult) {
        // The service's result description is shown as-is, and closing the alert sends the user to
        // the profile screen, ending the top-up flow.
        activityListener.dismissDialog();
        activityListener.showAlertDialog(paymentActionCashCardResult.getResultDescription(), new AlertDialogFragment.OnDialogClickListener() {
            @Override
            public void onDialogClick(AlertDialogFragment dialog, int which) {
                activityListener.goToMyProfile();
            }
        });
    }

    @Subscribe
    public void onPaymentActionIPayResult(PaymentActionIPayResult paymentActionIPayResult) {
        activityListener.dismissDialog();
        // Hides and disables OK before leaving, so onPause records false in the arguments and this
        // screen no longer offers a second submission on return.
        tvVerifiedByVisa.setVisibility(View.VISIBLE);
        btnOk.setVisibility(View.INVISIBLE);
        btnOk.setEnabled(false);
        isAlreadyOpened = true;
        // Opens the payment page URL from the response in a web view; this fragment stays behind
        // it, and onResume applies isAlreadyOpened when the user comes back.
        activityListener.onChangeFragment(TransactionWebViewFragment.newInstance(R.string.sub_menu_pay2,
                R.drawable.eservice_title_icon_payment, paymentActionIPayResult.getData().getPaymentPage()));
    }

    @Subscribe
    public void onServiceUnavailable(ServiceUnavailableEvent event) {
        // Service and network outages share one pattern: clear the loading indicator, show a fixed
        // message, then go to the profile screen once the alert is closed.
        activityListener.dismissDialog();
        activityListener.showAlertDialog(R.string.error_server_unavailable, new AlertDialogFragment.OnDialogClickListener() {
            @Override
            public void onDialogClick(AlertDialogFragment dialog, int which) {
                activityListener.goToMyProfile();
            }
        });
    }

    @Subscribe
    public void onNetworkUnavailable(NetworkUnavailableEvent event) {
        activityListener.dismissDialog();
        activityListener.showAlertDialog(R.string.error_no_internet_connection, new AlertDialogFragment.OnDialogClickListener() {
            @Override
            public void onDialogClick(AlertDialogFragment dialog, int which) {
                activityListener.goToMyProfile();
            }
        });
    }

    @Subscribe
    public void onNetworkError(NetworkErrorEvent event) {
        // Shows the error message in the current app language; the empty click listener means
        // closing the alert keeps the user on this confirmation screen, and no dismissDialog call
        // is made here.
        activityListener.showAlertDialog(event.getMessage(AISLanguage.getInstance().getCurrentLanguage()), new AlertDialogFragment.OnDialogClickListener() {
            @Override
            public void onDialogClick(AlertDialogFragment dialog, int which) {
            }
        });
    }

    @Subscribe
    public void onSessionTimeOut(SessionTimeoutEvent event) {
        // Clearing the loading indicator first leaves the host activity free to handle the expired
        // session.
        activityListener.dismissDialog();
        activityListener.showSessionTimeout();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Views are matched by resource id, because one listener serves both buttons; back simply
        // delegates to the activity's normal back navigation.
        if (id == R.id.eservice_btn_ok) {
            onConfirmTopUp();
        } else if (id == R.id.eservice_btn_back) {
            getActivity().onBackPressed();
        }
    }
}
