/*
 * Drives a payment screen for topping up a mobile number. It fetches a top-up detail, fills the
 * card-type spinner, the amount spinner and a terms bar from it, and lets the user pick one of
 * three channels. Service managers are called without waiting, and each reply arrives later on an
 * Otto @Subscribe method, so the fragment stays registered on the bus from onCreate to onDestroy.
 * The channel choice is kept both in the image views' selected state and in three boolean flags,
 * which are saved with the fetched data. On confirm, credit and debit go straight to the confirm
 * fragment, while the third channel first verifies an ID number and requests a top-up.
 */
package com.zaltefen.mimo.eservice.view.topup.base.postpaid;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.zaltefen.mimo.eservice.R;
import com.zaltefen.mimo.eservice.network.OnResultFailed;
import com.zaltefen.mimo.eservice.network.profile.ProfileServiceManager;
import com.zaltefen.mimo.eservice.network.profile.model.IdCardBody;
import com.zaltefen.mimo.eservice.network.profile.model.IdCardVerification;
import com.zaltefen.mimo.eservice.network.profile.model.IdCardVerification2;
import com.zaltefen.mimo.eservice.network.topup.base.postpaid.TopUpServiceManager;
import com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.AisTopUpAmountList;
import com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.RequestAisTopUpResult;
import com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.TopUpDetail;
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
import com.cylatra.lib.allforone.widget.AlertDialogFragment;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

/**
 * All UI feedback (titles, loading, dialogs, terms bar, navigation) goes through the host
 * activity's OnActivityListener, so the host must implement it.
 */
public class TopUpPostPaidFragment extends AISFragment implements View.OnClickListener {
    private static final String TAG = TopUpPostPaidFragment.class.getSimpleName();

    private static final String KEY_CREDIT_CARD_RADIO_SELECTED = "key_credit_card_radio_selected";
    private static final String KEY_DEBIT_CARD_RADIO_SELECTED = "key_debit_card_radio_selected";
    private static final String KEY_AIS_TOPUP_RADIO_SELECTED = "key_ais_topup_radio_selected";
    private static final String KEY_TOPUP_DETAIL = "key_topup_detail";
    private static final String KEY_AIS_TOPUP_AMOUNT_LIST = "key_ais_topup_amount_list";

    /**
     * Set from the host activity in onCreate; every view setup and result handler below
     * dereferences it.
     */
    private OnActivityListener activityListener;

    private Button btnOK;
    private LinearLayout layoutRadioCreditCard;
    private ImageView ivRadioCreditCard;
    private Spinner spCreditCardType;
    private LinearLayout layoutRadioDebitCard;
    private ImageView ivRadioDebitCard;
    private LinearLayout layoutRadioAisTopup;
    private ImageView ivRadioAisTopup;
    private EditText etIdCard;
    private EditText etDestinationMobileNumber;
    private Spinner spTopupAmount;

    /**
     * Mirrors which channel image is selected; each select method sets exactly one of the three to
     * true. They are read only when restoring, where the click for the saved channel is replayed.
     */
    private boolean isCreditCardSelected;
    private boolean isDebitCardSelected;
    private boolean isAisTopupSelected;

    /**
     * The last detail received, stored even when the reply reports failure; restoreView refetches
     * only when this is null.
     */
    private TopUpDetail topUpDetail;

    /**
     * Amount list for the third channel, cached only after a successful reply so that later
     * selections of that channel skip the request.
     */
    private AisTopUpAmountList aisTopUpAmountList;

