/*
 * Collects a prepaid top-up request: the user picks a channel (credit, debit or a refill PIN), a
 * face value, optionally a voice or data bonus, and a mobile number, and the result is handed to
 * TopUpPrepaidConfirmFragment as a TopUpParam. Data loads as a chain over the Otto bus.
 * callService requests InitTopUp, and onInitTopUpResult passes it to setInitTopUp, which fills the
 * card-type spinner and calls callGetFaceValueList, whose FaceValue result fills the amount
 * spinner. On OK, onOkClicked validates the input and then either opens confirmation directly or
 * first requests a bonus check, whose TopUpBonus result reaches confirmation through
 * setTopUpBonus. The three response models are cached in fields and saved across recreation, so
 * the chain can replay from memory instead of the network.
 */
package com.zaltefen.mimo.eservice.view.topup.base.prepaid;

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
import com.zaltefen.mimo.eservice.network.OnResultFailed;
import com.zaltefen.mimo.eservice.network.topup.base.prepaid.TopUpServiceManager;
import com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.FaceValue;
import com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.InitTopUp;
import com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.TopUpBonus;
import com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.TopUpParam;
import com.zaltefen.mimo.eservice.util.NLog;
import com.zaltefen.mimo.eservice.view.OnActivityListener;
import com.cylatra.lib.allforone.bus.AISBusProvider;
import com.cylatra.lib.allforone.common.AISFragment;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.util.AISUtility;
import com.cylatra.lib.allforone.widget.AlertDialogFragment;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class TopUpPrepaidFragment extends AISFragment implements View.OnClickListener {
    private static final String TAG = TopUpPrepaidFragment.class.getSimpleName();

    private LinearLayout rdCredit, rdDebit, rdRefill, rdBonusVoice, rdBonusInternet;
    /**
     * Selection state lives in these icons, not in the rows above, which only receive clicks.
     * setSelected/isSelected make two radio groups (credit/debit/refill and voice/internet), and
     * onOkClicked, getTypeCard, getBonusType and openTopUpConfirm all read them.
     */
    private ImageView ivCredit, ivDebit, ivRefill, ivBonusVoice, ivBonusInternet;
    private Button btnOK;
    private EditText etRefill, etPhone;
    /**
     * spCardType shows localized card-type labels that initTopUp maps back to a key; spFaceValue
     * shows raw face-value strings that faceValue maps back to an amount key.
     */
    private Spinner spCardType, spFaceValue;
    private LinearLayout layoutFaceValue, layoutBonus;
    private FrameLayout lineFaceValue, lineBonus;

    /**
     * Cached server responses, where null means not fetched yet. callService and
     * callGetFaceValueList request only when their model is null, and callCheckBonus also requests
     * again when the key below does not match.
     */
    private InitTopUp initTopUp;
    private FaceValue faceValue;
    private TopUpBonus topUpBonus;
    /**
     * Request key that the cached topUpBonus belongs to, in the form mobile|cardType|bonusType,
     * for example 0812345678|DEBIT|VOICE. It is not written to the bundle, so after recreation it
     * is null and the next bonus check always goes to the network.
     */
    private String topUpBonusKey;

    /**
     * Host activity callbacks for titles, loading, dialogs and fragment changes; every UI side
     * effect outside this layout goes through it.
     */
    private OnActivityListener activityListener;

    public static TopUpPrepaidFragment newInstance() {
        return new TopUpPrepaidFragment();
    }

    /**
     * Bundle keys for the Parceler-wrapped models; onSaveInstanceState and restoreInstanceState
     * must use the same three.
     */
    public static final String KEY_INIT_TOPUP = "key_init_topup";
    public static final String KEY_FACE_VALUE = "key_face_value";
    public static final String KEY_TOPUP_BONUS = "key_topup_bonus";

    public TopUpPrepaidFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Register on the event bus to receive service results via @Subscribe
        activityListener = (OnActivityListener) getActivity();
        AISBusProvider.getBusProvider().register(this);
        NLog.d(TAG, "Created");
        // Restoring here, before onViewCreated, lets callService find the models already set and
        // rebuild the screen without a request.
        if (null != savedInstanceState) {
            restoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try{
            // Otto throws IllegalArgumentException when an object that is not registered is
            // unregistered; it is caught so teardown continues.
            AISBusProvider.getBusProvider().unregister(this);
        }catch(IllegalArgumentException e){
            e.printStackTrace();
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.eservice_fragment_topup_prepaid,
                container, false);
        return root;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        btnOK = (Button) view.findViewById(R.id.btn_ok);
        rdCredit = (LinearLayout) view.findViewById(R.id.rd_credit);
        rdDebit = (LinearLayout) view.findViewById(R.id.rd_debit);
        rdRefill = (LinearLayout) view.findViewById(R.id.rd_refill);
        rdBonusVoice = (LinearLayout) view.findViewById(R.id.rd_bonus_voice);
        rdBonusInternet = (LinearLayout) view
                .findViewById(R.id.rd_bonus_internet);

        ivCredit = (ImageView) view.findViewById(R.id.image_credit);
        ivDebit = (ImageView) view.findViewById(R.id.image_debit);
        ivRefill = (ImageView) view.findViewById(R.id.image_refill);
        ivBonusVoice = (ImageView) view.findViewById(R.id.image_bonus_voice);
        ivBonusInternet = (ImageView) view
                .findViewById(R.id.image_bonus_internet);

        spCardType = (Spinner) view.findViewById(R.id.sp_card_type);
        etRefill = (EditText) view.findViewById(R.id.et_refill);
        etPhone = (EditText) view.findViewById(R.id.et_phone);
        spFaceValue = (Spinner) view.findViewById(R.id.sp_amount);

        layoutFaceValue = (LinearLayout) view
                .findViewById(R.id.layout_face_value);
        layoutBonus = (LinearLayout) view.findViewById(R.id.layout_bonus);
        lineFaceValue = (FrameLayout) view.findViewById(R.id.line_face_value);
        lineBonus = (FrameLayout) view.findViewById(R.id.line_bonus);

        // Must follow the lookups above, because it dereferences every view field.
        initDefaultView();
        // Loading runs for every new view. callService itself skips the request when initTopUp
        // is already set.
        callService();
    }

    /**
     * Sets the title, wires the clicks, pre-fills the phone field with the stored mobile number,
     * and hides every channel-specific section until a channel is chosen. The card-type spinner
     * and PIN field use INVISIBLE, which keeps their space, while the face-value and bonus
     * sections use GONE.
     */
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

        etPhone.setText(Mobile.getMobileNumber());

        layoutFaceValue.setVisibility(View.GONE);
        layoutBonus.setVisibility(View.GONE);
        lineFaceValue.setVisibility(View.GONE);
        lineBonus.setVisibility(View.GONE);

        spCardType.setVisibility(View.INVISIBLE);
        etRefill.setVisibility(View.INVISIBLE);
    }

    /**
     * Each of the three may come back null if it was null when saved, in which case callService or
     * callGetFaceValueList fetches it again.
     */
    private void restoreInstanceState(Bundle savedInstanceState) {
        // Restore fragment's state here
        initTopUp = Parcels.unwrap(savedInstanceState.getParcelable(KEY_INIT_TOPUP));
        faceValue = Parcels.unwrap(savedInstanceState.getParcelable(KEY_FACE_VALUE));
        topUpBonus = Parcels.unwrap(savedInstanceState.getParcelable(KEY_TOPUP_BONUS));
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Save fragment's state here
        savedInstanceState.putParcelable(KEY_INIT_TOPUP, Parcels.wrap(initTopUp));
        savedInstanceState.putParcelable(KEY_FACE_VALUE, Parcels.wrap(faceValue));
        savedInstanceState.putParcelable(KEY_TOPUP_BONUS, Parcels.wrap(topUpBonus));
    }

    /**
     * Either starts the chain with a request, hiding the content behind a loader until
     * onInitTopUpResult, or replays the cached InitTopUp through setInitTopUp, which in turn
     * replays or fetches the face values.
     */
    private void callService() {
        if (null == initTopUp) {
            activityListener.hideContentView();
            activityListener.showLoadingProgress();
            TopUpServiceManager.getInstance().initTopUp();
        } else {
            setInitTopUp(initTopUp);
            // Content is revealed here only for a cached successful InitTopUp.
            if (initTopUp.isSuccess()) {
                activityListener.showContentView();
            }
        }
    }

    /**
     * A new request is answered in onFaceValueResult; a cached list goes straight into the amount
     * spinner.
     */
    private void callGetFaceValueList() {
        if (null == faceValue) {
            activityListener.showLoadingProgress();
            TopUpServiceManager.getInstance().getFaceValueList();
        } else {
            setFaceValue(faceValue);
        }
    }

    /**
     * A successful topUpBonus is reused only while the mobile number, card type and bonus type
     * match the ones it was requested for; otherwise a new request goes out.
     */
    private void callCheckBonus(String mobileNumber) {
        // For debit with no bonus icon selected, the key is 0812345678|DEBIT|DATA, because
        // getTypeCard and getBonusType both fall back to those values.
        String bonusKey = mobileNumber + "|" + getTypeCard() + "|" + getBonusType();
        if (null == topUpBonus || !topUpBonus.isSuccess() || !bonusKey.equals(topUpBonusKey)) {
            // The old result is cleared before the request so it cannot be reused if no new answer
            // arrives, and the new key is stored now so the next successful result matches it.
            topUpBonus = null;
            topUpBonusKey = bonusKey;
            activityListener.showLoadingProgress();
            // Answered in onTopUpBonusResult, which on success goes on to setTopUpBonus and then
            // to confirmation.
            TopUpServiceManager.getInstance().checkBonus(mobileNumber, getTypeCard(), getBonusType());
        } else {
            setTopUpBonus(topUpBonus);
        }
    }

    /**
     * The guard makes a repeated tap on the chosen option a no-op. Credit is the only channel that
     * shows the card-type spinner, and the bonus section appears only when the server enabled
     * bonusFlag.
     */
    private void selectCreditCard() {
        if (!ivCredit.isSelected()) {
            ivCredit.setSelected(true);
            ivDebit.setSelected(false);
            ivRefill.setSelected(false);
            spCardType.setVisibility(View.VISIBLE);
            etRefill.setVisibility(View.INVISIBLE);
            layoutFaceValue.setVisibility(View.VISIBLE);
            lineFaceValue.setVisibility(View.VISIBLE);
            if (bonusFlag) {
                layoutBonus.setVisibility(View.VISIBLE);
                lineBonus.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Debit hides the card-type spinner; getTypeCard then reports DEBIT without reading it.
     */
    private void selectDebitCard() {
        if (!ivDebit.isSelected()) {
            ivDebit.setSelected(true);
            ivCredit.setSelected(false);
            ivRefill.setSelected(false);
            spCardType.setVisibility(View.INVISIBLE);
            etRefill.setVisibility(View.INVISIBLE);
            layoutFaceValue.setVisibility(View.VISIBLE);
            lineFaceValue.setVisibility(View.VISIBLE);

            if (bonusFlag) {
                layoutBonus.setVisibility(View.VISIBLE);
                lineBonus.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The PIN field is cleared each time refill becomes selected. Face value and bonus sections
     * are hidden, but the bonus icons keep their selected state.
     */
    private void selectRefillCard() {
        if (!ivRefill.isSelected()) {
            ivRefill.setSelected(true);
            ivCredit.setSelected(false);
            ivDebit.setSelected(false);
            spCardType.setVisibility(View.INVISIBLE);
            etRefill.setVisibility(View.VISIBLE);
            etRefill.setText("");
            layoutFaceValue.setVisibility(View.GONE);
            lineFaceValue.setVisibility(View.GONE);
            layoutBonus.setVisibility(View.GONE);
            lineBonus.setVisibility(View.GONE);

        }
    }

    /**
     * Voice and internet exclude each other; once one is chosen, tapping it again does not clear
     * it.
     */
    private void selectBonusVoice() {
        if (!ivBonusVoice.isSelected()) {
            ivBonusVoice.setSelected(true);
            ivBonusInternet.setSelected(false);
        }
    }

    private void selectBonusInternet() {
        if (!ivBonusInternet.isSelected()) {
            ivBonusInternet.setSelected(true);
            ivBonusVoice.setSelected(false);
        }
    }

    /**
     * Dispatches by view id to the selection handlers or to submission; other ids are ignored.
     */
    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.rd_credit) {
            selectCreditCard();
        } else if (id == R.id.rd_debit) {
            selectDebitCard();
        } else if (id == R.id.rd_refill) {
            selectRefillCard();
        } else if (id == R.id.rd_bonus_voice) {
            selectBonusVoice();
        } else if (id == R.id.rd_bonus_internet) {
            selectBonusInternet();
        } else if (id == R.id.btn_ok) {
            onOkClicked();
        }
    }

    /**
     * Checks run in a fixed order: channel, channel-specific input, bonus, then phone. The first
     * failure shows one alert and stops.
     */
    private void onOkClicked() {
        if (!ivCredit.isSelected() && !ivDebit.isSelected()
                && !ivRefill.isSelected()) {
            activityListener.showAlertDialog(R.string.topup_error_topup_chanel);
        } else if (initTopUp != null) {
            String refill = etRefill.getText().toString();
            if (ivCredit.isSelected()) {
                // Maps the displayed label back to its card type. A null result or "0" blocks
                // submission with the credit-type alert.
                String cardType = initTopUp.getCardTypeByValue(spCardType.getSelectedItem().toString());
                if (cardType == null || "0".equals(cardType)) {
                    activityListener.showAlertDialog(R.string.topup_error_credit_type);
                    return;
                }
            } else if (ivRefill.isSelected()) {
                // Emptiness is tested on the trimmed text, while the 16-character rule counts the
                // raw text, spaces included.
                if (refill.trim().isEmpty()) {
                    activityListener.showAlertDialog(R.string.topup_error_inser_pin_number);
                    return;
                } else if (refill.length() != 16) {
                    activityListener.showAlertDialog(R.string.topup_error_insert_16pin_number);
                    return;
                }
            }

            // Whenever the server set bonusFlag, one bonus option must be selected before the
            // phone is checked.
            if (bonusFlag
                    && (!ivBonusVoice.isSelected() && !ivBonusInternet
                    .isSelected())) {
                activityListener.showAlertDialog(R.string.topup_error_bonus);
            } else {
                String mobileNumber = etPhone.getText().toString();
                // Only the length and the first character are checked. For example, 0812345678
                // passes; 081234567 (9 characters) fails the length test; 1812345678 fails the
                // leading-zero test.
                if(mobileNumber.length() == 0) {
                    activityListener.showAlertDialog(R.string.topup_error_input_mobile_number);
                } else if (mobileNumber.length() != 10) {
                    activityListener.showAlertDialog(R.string.topup_error_input_10digit_mobile_number);
                } else if (mobileNumber.charAt(0) != '0') {
                    activityListener.showAlertDialog(R.string.topup_error_invalid_mobile_number);
                } else {
                    // Refill never asks for a bonus. Refill and the no-bonus case go straight to
                    // confirmation with -1 as the bonus log id.
                    if(bonusFlag && !ivRefill.isSelected()) {
                        callCheckBonus(mobileNumber);
                    } else {
                        openTopUpConfirm(-1);
                    }
                }
            }
        }else {
            callService();
        }
    }

    /**
     * Channel defaults to CREDIT. It needs faceValue and the amount spinner populated, and sends
     * the face value even for refill. The card type value is sent for credit only.
     */
    private void openTopUpConfirm(int bonusLogId) {
        // Credit is the fallback when neither debit nor refill is selected.
        String channelKey = "CREDIT";
        String channelValue = getString(R.string.topup_channel_credit);
        if (ivDebit.isSelected()) {
            channelKey = "DEBIT";
            channelValue = getString(R.string.topup_channel_debit);
        } else if (ivRefill.isSelected()) {
            channelKey = "REFILL";
            channelValue = getString(R.string.topup_channel_refill);
        }

        // The amount key is looked up in faceValue using the spinner's displayed text. The card
        // type key comes from getTypeCard, which yields DEBIT for both debit and refill.
        TopUpParam topUpParam = new TopUpParam().setChannelKey(channelKey)
                .setChannelValue(channelValue).setCardTypeKey(getTypeCard())
                .setCardTypeValue(ivCredit.isSelected() ? spCardType.getSelectedItem().toString() : null)
                .setAmountKey(faceValue.getFaceValueKeyByValue(spFaceValue.getSelectedItem().toString()))
                .setAmountValue(spFaceValue.getSelectedItem().toString())
                .setMobileNumber(etPhone.getText().toString())
                .setRefill(etRefill.getText().toString()).setBonusLogId(bonusLogId);

        // The host swaps in the confirmation screen, which receives the whole request in
        // topUpParam.
        activityListener.onChangeFragment(TopUpPrepaidConfirmFragment.newInstance(topUpParam));
    }

    /**
     * For credit, reads the card-type key from the spinner label through initTopUp; every other
     * channel reports DEBIT. Needs initTopUp and, for credit, a populated spinner.
     */
    private String getTypeCard() {
        return (ivCredit.isSelected()) ? initTopUp.getCardTypeByValue(spCardType.getSelectedItem().toString()):"DEBIT";
    }

    /**
     * Falls back to DATA whenever voice is not selected, including when neither option is
     * selected.
     */
    private String getBonusType() {
        return (ivBonusVoice.isSelected()) ?  "VOICE" : "DATA";
    }

    /**
     * Server switch copied from InitTopUp in setInitTopUp; it gates the bonus section, the bonus
     * validation and the bonus check. It is not saved in the bundle and is recomputed when
     * callService replays the cached InitTopUp.
     */
    private boolean bonusFlag;

    /**
     * Reveals the form and closes the dialog shown while InitTopUp was loading.
     */
    private void viewLoaded() {
        activityListener.showContentView();
        activityListener.dismissDialog();
    }

    @Subscribe
    public void onInitTopUpResult(InitTopUp initTopUp) {
        NLog.d(TAG, "initTopUpSucceeded()");
        // Stored before the success check, so a failed response is also cached and saved, and
        // callService replays it instead of fetching again.
        this.initTopUp = initTopUp;
        if(initTopUp.isSuccess()) {
            setInitTopUp(initTopUp);
            viewLoaded();
        } else {
            activityListener.dismissDialog();
            if (initTopUp.isSessionTimeout()) {
                activityListener.showSessionTimeout();
            } else {
                // AISUtility picks the English or Thai detail for the current language.
                activityListener.showAlertDialog(AISUtility.getInstance().getLocalMessage(initTopUp.getDetailEn(),initTopUp.getDetailTh()));
            }
        }
    }

    @Subscribe
    public void onFaceValueResult(FaceValue faceValue){
        this.faceValue = faceValue;
        activityListener.dismissDialog();
        if(faceValue.isSuccess()) {
            setFaceValue(faceValue);
        } else {
            if (faceValue.isSessionTimeout()) {
                activityListener.showSessionTimeout();
            } else {
                activityListener.showAlertDialog(AISUtility.getInstance().getLocalMessage(faceValue.getDetailEn(),faceValue.getDetailTh()));
            }
        }
    }

    @Subscribe
    public void onTopUpBonusResult(TopUpBonus topUpBonus){
        this.topUpBonus = topUpBonus;
        activityListener.dismissDialog();
        if(topUpBonus.isSuccess()) {
            setTopUpBonus(topUpBonus);
        } else {
            if (topUpBonus.isSessionTimeout()) {
                activityListener.showSessionTimeout();
            } else {
                activityListener.showAlertDialog(AISUtility.getInstance().getLocalMessage(topUpBonus.getDetailEn(),topUpBonus.getDetailTh()));
            }
        }
    }

    @Subscribe
    public void onResultFailed(OnResultFailed resultFailed){
        activityListener.dismissDialog();
        activityListener.showAlertDialog(R.string.error_server_unavailable, new AlertDialogFragment
                .OnDialogClickListener() {
            @Override
            public void onDialogClick(AlertDialogFragment dialog, int which) {
                activityListener.goToMyProfile();
            }
        });
    }

    /**
     * Resets all five selections, so no channel or bonus is chosen after a load or replay.
     * bonusFlag is read before the remarks are built, because bonus remarks are appended only when
     * it is set.
     */
    private void setInitTopUp(InitTopUp initTopUp) {
        ivCredit.setSelected(false);
        ivDebit.setSelected(false);
        ivRefill.setSelected(false);
        ivBonusVoice.setSelected(false);
        ivBonusInternet.setSelected(false);

        bonusFlag = initTopUp.isBonusFlag();

        List<InitTopUp.Remark> remarkList = initTopUp.getRemark();
        List<InitTopUp.Remark> remarkBonuseList = initTopUp.getRemarkBonus();
        // Each remark becomes HTML such as <b>Header</b><br/>Body<br/>. Bonus remarks are added
        // only inside this block, so when the main remark list is null they are dropped and the
        // terms bar is not shown.
        if (null != remarkList) {
            StringBuilder strRemark = new StringBuilder();
            for (InitTopUp.Remark remark : remarkList) {
                strRemark.append("<b>");
                strRemark.append(AISUtility.getInstance().getLocalMessage(remark.getHeaderEn(),remark.getHeaderTh()));
                strRemark.append("</b><br/>");
                strRemark.append(AISUtility.getInstance().getLocalMessage(remark.getRemarkEn(),remark.getRemarkTh()));
                strRemark.append("<br/>");
            }
            if(bonusFlag && null != remarkBonuseList){
                for (InitTopUp.Remark remark : remarkBonuseList) {
                    strRemark.append("<b>");
                    strRemark.append(AISUtility.getInstance().getLocalMessage(remark.getHeaderEn(),remark.getHeaderTh()));
                    strRemark.append("</b><br/>");
                    strRemark.append(AISUtility.getInstance().getLocalMessage(remark.getRemarkEn(),remark.getRemarkTh()));
                    strRemark.append("<br/>");
                }
            }
            activityListener.setTermConditionMessage(strRemark.toString());
            activityListener.showTermConditionBar();
        }

        setCreditCardInfo(initTopUp.getCreditCardInfo());
        // Runs last, so the face-value fetch or replay starts only after the selections and card
        // types are in place.
        callGetFaceValueList();
    }

    /**
     * Labels are localized display strings; onOkClicked and getTypeCard turn the chosen label back
     * into a key through initTopUp.
     */
    private void setCreditCardInfo(List<InitTopUp.CreditCardInfo> creditCardInfoList) {
        if (null != creditCardInfoList) {
            List<String> valueList = new ArrayList<String>();
            for (InitTopUp.CreditCardInfo creditCardInfo : creditCardInfoList) {
                String value = AISUtility.getInstance().getLocalMessage(creditCardInfo.getDisplayEn(), creditCardInfo.getDisplayTh());
                valueList.add(value);
            }
            setSpinnerCreditCard(valueList);
        }
    }

    /**
     * The spinner shows each value string as-is; openTopUpConfirm maps the chosen string back to
     * its amount key.
     */
    private void setFaceValue(FaceValue faceValue) {
        List<FaceValue.Value> faceValueList = faceValue.getValueList();
        if (null != faceValueList) {
            List<String> valueList = new ArrayList<String>();
            for (FaceValue.Value value : faceValueList) {
                valueList.add(value.getValue());
            }
            setSpinnerFaceValue(valueList);
        }
    }

    private void setTopUpBonus(final TopUpBonus topUpBonus) {
        // When the bonus is excluded, the user is asked whether to go on without it. Button index
        // 0 continues to confirmation with the bonus log id; any other button only closes the
        // dialog.
        if ("Y".equals(topUpBonus.getExcludeAddBonusFlag())) {
            activityListener.showConfirmDialog(getString(R.string.topup_error_no_bonus),
                    getString(R.string.dialog_yes), getString(R.string.dialog_no), new AlertDialogFragment
                            .OnDialogClickListener() {
                        @Override
                        public void onDialogClick(AlertDialogFragment dialog, int which) {
                            if (which == 0){
                                openTopUpConfirm(topUpBonus.getBonusLogId());
                            }
                            dialog.dismiss();
                        }
                    });
        } else {
            openTopUpConfirm(topUpBonus.getBonusLogId());
        }
    }

    /**
     * A new adapter replaces the previous list and selects the first item, so any earlier choice
     * is lost.
     */
    private void setSpinnerCreditCard(List<String> valueList) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                R.layout.eservice_view_simple_spinner_item, valueList);
        adapter.setDropDownViewResource(R.layout.eservice_view_spinner_dropdown_item);
        spCardType.setAdapter(adapter);
        spCardType.setSelection(0);
    }

    /**
     * Same as the card-type spinner: the list is replaced and the first face value is preselected,
     * which openTopUpConfirm reads if the user changes nothing.
     */
    private void setSpinnerFaceValue(List<String> valueList) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                R.layout.eservice_view_simple_spinner_item, valueList);
        adapter.setDropDownViewResource(R.layout.eservice_view_spinner_dropdown_item);
        spFaceValue.setAdapter(adapter);
        spFaceValue.setSelection(0);
    }

}
