/*
 * Android fragment for a prepaid top-up form. The user picks one of three payment channels (credit
 * card, debit card or cash card), an amount and a destination mobile number. A fresh view fires
 * three network requests. Their results arrive as Otto bus events, and each handler stores the
 * result, fills the matching widget and counts down the outstanding requests until the content
 * view replaces the loading progress. Fetched results and the chosen channel are saved to the
 * instance state with Parceler and replayed into the new view on recreation. Tapping OK runs
 * validation that gates the hand-off of a TopUpSSBParam to the confirmation fragment.
 */
package com.zaltefen.mimo.eservice.view.topup.container.prepaid;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.zaltefen.mimo.eservice.R;
import com.zaltefen.mimo.eservice.network.payment.container.PaymentSSBServiceManager;
import com.zaltefen.mimo.eservice.network.payment.container.model.CreditCardDropdownResult;
import com.zaltefen.mimo.eservice.network.topup.container.TopupSSBServiceManager;
import com.zaltefen.mimo.eservice.network.topup.container.model.TopUpLimitResult;
import com.zaltefen.mimo.eservice.network.topup.container.model.TopUpRemarkResult;
import com.zaltefen.mimo.eservice.util.NLog;
import com.zaltefen.mimo.eservice.view.OnActivityListener;
import com.zaltefen.mimo.eservice.view.topup.container.TopUpSSBParam;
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

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

/**
 * The live channel selection is the selected state of the three radio ImageViews, and at most one
 * is selected at a time. The boolean fields only carry that selection across instance-state save
 * and restore.
 */