    public static TopUpPostPaidFragment newInstance() {
        return new TopUpPostPaidFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here, before onViewCreated sends any request, lets replies posted on the bus
        // reach the @Subscribe handlers.
        AISBusProvider.getBusProvider().register(this);

        // Throws ClassCastException if the host activity does not implement OnActivityListener.
        activityListener = (OnActivityListener) getActivity();

        NLog.d(TAG, "Created");

        // Restoring fields here, before onViewCreated runs, lets restoreView see the saved detail
        // and channel flags.
        if (savedInstanceState != null) restoreInstanceState(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Otto throws IllegalArgumentException when unregistering an object that is not
        // registered, so it is caught to keep teardown from crashing.
        try {
            AISBusProvider.getBusProvider().unregister(this);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null root is what the InflateParams suppression covers; the fragment
        // framework attaches the returned view.
        return inflater.inflate(R.layout.eservice_fragment_topup_postpaid, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        btnOK = (Button) view.findViewById(R.id.eservice_btn_ok);

        layoutRadioCreditCard = (LinearLayout) view.findViewById(R.id.eservice_layout_radio_credit_card);
        ivRadioCreditCard = (ImageView) view.findViewById(R.id.eservice_iv_radio_credit_card);
        spCreditCardType = (Spinner) view.findViewById(R.id.eservice_sp_credit_card_type);

        layoutRadioDebitCard = (LinearLayout) view.findViewById(R.id.eservice_layout_radio_debit_card);
        ivRadioDebitCard = (ImageView) view.findViewById(R.id.eservice_iv_radio_debit_card);

        layoutRadioAisTopup = (LinearLayout) view.findViewById(R.id.eservice_layout_radio_ais_topup);
        ivRadioAisTopup = (ImageView) view.findViewById(R.id.eservice_iv_radio_ais_topup);

        etIdCard = (EditText) view.findViewById(R.id.eservice_et_id_card);

        etDestinationMobileNumber = (EditText) view.findViewById(R.id.eservice_et_destination_mobile_number);

        spTopupAmount = (Spinner) view.findViewById(R.id.eservice_sp_topup_amount);

        // Listeners are wired before a restore replays clicks, because performClick only reaches
        // the select methods through onClick.
        initDefaultView();

        // A fresh start fetches the top-up detail. A restore reuses the saved detail, and fetches
        // it only when none was saved.
        if (savedInstanceState == null) callService();
        else restoreView();
    }

    private void initDefaultView() {
        activityListener.setTitle(R.string.sub_menu_pay2);
        activityListener.setTitleIconResource(R.drawable.eservice_title_icon_payment);
        activityListener.hideTermConditionBar();
        layoutRadioCreditCard.setOnClickListener(this);
        layoutRadioDebitCard.setOnClickListener(this);
        layoutRadioAisTopup.setOnClickListener(this);
        btnOK.setOnClickListener(this);

        // The card-type spinner and the ID field start hidden; only the credit channel and the
        // third channel show them.
        spCreditCardType.setVisibility(View.GONE);
        etIdCard.setVisibility(View.GONE);
    }

    /**
     * Redraws the spinners and the terms bar from the saved detail, then replays the saved channel
     * through performClick, so its visibility and amount list are applied again. If no flag is
     * set, no channel is selected.
     */
    private void restoreView() {
        if (topUpDetail == null) {
            callService();
            return;
        }
        setTopUpDetail(topUpDetail);

        if (isCreditCardSelected) layoutRadioCreditCard.performClick();
        else if (isDebitCardSelected) layoutRadioDebitCard.performClick();
        else if (isAisTopupSelected) layoutRadioAisTopup.performClick();
    }

    private void restoreInstanceState(Bundle savedInstanceState) {
        isCreditCardSelected = savedInstanceState.getBoolean(KEY_CREDIT_CARD_RADIO_SELECTED, false);
        isDebitCardSelected = savedInstanceState.getBoolean(KEY_DEBIT_CARD_RADIO_SELECTED, false);
        isAisTopupSelected = savedInstanceState.getBoolean(KEY_AIS_TOPUP_RADIO_SELECTED, false);
        // Parcels.unwrap turns the Parceler wrappers written in onSaveInstanceState back into the
        // model objects.
        topUpDetail = (TopUpDetail) Parcels.unwrap(savedInstanceState.getParcelable(KEY_TOPUP_DETAIL));
        aisTopUpAmountList = (AisTopUpAmountList) Parcels.unwrap(savedInstanceState.getParcelable(KEY_AIS_TOPUP_AMOUNT_LIST));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The channel flags and both fetched models are saved so that a recreated view can redraw
        // without a new detail request.
        outState.putBoolean(KEY_CREDIT_CARD_RADIO_SELECTED, isCreditCardSelected);
        outState.putBoolean(KEY_DEBIT_CARD_RADIO_SELECTED, isDebitCardSelected);
        outState.putBoolean(KEY_AIS_TOPUP_RADIO_SELECTED, isAisTopupSelected);
        outState.putParcelable(KEY_TOPUP_DETAIL, Parcels.wrap(topUpDetail));
        outState.putParcelable(KEY_AIS_TOPUP_AMOUNT_LIST, Parcels.wrap(aisTopUpAmountList));

        super.onSaveInstanceState(outState);
    }

    private void callService() {
        // Content stays hidden until onTopupDetailResult calls viewLoaded, which runs for both a
        // successful and a failed reply.
        activityListener.hideContentView();
        activityListener.showLoadingProgress();

        TopUpServiceManager.getInstance().getTopUpDetail();
    }

    private void callAisTopupAmountList() {
        // Unlike callService, the content stays visible; onAisTopupResult dismisses the progress
        // on success.
        activityListener.showLoadingProgress();

        TopUpServiceManager.getInstance().getAisTopUpAmountList();
    }

    /**
     * Builds one localized label for each DropdownData entry, in the order received, so spinner
     * position N matches entry N. A null list leaves the spinner's current adapter untouched.
     */
    private void setCreditCardList(List<TopUpDetail.DropdownData> creditCardList) {
        if (creditCardList != null) {
            List<String> creditCardChoiceList = new ArrayList<>();
            String creditCardName;
            for (TopUpDetail.DropdownData creditCard : creditCardList) {
                creditCardName = AISUtility.getInstance().getLocalMessage(creditCard.getDisplayEn(), creditCard.getDisplayTh());
                creditCardChoiceList.add(creditCardName);
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.eservice_view_simple_spinner_item, creditCardChoiceList);
            adapter.setDropDownViewResource(R.layout.eservice_view_spinner_dropdown_item);
            spCreditCardType.setAdapter(adapter);
            // Resetting to position 0 matters because onConfirmTopup treats position 0 as no card
            // type chosen.
            spCreditCardType.setSelection(0);
        }
    }

    /**
     * Builds labels the same way as the card list, for the credit and debit channels; the third
     * channel uses the plain strings from setAisTopUpAmountList instead.
     */
    private void setTopupAmountList(List<TopUpDetail.DropdownData> topupAmountList) {
        if (topupAmountList != null) {
            List<String> topupAmountChoiceList = new ArrayList<>();
            String topupAmountName;
            for (TopUpDetail.DropdownData topupAmount : topupAmountList) {
                topupAmountName = AISUtility.getInstance().getLocalMessage(topupAmount.getDisplayEn(), topupAmount.getDisplayTh());
                topupAmountChoiceList.add(topupAmountName);
            }

            setTopupAmountSpinner(topupAmountChoiceList);
        }
    }

    /**
     * Calls getTopupAmountList on the model directly, so callers must pass a non-null list; they
     * pass the cached list or one just received with success.
     */
    private void setAisTopUpAmountList(AisTopUpAmountList aisTopUpAmountList) {
        List<String> topupAmountList = aisTopUpAmountList.getTopupAmountList();
        if (topupAmountList != null) {
            setTopupAmountSpinner(topupAmountList);
        }
    }

    /**
     * Replaces the adapter on each channel change, so the amount choice resets to the first entry.
     */
    private void setTopupAmountSpinner(List<String> topupAmountList) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.eservice_view_simple_spinner_item, topupAmountList);
        adapter.setDropDownViewResource(R.layout.eservice_view_spinner_dropdown_item);
        spTopupAmount.setAdapter(adapter);
        spTopupAmount.setSelection(0);
    }

    /**
     * The four sections keep a fixed order: general, credit card, verified by visa, debit card. A
     * null section adds nothing, so with only the general and debit remarks present the message is
     * the general block followed directly by the debit block.
     */
    private void setRemarkList(TopUpDetail.RemarkData remark, TopUpDetail.RemarkData remarkCredit, TopUpDetail.RemarkData remarkVerifiedByVisa, TopUpDetail.RemarkData remarkDebit) {
        String messageRemark = getRemark(remark);
        messageRemark += getRemark(remarkCredit);
        messageRemark += getRemark(remarkVerifiedByVisa);
        messageRemark += getRemark(remarkDebit);
        activityListener.setTermConditionMessage(messageRemark);
        activityListener.showTermConditionBar();
    }

    /**
     * Returns an HTML fragment of a bold header, a break, the message and a break; header H and
     * message M give "<b>H</b><br/>M<br/>" if wrapBlank leaves them unchanged. Null gives an empty
     * string, so setRemarkList simply skips that section.
     */
    private String getRemark(TopUpDetail.RemarkData remark) {
        String remarkText = "";
        if (remark != null) {
            remarkText = "<b>";
            remarkText += AISUtility.getInstance().wrapBlank(AISUtility.getInstance().getLocalMessage(remark.getHeaderEn(), remark.getHeaderTh()));
            remarkText += "</b><br/>";
            remarkText += AISUtility.getInstance().wrapBlank(AISUtility.getInstance().getLocalMessage(remark.getMessageEn(), remark.getMessageTh()));
            remarkText += "<br/>";
        }
        return remarkText;
    }

    /**
     * Ends the first load begun in callService by showing the content and dismissing the loading
     * dialog.
     */
    private void viewLoaded() {
        activityListener.showContentView();
        activityListener.dismissDialog();
    }

    @Subscribe
    public void onTopupDetailResult(TopUpDetail topUpDetail) {
        // Stored before the success check, so a failed reply is also kept and saved, and a later
        // restore redraws from it instead of refetching.
        this.topUpDetail = topUpDetail;
        if (topUpDetail.isSuccess()) {
            setTopUpDetail(topUpDetail);
        } else {
            activityListener.showAlertDialog(AISUtility.getInstance().getLocalMessage(topUpDetail.getDetailEn(), topUpDetail.getDetailTh()));
        }
        viewLoaded();
    }

    @Subscribe
    public void onAisTopupResult(AisTopUpAmountList aisTopUpAmountList) {
        if (aisTopUpAmountList.isSuccess()) {
            this.aisTopUpAmountList = aisTopUpAmountList;
            setAisTopUpAmountList(aisTopUpAmountList);
            activityListener.dismissDialog();
        } else {
            // Moves the selection to the credit channel, whose amount list comes from the detail;
            // the alert's button then leads to the profile screen.
            layoutRadioCreditCard.performClick();
            activityListener.showAlertDialog(AISUtility.getInstance().getLocalMessage(aisTopUpAmountList.getDetailEn(), aisTopUpAmountList.getDetailTh()), new AlertDialogFragment.OnDialogClickListener() {
                @Override
                public void onDialogClick(AlertDialogFragment dialog, int which) {
                    activityListener.goToMyProfile();
                }
            });
        }
    }

    /**
     * Fills both spinners and the terms bar from the detail; it is called on a successful fetch
     * and on restore.
     */
    private void setTopUpDetail(TopUpDetail topUpDetail) {
        ivRadioCreditCard.setSelected(false);
        layoutRadioDebitCard.setSelected(false);
        layoutRadioAisTopup.setSelected(false);

        setCreditCardList(topUpDetail.getCreditCardList());
        setTopupAmountList(topUpDetail.getTopupAmountList());
        setRemarkList(topUpDetail.getRemark(), topUpDetail.getRemarkCreditCard(), topUpDetail.getRemarkVerifiedByVisa(), topUpDetail.getRemarkDebitCard());
    }

    @Override
    public void onClick(View v) {
        // One handler serves the three channel rows and the OK button, chosen by view ID.
        final int viewId = v.getId();
        if (viewId == R.id.eservice_layout_radio_credit_card) {
            selectCreditCard();
        } else if (viewId == R.id.eservice_layout_radio_debit_card) {
            selectDebitCard();
        } else if (viewId == R.id.eservice_layout_radio_ais_topup) {
            selectAISTopup();
        } else if (viewId == R.id.eservice_btn_ok) {
            onConfirmTopup();
        }
    }

    /**
     * Does nothing when this channel is already selected, so repeated taps don't reset the amount
     * spinner. topUpDetail must be non-null here, because its amount list is read again.
     */
    private void selectCreditCard() {
        if (!ivRadioCreditCard.isSelected()) {
            isCreditCardSelected = true;
            isDebitCardSelected = false;
            isAisTopupSelected = false;

            ivRadioCreditCard.setSelected(true);
            ivRadioDebitCard.setSelected(false);
            ivRadioAisTopup.setSelected(false);

            spCreditCardType.setVisibility(View.VISIBLE);
            etIdCard.setVisibility(View.GONE);
            setTopupAmountList(topUpDetail.getTopupAmountList());
        }
    }

    /**
     * Works like the credit channel but hides the card-type spinner; getCardType later reports
     * "DEBIT" for this channel.
     */
    private void selectDebitCard() {
        if (!ivRadioDebitCard.isSelected()) {
            isCreditCardSelected = false;
            isDebitCardSelected = true;
            isAisTopupSelected = false;

            ivRadioDebitCard.setSelected(true);
            ivRadioCreditCard.setSelected(false);
            ivRadioAisTopup.setSelected(false);

            spCreditCardType.setVisibility(View.GONE);
            etIdCard.setVisibility(View.GONE);
            setTopupAmountList(topUpDetail.getTopupAmountList());
        }
    }

    /**
     * The ID field is cleared on each switch to this channel, so a number must be typed again.
     * Amounts come from the cache, or from a request whose reply reaches onAisTopupResult.
     */
    private void selectAISTopup() {
        if (!ivRadioAisTopup.isSelected()) {
            isCreditCardSelected = false;
            isDebitCardSelected = false;
            isAisTopupSelected = true;

            ivRadioAisTopup.setSelected(true);
            ivRadioCreditCard.setSelected(false);
            ivRadioDebitCard.setSelected(false);

            spCreditCardType.setVisibility(View.GONE);
            etIdCard.setVisibility(View.VISIBLE);
            etIdCard.setText("");

            if (aisTopUpAmountList == null) callAisTopupAmountList();
            else setAisTopUpAmountList(aisTopUpAmountList);
        }
    }

    /**
     * Checks run in this order and stop at the first failure, each with its own alert: channel,
     * card type, ID number, mobile number. Only when all pass does the flow either verify the ID
     * for the third channel or open the confirm fragment.
     */
    private void onConfirmTopup() {
        /* Validate form. */

        // logic 1: payment channel must select.
        if (!ivRadioCreditCard.isSelected() && !ivRadioDebitCard.isSelected() && !ivRadioAisTopup.isSelected()) {
            activityListener.showAlertDialog(R.string.gsm_topup_error_topup_chanel);
            return;
        } else {
            // logic 2: credit card type must select every time when select credit card.
            int position = spCreditCardType.getSelectedItemPosition();
            // Position 0 of the card-type spinner counts as no type chosen, so the user must pick
            // a later entry.
            if (ivRadioCreditCard.isSelected() && position == 0) {
                activityListener.showAlertDialog(R.string.gsm_topup_error_credit_type);
                return;
            } else {
                if (ivRadioAisTopup.isSelected()) {
                    // logic 3: If user select AIS topup channel, needs to input Thai-ID number.

                    String idCard = etIdCard.getText().toString();
                    // The ID is rejected when it is empty, or when it is exactly 13 characters
                    // long and isValidIdCard returns false.
                    if (idCard.length() == 0 || (idCard.length() == 13 && !AISUtility.getInstance().isValidIdCard(idCard))) {
                        activityListener.showAlertDialog(R.string.gsm_topup_error_insert_id_number);
                        return;
                    }
                }

                // logic 4: Mobile number text-box must have text.
                String destinationMobileNumber = etDestinationMobileNumber.getText().toString();
                // For example, "0812345678" passes all three checks (10 characters, starting with
                // '0'); "812345678" fails the length check and "1812345678" fails the leading-zero
                // check.
                if (destinationMobileNumber.length() == 0) {
                    activityListener.showAlertDialog(R.string.gsm_topup_error_input_mobile_number);
                    return;
                } else if (destinationMobileNumber.length() != 10) {
                    activityListener.showAlertDialog(R.string.gsm_topup_error_input_10digit_mobile_number);
                    return;
                } else if (destinationMobileNumber.charAt(0) != '0') {
                    activityListener.showAlertDialog(R.string.gsm_topup_error_invalid_mobile_number);
                    return;
                }

                if (ivRadioAisTopup.isSelected()) {
                    // This progress stays up through ID verification and the top-up request. It is
                    // dismissed by a verification failure branch or by the RequestAisTopUpResult
                    // handler.
                    activityListener.showLoadingProgress();
                    String idCard = etIdCard.getText().toString();
                    verifyIdCard(idCard);
                }
                // All validation passed.
                else openTopupConfirm();
            }
        }
    }

    /**
     * Picks one of two verification calls by line type; the second sends the current mobile number
     * with the ID wrapped in a body. Each reply reaches the handler for its own result type below.
     */
    public void verifyIdCard(String idCard) {
        if (Mobile.is2G() || Mobile.isCorporate())
            ProfileServiceManager.getInstance().verifyIdCard(idCard);
        else {
            IdCardBody body = new IdCardBody(idCard);
            ProfileServiceManager.getInstance().verifyIdCard2(Mobile.getMobileNumber(), body);
        }
    }

    @Subscribe
    public void onIdCardVerificationResult(IdCardVerification idCardVerification) {
        if (idCardVerification.isVerified()) {
            String destinationMobileNumber = etDestinationMobileNumber.getText().toString();
            // The amount sent is the selected label's text, as shown in the spinner.
            String topUpAmount = spTopupAmount.getSelectedItem().toString();
            TopUpServiceManager.getInstance().requestAisTopUp(destinationMobileNumber, topUpAmount);
        } else if (idCardVerification.isSessionTimeout())
            activityListener.showSessionTimeout();
        else {
            activityListener.dismissDialog();
            activityListener.showAlertDialog(R.string.idcard_err_invalid_number);
        }
    }

    @Subscribe
    public void onIdCardVerification2Result(IdCardVerification2 idCardVerification2) {
        if (idCardVerification2.isVerified()) {
            String destinationMobileNumber = etDestinationMobileNumber.getText().toString();
            String topUpAmount = spTopupAmount.getSelectedItem().toString();
            TopUpServiceManager.getInstance().requestAisTopUp(destinationMobileNumber, topUpAmount);
        } else{
            activityListener.dismissDialog();
            activityListener.showAlertDialog(R.string.idcard_err_invalid_number);
        }
    }

    @Subscribe
    public void onServiceUnavailable(ServiceUnavailableEvent event) {
        activityListener.dismissDialog();
        // The alert's button calls finishThis on the host, so this error ends the screen.
        activityListener.showAlertDialog(R.string.error_server_unavailable, new AlertDialogFragment.OnDialogClickListener() {
            @Override
            public void onDialogClick(AlertDialogFragment dialog, int which) {
                activityListener.finishThis();
            }
        });
    }

    @Subscribe
    public void onNetworkUnavailable(NetworkUnavailableEvent event) {
        activityListener.dismissDialog();
        // Handled the same way as an unavailable service: the alert's button calls finishThis on
        // the host.
        activityListener.showAlertDialog(R.string.error_no_internet_connection, new AlertDialogFragment.OnDialogClickListener() {
            @Override
            public void onDialogClick(AlertDialogFragment dialog, int which) {
                activityListener.finishThis();
            }
        });
    }

    @Subscribe
    public void onNetworkError(NetworkErrorEvent event) {
        // The message is taken from the event in the current language, and the alert's button
        // calls finishThis on the host.
        activityListener.showAlertDialog(event.getMessage(AISLanguage.getInstance().getCurrentLanguage()), new AlertDialogFragment.OnDialogClickListener() {
            @Override
            public void onDialogClick(AlertDialogFragment dialog, int which) {
                activityListener.finishThis();
            }
        });
    }

    @Subscribe
    public void onSessionTimeOut(SessionTimeoutEvent event) {
        // Dismisses any loading dialog, then hands the timeout to the host.
        activityListener.dismissDialog();
        activityListener.showSessionTimeout();
    }

    @Subscribe
    public void onAisTopupResult(RequestAisTopUpResult result) {
        // Dismissing first ends the progress shown in onConfirmTopup, whatever the outcome.
        activityListener.dismissDialog();

        // Success opens the confirm fragment with the server's reason code. A result that fails
        // without a timeout only dismisses the progress and shows nothing more.
        if (result.isSuccess()) {
            String reasonCode = result.getReasonCode();
            openTopupConfirm(reasonCode);
        } else if (result.isSessionTimeout()) {
            activityListener.showSessionTimeout();
        }
    }

    @Subscribe
    public void onResultFailed(OnResultFailed resultFailed) {
        activityListener.dismissDialog();
        // This failure sends the user to the profile screen through the alert's button, like the
        // failed amount-list reply.
        activityListener.showAlertDialog(R.string.error_server_unavailable, new AlertDialogFragment.OnDialogClickListener() {
            @Override
            public void onDialogClick(AlertDialogFragment dialog, int which) {
                activityListener.goToMyProfile();
            }
        });
    }

    /**
     * Go to topup confirm page.
     */
    //region Go to topup confirm.
    private void openTopupConfirm() {
        // Path for credit and debit: there is no reason code, so the parameter's reason code is
        // left unset.
        openTopupConfirm(null);
    }

    private void openTopupConfirm(String reasonCode) {
        // Gathers the channel key and label, card type, amount and mobile number from the current
        // view state. It relies on onConfirmTopup having checked that a channel is selected.
        TopUpParam topUpParam = new TopUpParam();

        // The key and label stay empty if no channel image is selected.
        String channelKey = "";
        String channelValue = "";
        if (ivRadioCreditCard.isSelected()) {
            channelKey = "CREDIT";
            channelValue = getString(R.string.topup_channel_credit);
            // Only the credit channel fills the card-type value, using the spinner's displayed
            // label.
            topUpParam.setCardTypeValue(spCreditCardType.getSelectedItem().toString());
        } else if (ivRadioDebitCard.isSelected()) {
            channelKey = "DEBIT";
            channelValue = getString(R.string.gsm_topup_channel_debit);
        } else if (ivRadioAisTopup.isSelected()) {
            channelKey = "AIS_TOPUP";
            channelValue = getString(R.string.gsm_topup_channel_ais3g);
        }
        topUpParam.setTopupAmount(spTopupAmount.getSelectedItem().toString());
        topUpParam.setChannelKey(channelKey);
        topUpParam.setChannelValue(channelValue);
        topUpParam.setCardTypeKey(getCardType());
        topUpParam.setMobileNumber(etDestinationMobileNumber.getText().toString());

        if (reasonCode != null) {
            topUpParam.setReasonCode(reasonCode);
        }

        activityListener.onChangeFragment(TopUpPostPaidConfirmFragment.newInstance(topUpParam));
    }

    /**
     * For example, with credit selected and label "X" chosen, both the card-type key and the value
     * carry "X". For debit and for the third channel the key is "DEBIT".
     */
    private String getCardType() {
        return ivRadioCreditCard.isSelected() ? spCreditCardType.getSelectedItem().toString() : "DEBIT";
    }
    //endregion
}
