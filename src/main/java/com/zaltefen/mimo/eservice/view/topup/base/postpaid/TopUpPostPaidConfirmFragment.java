/*
 * Shows a top-up summary built from a TopUpParam. On OK, it either confirms an AIS top-up or
 * requests a payment action through TopUpServiceManager. Results arrive as Otto bus events handled
 * by the @Subscribe methods, and each handler dismisses the loading dialog shown before the
 * request. The param comes from the fragment arguments on first creation and from saved state
 * after recreation. After a successful payment action, OK is hidden, a verified note is shown and
 * the HTML opens in a web view; onPause, onResume and saved state keep OK hidden on return.
 */
package com.zaltefen.mimo.eservice.view.topup.base.postpaid;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltefen.mimo.eservice.R;
import com.zaltefen.mimo.eservice.network.OnResultFailed;
import com.zaltefen.mimo.eservice.network.topup.base.postpaid.TopUpServiceManager;
import com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.ConfirmAisTopUpResult;
import com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.TopUpHtml;
import com.zaltefen.mimo.eservice.util.NLog;
import com.zaltefen.mimo.eservice.util.NumberUtil;
import com.zaltefen.mimo.eservice.view.OnActivityListener;
import com.zaltefen.mimo.eservice.view.topup.CardType;
import com.zaltefen.mimo.eservice.view.webview.TransactionWebViewFragment;
import com.cylatra.lib.allforone.bus.AISBusProvider;
import com.cylatra.lib.allforone.util.AISUtility;
import com.cylatra.lib.allforone.widget.AlertDialogFragment;
import com.squareup.otto.Subscribe;

import org.parceler.Parcels;

public class TopUpPostPaidConfirmFragment extends Fragment implements View.OnClickListener {

    private static final String TAG = TopUpPostPaidConfirmFragment.class.getSimpleName();

    /**
     * The *_STATE keys live in the saved-state Bundle, while KEY_IS_OK_ENABLED lives in the
     * arguments Bundle, which onPause rewrites.
     */
    public static final String KEY_TOPUP_PARAM = "key_topup_param";
    public static final String KEY_TOPUP_PARAM_STATE = "key_topup_param_state";
    public static final String KEY_IS_OK_ENABLED = "key_is_ok_enabled";
    public static final String KEY_IS_OK_ENABLED_STATE = "key_is_ok_enabled_state";
    public static final String KEY_IS_ALREADY_OPENED = "key_is_already_opened";

    private Button btnCancel;
    private Button btnOk;
    private LinearLayout layoutTopupCardType;
    private TextView tvTopupChannel;
    private TextView tvCardType;
    private TextView tvDestinationMobileNumber;
    private TextView tvTopupAmount;
    private TextView tvVerifiedByVisa;


    private TopUpParam topUpParam;
    private boolean isOkEnabled;
    /**
     * Becomes true after a successful payment action and is saved so the recreated fragment keeps
     * OK hidden.
     */
    private boolean isAlreadyOpened = false;
    private OnActivityListener activityListener;