public class TopUpSSBPrepaidFragment extends AISFragment implements
        View.OnClickListener {

    private static final String TAG = TopUpSSBPrepaidFragment.class.getSimpleName();

    /**
     * Bundle keys for the saved selection flags and the three Parceler-wrapped service results.
     */
    private static final String KEY_AIS_TOPUP_RADIO_SELECTED = "key_ais_topup_radio_selected";
    private static final String KEY_CREDIT_CARD_RADIO_SELECTED = "key_credit_card_radio_selected";
    private static final String KEY_DEBIT_CARD_RADIO_SELECTED = "key_debit_card_radio_selected";
    private static final String KEY_TOPUP_REMARK = "key_topup_remark";
    private static final String KEY_TOPUP_LIMIT = "key_topup_limit";
    private static final String KEY_CREDIT_CARD_DROPDOWN = "key_credit_card_dropdown";
    /**
     * Key passed to getDataListByKey to pick the remark rows shown in the term and condition bar.
     */
    private static final String KEY_REMARK = "REMARK";

    private OnActivityListener activityListener;

    private Button btnOK;
    private LinearLayout rdCredit;
    private LinearLayout rdDebit;
    private LinearLayout rdRefill;
    private LinearLayout rdBonusVoice;
    private LinearLayout rdBonusInternet;

    private ImageView ivRadioCreditCard;
    private ImageView ivRadioDebitCard;
    private ImageView ivRadioCashCard;
    private Spinner spCreditCardType;
    private EditText etCashCardNumber;
    private EditText etDestinationMobileNumber;
    private Spinner spTopUpAmount;
    private LinearLayout layoutFaceValue;
    private LinearLayout layoutBonus;
    private FrameLayout lineFaceValue;
    private FrameLayout lineBonus;

    private TopUpRemarkResult topUpRemarkResult;
    private TopUpLimitResult topUpLimitResult;
    private CreditCardDropdownResult creditCardDropdownResult;

    /**
     * Number of service responses still awaited. callService sets it to 3, and checkAllServiceDone
     * lowers it on each result event.
     */
    private int count = 0;

    private boolean isCreditCardSelected;
    private boolean isDebitCardSelected;
    private boolean isAisTopUpSelected;

    public static TopUpSSBPrepaidFragment newInstance() {
        return new TopUpSSBPrepaidFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity must implement OnActivityListener, or this cast throws
        // ClassCastException. Nearly every UI action here goes through this listener.
        activityListener = (OnActivityListener) getActivity();
        NLog.d(TAG, "Created");

        // Restoring here, before onViewCreated, lets the view setup reuse the saved results
        // instead of refetching them.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Unregistering an object that is not registered throws IllegalArgumentException,
            // which is caught so view teardown still completes.
            AISBusProvider.getBusProvider().unregister(this);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registering here and unregistering in onDestroyView limits result events to the time a
        // view exists for the handlers to fill.
        AISBusProvider.getBusProvider().register(this);
        return inflater.inflate(R.layout.eservice_fragment_topup_prepaid, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        btnOK = (Button) view.findViewById(R.id.btn_ok);
        rdCredit = (LinearLayout) view.findViewById(R.id.rd_credit);
        rdDebit = (LinearLayout) view.findViewById(R.id.rd_debit);
        rdRefill = (LinearLayout) view.findViewById(R.id.rd_refill);
        rdBonusVoice = (LinearLayout) view.findViewById(R.id.rd_bonus_voice);
        rdBonusInternet = (LinearLayout) view.findViewById(R.id.rd_bonus_internet);
        ivRadioCreditCard = (ImageView) view.findViewById(R.id.image_credit);
        ivRadioDebitCard = (ImageView) view.findViewById(R.id.image_debit);
        ivRadioCashCard = (ImageView) view.findViewById(R.id.image_refill);
        spCreditCardType = (Spinner) view.findViewById(R.id.sp_card_type);
        etCashCardNumber = (EditText) view.findViewById(R.id.et_refill);
        etDestinationMobileNumber = (EditText) view.findViewById(R.id.et_phone);
        spTopUpAmount = (Spinner) view.findViewById(R.id.sp_amount);

        layoutFaceValue = (LinearLayout) view.findViewById(R.id.layout_face_value);
        layoutBonus = (LinearLayout) view.findViewById(R.id.layout_bonus);
        lineFaceValue = (FrameLayout) view.findViewById(R.id.line_face_value);
        lineBonus = (FrameLayout) view.findViewById(R.id.line_bonus);
        // Needs every widget field above to be bound first, because it attaches listeners and sets
        // default visibility on them.
        initDefaultView();

        // Only a fresh start hits the network. On recreation the saved results are pushed back
        // into the widgets. setTopUpLimit has no null check of its own, hence the guard, while the
        // other two setters check for null themselves.
        if (savedInstanceState == null) {
            callService();
        } else {
            setTopUpRemark(topUpRemarkResult);
            if (topUpLimitResult != null) {
                setTopUpLimit(topUpLimitResult);
            }
            setCreditCardDropdown(creditCardDropdownResult);
            // At most one branch runs, with credit taking priority over debit and debit over cash
            // card. Each select method acts only when its radio is not already selected, which
            // holds for a newly created view.
            if (isCreditCardSelected) {
                selectCreditCard();
            } else if (isDebitCardSelected) {
                selectDebitCard();
            } else if (isAisTopUpSelected) {
                selectRefillCard();
            }
        }
    }

    private void initDefaultView() {
        activityListener.setTitle(R.string.sub_menu_pay2);
        activityListener.setTitleIconResource(R.drawable.eservice_title_icon_payment);
        activityListener.hideTermConditionBar();
        rdCredit.setOnClickListener(this);
        rdDebit.setOnClickListener(this);
        rdRefill.setOnClickListener(this);
        rdBonusVoice.setOnClickListener(this);
        rdBonusInternet.setOnClickListener(this);
        btnOK.setOnClickListener(this);

        // Prefills the destination with the number held by Mobile, so the user can top up their
        // own line without typing.
        etDestinationMobileNumber.setText(Mobile.getMobileNumber());
        layoutFaceValue.setVisibility(View.GONE);
        layoutBonus.setVisibility(View.GONE);
        lineFaceValue.setVisibility(View.GONE);
        lineBonus.setVisibility(View.GONE);

        // INVISIBLE rather than GONE keeps the space reserved, so the layout does not shift when a
        // channel reveals the spinner or the cash card field.
        spCreditCardType.setVisibility(View.INVISIBLE);
        etCashCardNumber.setVisibility(View.INVISIBLE);
    }

    private void restoreInstanceState(Bundle savedInstanceState) {
        isCreditCardSelected = savedInstanceState.getBoolean(KEY_CREDIT_CARD_RADIO_SELECTED, false);
        isDebitCardSelected = savedInstanceState.getBoolean(KEY_DEBIT_CARD_RADIO_SELECTED, false);
        isAisTopUpSelected = savedInstanceState.getBoolean(KEY_AIS_TOPUP_RADIO_SELECTED, false);
        topUpLimitResult = Parcels.unwrap(savedInstanceState.getParcelable(KEY_TOPUP_LIMIT));
        creditCardDropdownResult = Parcels.unwrap(savedInstanceState.getParcelable(KEY_CREDIT_CARD_DROPDOWN));
        topUpRemarkResult = Parcels.unwrap(savedInstanceState.getParcelable(KEY_TOPUP_REMARK));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The radio views are null until onViewCreated has run. In that case the flags restored in
        // onCreate are saved again unchanged.
        if (ivRadioCreditCard != null) {
            isCreditCardSelected = ivRadioCreditCard.isSelected();
            isDebitCardSelected = ivRadioDebitCard.isSelected();
            isAisTopUpSelected = ivRadioCashCard.isSelected();
        }
        outState.putBoolean(KEY_CREDIT_CARD_RADIO_SELECTED, isCreditCardSelected);
        outState.putBoolean(KEY_DEBIT_CARD_RADIO_SELECTED, isDebitCardSelected);
        outState.putBoolean(KEY_AIS_TOPUP_RADIO_SELECTED, isAisTopUpSelected);
        outState.putParcelable(KEY_TOPUP_LIMIT, Parcels.wrap(topUpLimitResult));
        outState.putParcelable(KEY_CREDIT_CARD_DROPDOWN, Parcels.wrap(creditCardDropdownResult));
        outState.putParcelable(KEY_TOPUP_REMARK, Parcels.wrap(topUpRemarkResult));
        super.onSaveInstanceState(outState);
    }

    /**
     * Hides the form behind a loading indicator. The count of 3 matches the three requests issued
     * just above.
     */
    private void callService() {
        activityListener.hideContentView();
        activityListener.showLoadingProgress();
        PaymentSSBServiceManager.getInstance().getCreditCardDropdown();
        TopupSSBServiceManager.getInstance().getTopUpLimit();
        TopupSSBServiceManager.getInstance().getTopUpRemark();
        count = 3;
    }

    /**
     * Otto routes events by parameter type, so each result class reaches exactly one of the three
     * handlers below.
     */
    @Subscribe
    public void onTopUpRemarkResult(TopUpRemarkResult topUpRemarkResult) {
        this.topUpRemarkResult = topUpRemarkResult;
        setTopUpRemark(topUpRemarkResult);
        checkAllServiceDone();
    }

    @Subscribe
    public void onTopUpLimitResult(TopUpLimitResult topUpLimitResult) {
        this.topUpLimitResult = topUpLimitResult;
        setTopUpLimit(topUpLimitResult);
        checkAllServiceDone();
    }

    /**
     * Receives the credit card type list result. Like the other two handlers, it caches the result
     * for onSaveInstanceState before updating the UI.
     */
    @Subscribe
    public void onAisTopupResult(CreditCardDropdownResult creditCardDropdownResult) {
        this.creditCardDropdownResult = creditCardDropdownResult;
        setCreditCardDropdown(creditCardDropdownResult);
        checkAllServiceDone();
    }

    /**
     * The alert's click handler navigates to the profile screen instead of retrying the requests.
     */
    @Subscribe
    public void onServiceUnavailable(ServiceUnavailableEvent event) {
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
        // The error text comes from the event in the app's current language. The dialog leads back
        // to the profile screen.
        activityListener.showAlertDialog(event.getMessage(AISLanguage.getInstance().getCurrentLanguage()), new AlertDialogFragment.OnDialogClickListener() {
            @Override
            public void onDialogClick(AlertDialogFragment dialog, int which) {
                activityListener.goToMyProfile();
            }
        });
    }

    /**
     * Dismisses any open dialog before the activity runs its session-timeout flow.
     */
    @Subscribe
    public void onSessionTimeOut(SessionTimeoutEvent event) {
        activityListener.dismissDialog();
        activityListener.showSessionTimeout();
    }

    /**
     * Example: starting from 3, the three result events take count to 2, then 1, then 0, and only
     * the step to exactly 0 shows the content. Any later call drives the count below zero with no
     * effect.
     */
    public void checkAllServiceDone() {
        count--;
        if (count == 0) {
            activityListener.dismissDialog();
            activityListener.showContentView();
        }
    }

    private void setTopUpRemark(TopUpRemarkResult topUpRemarkResult) {
        // Without a result, or with no data, the term and condition bar stays hidden as
        // initDefaultView left it.
        if (topUpRemarkResult != null && topUpRemarkResult.isDataAvailable()) {
            List<TopUpRemarkResult.Data> dataList = topUpRemarkResult.getDataListByKey(new String[]{KEY_REMARK});
            activityListener.setTermConditionMessage(sumRemark(dataList));
            activityListener.showTermConditionBar();
        }
    }

    /**
     * Returns null for a null list and an empty string for an empty list. For each row, the header
     * and the three display fields are appended only when non-empty, each followed by an HTML line
     * break. Example: header "A", empty display1 and display2 "B" give "A<br />B<br />".
     */
    private String sumRemark(List<TopUpRemarkResult.Data> dataList) {
        String s = null;
        if (dataList != null) {
            s = "";
            for (TopUpRemarkResult.Data data : dataList) {
                if (data.getRemarkHeader() != null && !data.getRemarkHeader().isEmpty()) {
                    s += data.getRemarkHeader() + "<br />";
                }
                if (data.getRemarkDisplay1() != null && !data.getRemarkDisplay1().isEmpty()) {
                    s += data.getRemarkDisplay1() + "<br />";
                }
                if (data.getRemarkDisplay2() != null && !data.getRemarkDisplay2().isEmpty()) {
                    s += data.getRemarkDisplay2() + "<br />";
                }
                if (data.getRemarkDisplay3() != null && !data.getRemarkDisplay3().isEmpty()) {
                    s += data.getRemarkDisplay3() + "<br />";
                }
            }
        }
        return s;
    }

    /**
     * Unlike the other setters, this one dereferences its argument without a null check, so
     * callers must pass a non-null result.
     */
    public void setTopUpLimit(TopUpLimitResult topUpLimitResult) {
        if (topUpLimitResult.isDataAvailable()) {
            setTopUpAmountSpinner(topUpLimitResult.getData().getLimitList());
        }
    }

    private void setTopUpAmountSpinner(List<String> topupAmountList) {
        // The amount strings from the limit list become the spinner entries as given, and the
        // first entry is preselected.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.eservice_view_simple_spinner_item, topupAmountList);
        adapter.setDropDownViewResource(R.layout.eservice_view_spinner_dropdown_item);
        spTopUpAmount.setAdapter(adapter);
        spTopUpAmount.setSelection(0);
    }

    private void setCreditCardDropdown(CreditCardDropdownResult creditCardDropdownResult) {
        if (creditCardDropdownResult != null) {
            List<String> cardTypeDisplayList = new ArrayList<>();
            if (creditCardDropdownResult.isDataListAvailable()) {
                for (CreditCardDropdownResult.Data creditCardDropDownData : creditCardDropdownResult.getDataList()) {
                    // Entries whose display text equals "AMEX", ignoring case, are left out of the
                    // card type choices.
                    if (!"AMEX".equalsIgnoreCase(creditCardDropDownData.getDropdownDisplay())) {
                        cardTypeDisplayList.add(creditCardDropDownData.getDropdownDisplay());
                    }
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.eservice_view_simple_spinner_item, cardTypeDisplayList);
                adapter.setDropDownViewResource(R.layout.eservice_view_spinner_dropdown_item);
                spCreditCardType.setAdapter(adapter);
                // Position 0 is preselected. onConfirmTopUp rejects a credit payment left at
                // position 0, so the first entry acts as a "choose a card type" prompt rather than
                // a real card type.
                spCreditCardType.setSelection(0);
            }
        }
    }

    /**
     * Selecting credit deselects the other two radios, reveals the card type spinner and shows the
     * face value section. Repeated taps are no-ops because of the guard.
     */
    private void selectCreditCard() {
        if (!ivRadioCreditCard.isSelected()) {
            ivRadioCreditCard.setSelected(true);
            ivRadioDebitCard.setSelected(false);
            ivRadioCashCard.setSelected(false);
            spCreditCardType.setVisibility(View.VISIBLE);
            etCashCardNumber.setVisibility(View.INVISIBLE);
            layoutFaceValue.setVisibility(View.VISIBLE);
            lineFaceValue.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Debit needs no card type or card number, so both inputs stay hidden while the face value
     * section is shown.
     */
    private void selectDebitCard() {
        if (!ivRadioDebitCard.isSelected()) {
            ivRadioDebitCard.setSelected(true);
            ivRadioCreditCard.setSelected(false);
            ivRadioCashCard.setSelected(false);
            spCreditCardType.setVisibility(View.INVISIBLE);
            etCashCardNumber.setVisibility(View.INVISIBLE);
            layoutFaceValue.setVisibility(View.VISIBLE);
            lineFaceValue.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A cash card carries its own value. This branch shows the card number field with its text
     * cleared and hides both the face value and bonus sections.
     */
    private void selectRefillCard() {
        if (!ivRadioCashCard.isSelected()) {
            ivRadioCashCard.setSelected(true);
            ivRadioCreditCard.setSelected(false);
            ivRadioDebitCard.setSelected(false);
            spCreditCardType.setVisibility(View.INVISIBLE);
            etCashCardNumber.setVisibility(View.VISIBLE);
            etCashCardNumber.setText("");
            layoutFaceValue.setVisibility(View.GONE);
            lineFaceValue.setVisibility(View.GONE);
            layoutBonus.setVisibility(View.GONE);
            lineBonus.setVisibility(View.GONE);
        }
    }

    /**
     * Only these four ids trigger an action. A click on any other registered view matches none of
     * the branches.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rd_credit) {
            selectCreditCard();
        } else if (id == R.id.rd_debit) {
            selectDebitCard();
        } else if (id == R.id.rd_refill) {
            selectRefillCard();
        } else if (id == R.id.btn_ok) {
            onConfirmTopUp();
        }
    }

    /**
     * Checks run in order and stop at the first failure: a channel is chosen, the credit card type
     * is not the prompt entry, the cash card number is non-blank and exactly 16 characters, and
     * the mobile number is non-empty, 10 characters long and starts with '0'. Example:
     * "0812345678" passes, while "812345678" fails the length check. The cash card blank check
     * trims, but its length check counts the raw text.
     */
    private void onConfirmTopUp() {
        if (ivRadioCreditCard.isSelected() || ivRadioDebitCard.isSelected() || ivRadioCashCard.isSelected()) {

            if (ivRadioCreditCard.isSelected() && spCreditCardType.getSelectedItemPosition() == 0) {
                activityListener.showAlertDialog(R.string.topup_error_credit_type);
            } else {
                if (ivRadioCashCard.isSelected()) {
                    String cashCardNumber = etCashCardNumber.getText().toString();
                    if (cashCardNumber.trim().isEmpty()) {
                        activityListener.showAlertDialog(R.string.topup_error_inser_pin_number);
                        return;
                    } else if (cashCardNumber.length() != 16) {
                        activityListener.showAlertDialog(R.string.topup_error_insert_16pin_number);
                        return;

                    }
                }

                String mobileNumber = etDestinationMobileNumber.getText().toString();
                if (mobileNumber.length() == 0) {
                    activityListener.showAlertDialog(R.string.topup_error_input_mobile_number);
                } else if (mobileNumber.length() != 10) {
                    activityListener.showAlertDialog(R.string.topup_error_input_10digit_mobile_number);
                } else if (mobileNumber.charAt(0) != '0') {
                    activityListener.showAlertDialog(R.string.topup_error_invalid_mobile_number);
                } else {
                    openTopUpConfirm();
                }
            }
        } else {
            activityListener.showAlertDialog(R.string.topup_error_topup_chanel);
        }
    }

    private void openTopUpConfirm() {
        openTopUpConfirm(null);
    }

    /**
     * Returns silently when no amount is selected, unless the channel is cash card, where a null
     * amount is allowed. The no-argument overload passes null, so no confirm message is set.
     */
    private void openTopUpConfirm(String confirmMessage) {

        Object selectedAmount = spTopUpAmount.getSelectedItem();
        if (selectedAmount == null && !ivRadioCashCard.isSelected()) {
            return;
        }
        String amount = selectedAmount == null ? null : selectedAmount.toString();
        String destinationMobileNumber = etDestinationMobileNumber.getText().toString();

        TopUpSSBParam topUpSSBParam = new TopUpSSBParam().setAmount(amount).setDestinationMobileNumber(destinationMobileNumber);
        if (ivRadioCreditCard.isSelected()) {
            // The card type is the spinner's display text. The earlier position-0 check ensures a
            // real entry is chosen here.
            topUpSSBParam.setPaymentType("CREDIT").setCardType(spCreditCardType.getSelectedItem().toString());
        } else if (ivRadioDebitCard.isSelected()) {
            topUpSSBParam.setPaymentType("DEBIT").setCardType("DEBIT");
        } else if (ivRadioCashCard.isSelected()) {
            String cashCardNumber = etCashCardNumber.getText().toString();
            topUpSSBParam.setPaymentType("CASH_CARD").setCashCardNumber(cashCardNumber);
        }
        if (confirmMessage != null) {
            topUpSSBParam.setConfirmMessage(confirmMessage);
        }
        // Hands the assembled parameters to the confirmation fragment through the activity, which
        // owns fragment navigation.
        activityListener.onChangeFragment(TopUpSSBPrepaidConfirmFragment.newInstance(topUpSSBParam));
    }

}