    public static TopUpPostPaidConfirmFragment newInstance(TopUpParam topUpParam) {
        TopUpPostPaidConfirmFragment fragment = new TopUpPostPaidConfirmFragment();

        Bundle args = new Bundle();
        // TopUpParam is not itself Parcelable, so it is wrapped before going into the arguments.
        args.putParcelable(KEY_TOPUP_PARAM, org.parceler.Parcels.wrap(topUpParam));
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration must happen before any request is sent; onDestroy undoes it.
        AISBusProvider.getBusProvider().register(this);
        // The host activity must implement OnActivityListener, or this cast throws
        // ClassCastException.
        activityListener = (OnActivityListener) getActivity();
        NLog.d(TAG, "Created");
        // A null savedInstanceState means first creation, so values come from the arguments.
        if (savedInstanceState == null) {
            restoreArguments();
        } else {
            restoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On returning from the web view, the verified note stays visible and OK stays gone.
        if(isAlreadyOpened){
            tvVerifiedByVisa.setVisibility(View.VISIBLE);
            btnOk.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            AISBusProvider.getBusProvider().unregister(this);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.eservice_fragment_topup_postpaid_confirm, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        btnCancel = (Button) view.findViewById(R.id.eservice_btn_back);
        btnOk = (Button) view.findViewById(R.id.eservice_btn_ok);

        layoutTopupCardType = (LinearLayout) view.findViewById(R.id.eservice_layout_topup_card_type);
        tvTopupChannel = (TextView) view.findViewById(R.id.eservice_tv_topup_channel);
        tvCardType = (TextView) view.findViewById(R.id.eservice_tv_card_type);
        tvDestinationMobileNumber = (TextView) view.findViewById(R.id.eservice_tv_destination_mobile_number);
        tvTopupAmount = (TextView) view.findViewById(R.id.eservice_tv_topup_amount);
        tvVerifiedByVisa = (TextView) view.findViewById(R.id.eservice_tv_verified_by_visa);


        btnOk.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        // Both calls use the views found above, so they must stay after the findViewById lines.
        initDefaultView();
        restoreView();
    }

    public void restoreArguments() {
        topUpParam = Parcels.unwrap(getArguments().getParcelable(KEY_TOPUP_PARAM));
        // Defaults to true, so OK is shown on first launch.
        isOkEnabled = getArguments().getBoolean(KEY_IS_OK_ENABLED, true);
    }

    public void restoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            topUpParam = Parcels.unwrap(savedInstanceState.getParcelable(KEY_TOPUP_PARAM_STATE));
            isOkEnabled = savedInstanceState.getBoolean(KEY_IS_OK_ENABLED_STATE, true);
            isAlreadyOpened= savedInstanceState.getBoolean(KEY_IS_ALREADY_OPENED, false);
        }
    }

    private void initDefaultView() {
        activityListener.setTitle(R.string.sub_menu_pay2);
        activityListener.setTitleIconResource(R.drawable.eservice_title_icon_payment);
        activityListener.hideTermConditionBar();

        // This reads the arguments, not isOkEnabled. After a success, OK is disabled, onPause
        // stores false here, and a rebuilt view hides OK and shows the note.
        boolean isEnable = getArguments().getBoolean(KEY_IS_OK_ENABLED, true);
        if (!isEnable) {
            tvVerifiedByVisa.setVisibility(View.VISIBLE);
            btnOk.setVisibility(View.GONE);
        } else {
            tvVerifiedByVisa.setVisibility(View.GONE);
        }
    }

    private void restoreView() {
        // Matching ignores case, so "credit" also matches. Only credit shows the card-type row. A
        // null channelKey, or keys such as REFILL or CASH_CARD, match no branch and leave the
        // views unchanged.
        if (CardType.TYPE_CREDIT.equalsIgnoreCase(topUpParam.getChannelKey())) {
            layoutTopupCardType.setVisibility(View.VISIBLE);
            tvTopupChannel.setText(topUpParam.getChannelValue());
            tvCardType.setText(topUpParam.getCardTypeValue());
            tvDestinationMobileNumber.setText(topUpParam.getMobileNumber());
            // The raw amount string is formatted by NumberUtil and then inserted into the amount
            // resource string.
            tvTopupAmount.setText(getString(R.string.topup_confirm_amount_value, NumberUtil.getInstance().format(topUpParam.getTopupAmount())));
        } else if (CardType.TYPE_DEBIT.equalsIgnoreCase(topUpParam.getChannelKey())) {
            layoutTopupCardType.setVisibility(View.GONE);
            tvTopupChannel.setText(topUpParam.getChannelValue());
            tvDestinationMobileNumber.setText(topUpParam.getMobileNumber());
            tvTopupAmount.setText(getString(R.string.topup_confirm_amount_value, NumberUtil.getInstance().format(topUpParam.getTopupAmount())));
        } else if (CardType.TYPE_AIS_TOPUP.equalsIgnoreCase(topUpParam.getChannelKey())) {
            layoutTopupCardType.setVisibility(View.GONE);
            tvTopupChannel.setText(topUpParam.getChannelValue());
            tvDestinationMobileNumber.setText(topUpParam.getMobileNumber());
            tvTopupAmount.setText(getString(R.string.topup_confirm_amount_value, NumberUtil.getInstance().format(topUpParam.getTopupAmount())));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The arguments Bundle outlives the view, so this records whether OK was still enabled
        // when the user left.
        getArguments().putBoolean(KEY_IS_OK_ENABLED, btnOk.isEnabled());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(KEY_TOPUP_PARAM_STATE, Parcels.wrap(topUpParam));
        outState.putBoolean(KEY_IS_OK_ENABLED_STATE, isOkEnabled);
        outState.putBoolean(KEY_IS_ALREADY_OPENED, isAlreadyOpened);
        super.onSaveInstanceState(outState);
    }

    private void onConfirmTopUp() {
        // The progress dialog is dismissed by whichever result handler fires.
        activityListener.showLoadingProgress();
        // An AIS top-up sends the reason code. Every other channel sends cardTypeKey with a fixed
        // status of "Y".
        if (CardType.TYPE_AIS_TOPUP.equalsIgnoreCase(topUpParam.getChannelKey())) {
            String mobileNumber = topUpParam.getMobileNumber();
            String reasonCode = topUpParam.getReasonCode();
            String amount = topUpParam.getTopupAmount();
            TopUpServiceManager.getInstance().confirmAisTopUp(mobileNumber, amount, reasonCode);
        } else {
            String mobileNumber = topUpParam.getMobileNumber();
            String cardType = topUpParam.getCardTypeKey();
            String topUpamount = topUpParam.getTopupAmount();
            String topUpStatus = "Y";

            TopUpServiceManager.getInstance().getPaymentAction(topUpStatus, mobileNumber, topUpamount, cardType);
        }
    }

    @Subscribe
    public void onConfirmAisTopUpResult(ConfirmAisTopUpResult result) {
        activityListener.dismissDialog();
        activityListener.showAlertDialog(AISUtility.getInstance().getLocalMessage(result.getMessageEn(), result.getMessageTh()), new AlertDialogFragment.OnDialogClickListener() {
            @Override
            public void onDialogClick(AlertDialogFragment dialog, int which) {
                activityListener.goToMyProfile();
            }
        });
    }

    @Subscribe
    public void onPaymentActionResult(TopUpHtml topUpHtml) {
        activityListener.dismissDialog();
        if (topUpHtml.isSuccess()) {
            tvVerifiedByVisa.setVisibility(View.VISIBLE);
            btnOk.setVisibility(View.INVISIBLE);
            btnOk.setEnabled(false);
            isAlreadyOpened = true;
            activityListener.onChangeFragment(TransactionWebViewFragment.newInstance(R.string.sub_menu_pay2, R.drawable.eservice_title_icon_payment, topUpHtml.getHtmlBody()));
        } else if (topUpHtml.isSessionTimeout()) {
            activityListener.showSessionTimeout();
        } else {
            activityListener.showAlertDialog(AISUtility.getInstance().getLocalMessage(topUpHtml.getDetailEn(), topUpHtml.getDetailTh()));
        }
    }

    @Subscribe
    public void onResultFailed(OnResultFailed resultFailed) {
        activityListener.dismissDialog();
        activityListener.showAlertDialog(R.string.error_server_unavailable);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.eservice_btn_ok) {
            onConfirmTopUp();
        } else if (id == R.id.eservice_btn_back) {
            // Cancel defers to the activity's back handling.
            getActivity().onBackPressed();
        }
    }


}
