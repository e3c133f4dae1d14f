/*
 * Drives a bill-payment screen for either the signed-in number or another number passed in the
 * fragment arguments. On a fresh start it sends several requests through the shared
 * PaymentSSBServiceManager and gets each result back as a bus event. Each handler stores its
 * result in a field, draws the matching part of the screen and lowers a pending-response counter;
 * the content view appears when that counter reaches zero. The invoice area is drawn only once the
 * invoice, the bill status and, for suspended numbers, the open bill balances have arrived.
 * Confirm checks the payment method and amount, may show a discount popup, then opens card
 * confirmation, a bank website or a QR/barcode screen. All results go into the saved state, so a
 * recreated fragment redraws without calling the services again.
 */
package com.zaltefen.mimo.eservice.view.payment.container;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.zaltefen.mimo.eservice.R;
import com.zaltefen.mimo.eservice.network.payment.base.model.DiscountStatusResult;
import com.zaltefen.mimo.eservice.network.payment.container.PaymentSSBServiceManager;
import com.zaltefen.mimo.eservice.network.payment.container.model.BankListResult;
import com.zaltefen.mimo.eservice.network.payment.container.model.BillOpenSignalResult;
import com.zaltefen.mimo.eservice.network.payment.container.model.CheckBillStatusResult;
import com.zaltefen.mimo.eservice.network.payment.container.model.CreditCardDropdownResult;
import com.zaltefen.mimo.eservice.network.payment.container.model.InvoiceResult;
import com.zaltefen.mimo.eservice.network.payment.container.model.PaymentActionIPayParam;
import com.zaltefen.mimo.eservice.network.payment.container.model.PaymentRemarkResult;
import com.zaltefen.mimo.eservice.util.NLog;
import com.zaltefen.mimo.eservice.util.NumberUtil;
import com.zaltefen.mimo.eservice.view.OnActivityListener;
import com.zaltefen.mimo.eservice.view.payment.PaymentBillQrBarcodeFragment;
import com.zaltefen.mimo.eservice.view.payment.QrBarcodeParams;
import com.zaltefen.mimo.eservice.view.promotion.container.view.ChangePackageRadioButton;
import com.zaltefen.mimo.eservice.view.promotion.container.view.ChangePackageRadioGroup;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.parceler.Parcels;

public class PaymentBillSSBFragment extends AISFragment implements View.OnClickListener,
        ChangePackageRadioGroup.OnCheckedChangeListener {

    private static final String TAG = PaymentBillSSBFragment.class.getSimpleName();
    /**
     * Saved-state keys, one for each stored service result, so onSaveInstanceState and
     * restoreInstanceState must use the same constant for each field.
     */
    private static final String KEY_PAYMENT_CREDIT_CARD_DROPDOWN =
            "key_payment_credit_card_dropdown";
    private static final String KEY_PAYMENT_BANK_LIST_RESULT =
            "key_payment_bank_list_result";
    private static final String KEY_PAYMENT_CHECK_BILL_STATUS_RESULT =
            "key_payment_check_bill_status_result";
    private static final String KEY_PAYMENT_BILL_OPEN_SIGNAL_RESULT =
            "key_payment_bill_open_signal_result";
    private static final String KEY_PAYMENT_DISCOUNT_STATUS =
            "key_payment_discount_status_result";
    private static final String KEY_PAYMENT_INVOICE =
            "key_payment_invoice";
    private static final String KEY_PAYMENT_REMARK_RESULT = "key_payment_remark_result";
    /**
     * Remark keys passed to PaymentRemarkResult.getDataListByKey to pick which remark entries go
     * into the terms bar.
     */
    private static final String KEY_REMARK = "REMARK";
    private static final String KEY_REMARK_DISCOUNT = "REMARK_DISCOUNT";
    private static final String KEY_REMARK_DISCOUNT_CRITERIA = "REMARK_DISCOUNT_CRITERIA";

    /**
     * Public because the same key names the target number both in the argument bundle and in the
     * saved state.
     */
    public static final String KEY_OTHER_MOBILE_NUMBER = "key_other_mobile_number";

    /**
     * Host activity, cast in onCreate; used for titles, dialogs, the loading overlay and fragment
     * navigation.
     */
    private OnActivityListener activityListener;
    /**
     * Target number from the arguments or the saved state; null or empty means the payment is for
     * the signed-in number.
     */
    private String otherMobileNumber;
    /**
     * Derived from otherMobileNumber by checkOtherMobileNumber, so it must be recomputed whenever
     * that field changes.
     */
    private boolean isOtherMobileNumber;

    /**
     * Latest result of each service call; kept so the screen can be redrawn and saved, and read
     * later by the confirm and QR logic.
     */
    private PaymentRemarkResult paymentRemarkResult;
    private CreditCardDropdownResult creditCardDropdownResult;
    private BankListResult bankListResult;
    private CheckBillStatusResult checkBillStatusResult;
    private BillOpenSignalResult billOpenSignalResult;
    private DiscountStatusResult discountStatusResult;
    private InvoiceResult invoiceResult;

    private LinearLayout layoutDestinationMobileNumber;
    private TextView tvDestinationMobileNumber;

    private ChangePackageRadioButton rb2gPayment;
    private LinearLayout layout2gPaymentContainer;
    private LinearLayout layout2gPaymentDetailContainer;
    private EditText et2gPaymentAmount;

    private ChangePackageRadioButton rb3gPayment;
    private LinearLayout layout3gPaymentContainer;
    private LinearLayout layout3gPaymentDetailContainer;
    private EditText et3gPaymentAmount;

    private TextView tv2gPaymentTitle;
    private TextView tv3gPaymentTitle;
    private View view2g3gDivider;


    private LinearLayout layoutSuspendStatusContainer;
    private LinearLayout layoutAdvancePaymentContainer;
    private EditText etAdvancePaymentAmount;

    private ChangePackageRadioGroup rgPaymentMethod;

    private ChangePackageRadioButton rbCreditCardPayment;
    private ChangePackageRadioButton rbDebitCardPayment;
    private ChangePackageRadioButton rbBankPayment;
    private ChangePackageRadioButton rbQrBarcodePayment;

    private Spinner spCreditCardPaymentType;
    private Spinner spBankPaymentType;
    private TextView tvQrBarcodeDescription;

    private Button btnCancelBillPayment;
    private Button btnConfirmBillPayment;
    private Button btnPaymentOtherMobileNumber;

    /**
     * Use this factory method to create fragment
     *
     * @return fragment instance
     */
    public static PaymentBillSSBFragment newInstance() {
        // No arguments are set, so getOtherMobileNumber leaves otherMobileNumber null and the
        // screen pays for the signed-in number.
        return new PaymentBillSSBFragment();
    }

    /**
     * Use this factory method to create fragment.
     * Load data for other mobile number.
     *
     * @param mobileNumber mobile number
     * @return fragment instance
     */
    public static PaymentBillSSBFragment newInstance(String mobileNumber) {
        // Puts the number in the arguments so it survives recreation; an empty string acts the
        // same as no number, because checkOtherMobileNumber requires a non-empty value.
        PaymentBillSSBFragment fragment = new PaymentBillSSBFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_OTHER_MOBILE_NUMBER, mobileNumber);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NLog.i(TAG, "Created");
        super.onCreate(savedInstanceState);
        // The host must implement OnActivityListener, otherwise this cast throws
        // ClassCastException before any view is built.
        activityListener = (OnActivityListener) getActivity();
        // Reads the argument first so restoreInstanceState only falls back to the saved number
        // when the arguments carry none.
        getOtherMobileNumber();
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        }
    }

    @Override
    @SuppressLint("InflateParams")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registers with the bus here and unregisters in onDestroyView, so results that touch view
        // fields arrive only while the views exist.
        AISBusProvider.getBusProvider().register(this);
        return inflater.inflate(R.layout.eservice_fragment_payment_bill_ssb, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        layoutDestinationMobileNumber = view.findViewById(R.id.eservice_layout_destination_mobile_number);
        tvDestinationMobileNumber = view.findViewById(R.id.eservice_tv_destination_mobile_number);
        rb2gPayment = view.findViewById(R.id.eservice_rb_payment_bill_2g_payment);
        layout2gPaymentContainer = view.findViewById(R.id.eservice_layout_payment_bill_2g_payment_container);
        layout2gPaymentDetailContainer = view.findViewById(R.id.eservice_layout_payment_bill_2g_payment_detail_container);
        et2gPaymentAmount = view.findViewById(R.id.eservice_et_payment_bill_2g_payment_amount);
        tv2gPaymentTitle = view.findViewById(R.id.eservice_tv_payment_bill_2g_payment_title);
        rb3gPayment = view.findViewById(R.id.eservice_rb_payment_bill_3g_payment);
        layout3gPaymentContainer = view.findViewById(R.id.eservice_layout_payment_bill_3g_payment_container);
        layout3gPaymentDetailContainer = view.findViewById(R.id.eservice_layout_payment_bill_3g_payment_detail_container);
        et3gPaymentAmount = view.findViewById(R.id.eservice_et_payment_bill_3g_payment_amount);
        tv3gPaymentTitle = view.findViewById(R.id.eservice_tv_payment_bill_3g_payment_title);
        view2g3gDivider = view.findViewById(R.id.eservice_view_payment_bill_2g_3g_divider);
        layoutSuspendStatusContainer = view.findViewById(R.id.eservice_layout_suspend_status_container);
        layoutAdvancePaymentContainer = view.findViewById(R.id.eservice_layout_payment_bill_advance_payment_container);
        etAdvancePaymentAmount = view.findViewById(R.id.eservice_et_payment_bill_advance_payment_amount);
        rgPaymentMethod = view.findViewById(R.id.eservice_rg_payment_bill_payment_method);
        rbCreditCardPayment = view.findViewById(R.id.eservice_rb_payment_bill_credit_card_payment);
        rbDebitCardPayment = view.findViewById(R.id.eservice_rb_payment_bill_debit_card_payment);
        rbBankPayment = view.findViewById(R.id.eservice_rb_payment_bill_bank_payment);
        rbQrBarcodePayment = view.findViewById(R.id.eservice_rb_payment_bill_qr_barcode_payment);
        spCreditCardPaymentType = view.findViewById(R.id.eservice_sp_payment_bill_credit_card_payment_type);
        spBankPaymentType = view.findViewById(R.id.eservice_sp_payment_bill_bank_payment_type);
        tvQrBarcodeDescription = view.findViewById(R.id.eservice_tv_payment_bill_qr_barcode_description);
        btnCancelBillPayment = view.findViewById(R.id.eservice_btn_cancel_bill_payment);
        btnConfirmBillPayment = view.findViewById(R.id.eservice_btn_confirm_bill_payment);
        btnPaymentOtherMobileNumber = view.findViewById(R.id.eservice_btn_payment_bill_other_mobile_number);

        // Listeners and default visibilities are set before the branch, so both the fresh path and
        // the restored path start from the same view state.
        initDefaultView();

        // A null bundle means first creation, so the data is fetched; otherwise the results
        // restored in onCreate are drawn without any network call.
        if (savedInstanceState == null) {
            callService();
        } else {
            restoreView();
        }

    }

    /**
     * Init default View
     */
    public void initDefaultView() {
        activityListener.setTitle(R.string.sub_menu_pay1);
        activityListener.setTitleIconResource(R.drawable.eservice_title_icon_payment);
        activityListener.hideTermConditionBar();
        // Tapping an amount field runs clearEditText through onClick, so the prefilled amount is
        // wiped before the user types.
        etAdvancePaymentAmount.setOnClickListener(this);
        et2gPaymentAmount.setOnClickListener(this);
        et3gPaymentAmount.setOnClickListener(this);

        // Hidden until results decide what to show: setInvoiceView reveals the suspend notice, and
        // onCheckedChanged reveals the spinner or description for the chosen method.
        layoutSuspendStatusContainer.setVisibility(View.GONE);
        rbBankPayment.setVisibility(View.GONE);
        spCreditCardPaymentType.setVisibility(View.GONE);
        spBankPaymentType.setVisibility(View.GONE);
        tvQrBarcodeDescription.setVisibility(View.GONE);
        rbQrBarcodePayment.setVisibility(View.GONE);

        rgPaymentMethod.setOnCheckedChangeListener(this);

        btnCancelBillPayment.setOnClickListener(this);
        btnConfirmBillPayment.setOnClickListener(this);
        btnPaymentOtherMobileNumber.setOnClickListener(this);

        // Paying for another number shows the target number and a cancel button that goes back;
        // paying for the signed-in number instead offers the button that opens the other-number
        // flow.
        if (isOtherMobileNumber) {
            btnCancelBillPayment.setVisibility(View.VISIBLE);
            btnPaymentOtherMobileNumber.setVisibility(View.GONE);

            // Other mobile number
            tvDestinationMobileNumber.setText(otherMobileNumber);
            layoutDestinationMobileNumber.setVisibility(View.VISIBLE);
        } else {
            btnCancelBillPayment.setVisibility(View.GONE);
            btnPaymentOtherMobileNumber.setVisibility(View.VISIBLE);
            layoutDestinationMobileNumber.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The catch keeps teardown going if the bus rejects the unregister call, for example when
        // this instance was not registered.
        try {
            AISBusProvider.getBusProvider().unregister(this);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    private void callService() {
        // Content stays hidden behind the loading indicator until checkAllServiceDone counts every
        // expected response.
        activityListener.hideContentView();
        activityListener.showLoadingProgress();
        PaymentSSBServiceManager.getInstance().getCreditCardDropdown();
        PaymentSSBServiceManager.getInstance().getBankList();

        // Discount, invoice and bill status are asked for the target number when one is set,
        // otherwise through the overloads that take no number.
        if (isOtherMobileNumber) {
            PaymentSSBServiceManager.getInstance().getDiscountStatus(otherMobileNumber);
            PaymentSSBServiceManager.getInstance().getInvoice(otherMobileNumber);
            PaymentSSBServiceManager.getInstance().checkBillStatus(otherMobileNumber);
        } else {
            PaymentSSBServiceManager.getInstance().getDiscountStatus();
            PaymentSSBServiceManager.getInstance().getInvoice();
            PaymentSSBServiceManager.getInstance().checkBillStatus();
        }

        // Six responses are expected: card dropdown, bank list, discount status, invoice, bill
        // status, and the payment remark that onDiscountStatusResult requests later.
        // setCheckBillStatus adds one more when it also asks for open bill balances.
        count = 6;
    }

    /**
     * Pending-response counter; each result handler lowers it through checkAllServiceDone, and the
     * loading view closes only when it reaches exactly zero.
     */
    int count = 0;

    /**
     * Every result handler stores its result before drawing, because other draw methods read the
     * stored fields rather than the event.
     */
    @Subscribe
    public void onPaymentRemarkResult(PaymentRemarkResult paymentRemarkResult) {
        this.paymentRemarkResult = paymentRemarkResult;
        setPaymentRemark(paymentRemarkResult);
        checkAllServiceDone();
    }

    @Subscribe
    public void onBankListResult(BankListResult bankListResult) {
        this.bankListResult = bankListResult;
        setBankList(bankListResult);
        checkAllServiceDone();
    }

    @Subscribe
    public void onCreditCardDropdownResult(CreditCardDropdownResult creditCardDropdownResult) {
        this.creditCardDropdownResult = creditCardDropdownResult;
        setCreditCardDropdown(creditCardDropdownResult);
        checkAllServiceDone();
    }

    @Subscribe
    public void onInvoiceResult(InvoiceResult invoiceResult) {
        this.invoiceResult = invoiceResult;

        // Invoice, bill status and open-balance results can arrive in any order, so each of the
        // three handlers retries the invoice drawing, which does nothing until its inputs are
        // present.
        checkAllInvoiceDone();

        checkAllServiceDone();
    }

    @Subscribe
    public void onDiscountStatusResult(DiscountStatusResult discountStatusResult) {
        this.discountStatusResult = discountStatusResult;

        // The remark is requested only after the discount status is stored, so setPaymentRemark
        // can read the discount-criteria flag when the remark arrives.
        PaymentSSBServiceManager.getInstance().getPaymentRemark();
        checkAllServiceDone();
    }

    @Subscribe
    public void onCheckBillStatusResult(CheckBillStatusResult checkBillStatusResult) {
        this.checkBillStatusResult = checkBillStatusResult;

        // Runs before the invoice check so a suspended number starts the open-balance request and
        // raises the counter before this response is counted down.
        setCheckBillStatus(checkBillStatusResult);
        checkAllInvoiceDone();
        checkAllServiceDone();
    }

    @Subscribe
    public void onBillOpenSignalStatusResult(BillOpenSignalResult billOpenSignalResult) {
        this.billOpenSignalResult = billOpenSignalResult;

        checkAllInvoiceDone();
        checkAllServiceDone();
    }

    @Subscribe
    public void onServiceUnavailable(ServiceUnavailableEvent event) {
        // Closes the open dialog, then shows an alert whose button returns the user to the profile
        // screen.
        activityListener.dismissDialog();
        activityListener.showAlertDialog(R.string.error_server_unavailable, new AlertDialogFragment.OnDialogClickListener() {
            public void onDialogClick(AlertDialogFragment dialog, int which) {
                activityListener.goToMyProfile();
            }
        });
    }

    @Subscribe
    public void onNetworkUnavailable(NetworkUnavailableEvent event) {
        activityListener.dismissDialog();
        activityListener.showAlertDialog(R.string.error_no_internet_connection, new AlertDialogFragment.OnDialogClickListener() {
            public void onDialogClick(AlertDialogFragment dialog, int which) {
                activityListener.goToMyProfile();
            }
        });
    }

    /**
     * Shows the server's message in the current app language; dismissing it also returns to the
     * profile screen.
     */
    @Subscribe
    public void onNetworkError(NetworkErrorEvent event) {
        activityListener.showAlertDialog(event.getMessage(AISLanguage.getInstance().getCurrentLanguage()),
                new AlertDialogFragment.OnDialogClickListener() {
                    public void onDialogClick(AlertDialogFragment dialog, int which) {
                        activityListener.goToMyProfile();
                    }
                });
    }

    @Subscribe
    public void onSessionTimeOut(SessionTimeoutEvent event) {
        // Session expiry is handed to the host, which decides how to sign the user out.
        activityListener.dismissDialog();
        activityListener.showSessionTimeout();
    }

    private void setPaymentRemark(PaymentRemarkResult paymentRemark) {
        // Does nothing when the remark result is missing or empty, so the terms bar stays hidden
        // as set in initDefaultView.
        if (paymentRemark != null && paymentRemark.isDataAvailable()) {
            String[] filterRemarks = null;
            // The discount-criteria remark is included only when the discount status allows it;
            // otherwise only the discount remark and the general remark are requested.
            if (discountStatusResult != null &&
                    discountStatusResult.isDataAvailable() &&
                    discountStatusResult.getData().isShowDiscountCriteriaRemark()) {
                filterRemarks = new String[]{KEY_REMARK_DISCOUNT, KEY_REMARK_DISCOUNT_CRITERIA, KEY_REMARK};
            } else {
                filterRemarks = new String[]{KEY_REMARK_DISCOUNT, KEY_REMARK};
            }

            List<PaymentRemarkResult.Data> dataList = paymentRemark.getDataListByKey(filterRemarks);
            activityListener.setTermConditionTitle(R.string.trans_term);
            // sumRemark joins the remark lines into one HTML-style string for the terms bar.
            String remarks = sumRemark(dataList);
            activityListener.setTermConditionMessage(remarks);
            activityListener.showTermConditionBar();
        }
    }

    /**
     * Returns null for a null list and an empty string for an empty list. Each non-empty header
     * and display line is appended with a "<br />" break; a header "A" with display line "B" gives
     * "A<br />B<br />".
     */
    private String sumRemark(List<PaymentRemarkResult.Data> dataList) {
        String remarks = null;
        if (dataList != null) {
            remarks = "";
            for (PaymentRemarkResult.Data data : dataList) {
                if (data.getRemarkHeader() != null && !data.getRemarkHeader().isEmpty()) {
                    remarks += data.getRemarkHeader() + "<br />";
                }
                if (data.getRemarkDisplay1() != null && !data.getRemarkDisplay1().isEmpty()) {
                    remarks += data.getRemarkDisplay1() + "<br />";
                }
                if (data.getRemarkDisplay2() != null && !data.getRemarkDisplay2().isEmpty()) {
                    remarks += data.getRemarkDisplay2() + "<br />";
                }
                if (data.getRemarkDisplay3() != null && !data.getRemarkDisplay3().isEmpty()) {
                    remarks += data.getRemarkDisplay3() + "<br />";
                }
            }
        }

        return remarks;
    }

    public void setBankList(BankListResult bankListResult) {
        if (bankListResult != null &&
                bankListResult.isDataAvailable()) {
            // Builds a flat list in which placeholder, group headings and banks sit side by side;
            // only bank entries are created with the true flag and a URL.
            List<BankItem> bankItemList = new ArrayList<>();
            // Default
            bankItemList.add(new BankItem(getString(R.string.eservice_payment_bill_select_bank), false));

            if (bankListResult.getData().isBankGroupListAvailable()) {
                List<BankListResult.BankGroup> bankGroupList = bankListResult.getData().getBankGroupList();
                for (BankListResult.BankGroup bankGroup : bankGroupList) {
                    bankItemList.add(new BankItem(bankGroup.getGroupTitle(), false));
                    for (BankListResult.Bank bank : bankGroup.getBankList()) {
                        // Each bank follows its own group heading, so the list reads: placeholder,
                        // group, its banks, next group, and so on.
                        bankItemList.add(new BankItem(bank.getBankTitle(), true).setUrl(bank.getBankUrl()));
                    }
                }

                // The adapter is set only when groups exist; otherwise the spinner keeps any
                // earlier adapter or none.
                BankListAdapter adapter = new BankListAdapter(bankItemList);
                spBankPaymentType.setAdapter(adapter);
                spBankPaymentType.setSelection(0);
            }
        }
    }

    private void setCreditCardDropdown(CreditCardDropdownResult creditCardDropdownResult) {
        if (creditCardDropdownResult != null) {
            List<String> cardTypeDisplayList = new ArrayList<>();
            // The spinner shows each entry's display text; getCardType later sends the selected
            // text as the card type.
            if (creditCardDropdownResult.isDataListAvailable()) {
                for (CreditCardDropdownResult.Data creditCardDropDownData : creditCardDropdownResult.getDataList()) {
                    cardTypeDisplayList.add(creditCardDropDownData.getDropdownDisplay());
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.eservice_view_simple_spinner_item, cardTypeDisplayList);
                adapter.setDropDownViewResource(R.layout.eservice_view_spinner_dropdown_item);
                spCreditCardPaymentType.setAdapter(adapter);
                spCreditCardPaymentType.setSelection(0);
            }
        }
    }

    private void setCheckBillStatus(CheckBillStatusResult checkBillStatusResult) {
        // Asks for open bill balances only for a suspended number and only once; a restored state
        // that already holds the result skips the call.
        if (isSuspendStatus(checkBillStatusResult) && billOpenSignalResult == null) {
            // Raised before the request so the counter already includes the extra response when it
            // arrives.
            count++;
            PaymentSSBServiceManager.getInstance().getBillOpenSignal();
        }
    }

    /**
     * Always draws from the stored fields, so whichever handler calls it last sees every result
     * that has arrived so far.
     */
    private void checkAllInvoiceDone() {
        setInvoiceView(invoiceResult, checkBillStatusResult, billOpenSignalResult);
    }

    /**
     * Adds up the bill balance of each open entry; balances 100.5 and 20 give 120.5, and a null
     * result or list gives 0.
     */
    private float getTotalBillBalance(BillOpenSignalResult billOpenSignalResult) {
        float totalBillBalance = 0;
        if (billOpenSignalResult != null && billOpenSignalResult.getDataList() != null) {
            for (BillOpenSignalResult.Data data:billOpenSignalResult.getDataList()){
                float billBalance = Float.valueOf(data.getBillBalance());
                totalBillBalance+=billBalance;
            }
        }

        return totalBillBalance;
    }

    /**
     * True only when the summed balance is above zero, so entries that add up to 0 count as no
     * balance.
     */
    public boolean hasBillBalance(BillOpenSignalResult billOpenSignalResult) {
        return getTotalBillBalance(billOpenSignalResult)>0;
    }

    /**
     * Clears the detail containers first so that repeated calls from several handlers never stack
     * duplicate rows.
     */
    private void setInvoiceView(InvoiceResult invoiceResult, CheckBillStatusResult checkBillStatusResult, BillOpenSignalResult billOpenSignalResult) {
        // Default
        layout2gPaymentDetailContainer.removeAllViews();
        layout3gPaymentDetailContainer.removeAllViews();

        // Draws when invoice and bill status are both present and either the number is not
        // suspended or the open-balance result has also arrived.
        if ((invoiceResult != null && checkBillStatusResult != null && !isSuspendStatus(checkBillStatusResult)) ||
                (invoiceResult != null && checkBillStatusResult != null && isSuspendStatus(checkBillStatusResult) && billOpenSignalResult != null)) {
            boolean is2gPaymentAvailable = invoiceResult.is2gPaymentAvailable();
            boolean is3gPaymentAvailable = invoiceResult.is3gPaymentAvailable();

            // 2G only
            if (is2gPaymentAvailable && !is3gPaymentAvailable) {
                set2gPaymentAvailable(invoiceResult, billOpenSignalResult);
            }
            // 3G only
            else if (!is2gPaymentAvailable && is3gPaymentAvailable) {
                set3gPaymentAvailable(invoiceResult, billOpenSignalResult);
            }
            // 2G and 3G
            else if (is2gPaymentAvailable && is3gPaymentAvailable) {
                set2gAnd3gPaymentAvailable(invoiceResult, billOpenSignalResult);
            }
            // No payment available
            else if (!is2gPaymentAvailable && !is3gPaymentAvailable) {
                // With no 2G or 3G bill, a number that is not suspended gets a free-amount advance
                // payment, while a suspended one gets a fixed payment of its open balances.
                rbQrBarcodePayment.setVisibility(View.GONE);
                if (!isSuspendStatus(checkBillStatusResult)) {
                    setPaymentUnavailable();
                } else {
                    setPenaltyPaymentAvailable(billOpenSignalResult);
                }
            }

            // The suspend notice shows in every suspended case, and the 3G amount is locked so it
            // cannot be edited while suspended.
            if (isSuspendStatus(checkBillStatusResult)) {
                layoutSuspendStatusContainer.setVisibility(View.VISIBLE);
                if (is3gPaymentAvailable) {
                    et3gPaymentAmount.setEnabled(false);
                }
            }
        }
    }

    /**
     * With only a 2G bill the single section is shown under a plain title instead of radio
     * buttons, so is2gPayment is true without any selection.
     */
    private void set2gPaymentAvailable(InvoiceResult invoiceResult, BillOpenSignalResult billOpenSignalResult) {
        view2g3gDivider.setVisibility(View.GONE);

        rb2gPayment.setVisibility(View.GONE);
        rb3gPayment.setVisibility(View.GONE);

        tv2gPaymentTitle.setVisibility(View.VISIBLE);
        tv3gPaymentTitle.setVisibility(View.GONE);
        layout2gPaymentContainer.setVisibility(View.VISIBLE);
        layout3gPaymentContainer.setVisibility(View.GONE);
        layoutAdvancePaymentContainer.setVisibility(View.GONE);

        List<InvoiceResult.Data> dataList = invoiceResult.get2gDataList();
        // The field and summary show the invoice total plus any open balance; a 300 bill with a 50
        // balance gives 350.
        float totalPaymentAmount = invoiceResult.getTotalBillingAmount(dataList);
        float penaltyAmount = getTotalBillBalance(billOpenSignalResult);
        addPaymentDetailList(dataList, layout2gPaymentDetailContainer);
        // Added after the bill rows and before the summary row, so the balance line appears
        // between them.
        addInvoicePenaltyView(layout2gPaymentDetailContainer, billOpenSignalResult, true);
        addTotalPaymentAmount(totalPaymentAmount, penaltyAmount, layout2gPaymentDetailContainer, et2gPaymentAmount);
    }

    /**
     * Mirror of the 2G-only case for a 3G bill: the 3G section with a plain title, its rows, any
     * balance line and a summary.
     */
    private void set3gPaymentAvailable(InvoiceResult invoiceResult, BillOpenSignalResult billOpenSignalResult) {
        view2g3gDivider.setVisibility(View.GONE);

        rb2gPayment.setVisibility(View.GONE);
        rb3gPayment.setVisibility(View.GONE);

        tv2gPaymentTitle.setVisibility(View.GONE);
        tv3gPaymentTitle.setVisibility(View.VISIBLE);
        layout2gPaymentContainer.setVisibility(View.GONE);
        layout3gPaymentContainer.setVisibility(View.VISIBLE);
        layoutAdvancePaymentContainer.setVisibility(View.GONE);

        List<InvoiceResult.Data> dataList = invoiceResult.get3gDataList();
        float totalPaymentAmount = invoiceResult.getTotalBillingAmount(dataList);
        float penaltyAmount = getTotalBillBalance(billOpenSignalResult);
        addPaymentDetailList(dataList, layout3gPaymentDetailContainer);
        addInvoicePenaltyView(layout3gPaymentDetailContainer, billOpenSignalResult, true);
        addTotalPaymentAmount(totalPaymentAmount, penaltyAmount, layout3gPaymentDetailContainer, et3gPaymentAmount);
    }

    /**
     * With both bills, radio buttons pick the section to pay; is2gPayment and is3gPayment read
     * them later.
     */
    private void set2gAnd3gPaymentAvailable(InvoiceResult invoiceResult, BillOpenSignalResult billOpenSignalResult) {
        view2g3gDivider.setVisibility(View.VISIBLE);

        rb2gPayment.setVisibility(View.VISIBLE);
        rb3gPayment.setVisibility(View.VISIBLE);

        tv2gPaymentTitle.setVisibility(View.GONE);
        tv3gPaymentTitle.setVisibility(View.GONE);
        layout2gPaymentContainer.setVisibility(View.VISIBLE);
        layout3gPaymentContainer.setVisibility(View.VISIBLE);
        layoutAdvancePaymentContainer.setVisibility(View.GONE);

        // 2G
        List<InvoiceResult.Data> dataList = invoiceResult.get2gDataList();
        float totalPaymentAmount = invoiceResult.getTotalBillingAmount(dataList);
        // The open-balance sum is worked out once and added to both totals, so with a 2G bill of
        // 300, a 3G bill of 500 and a balance of 50 the fields show 350 and 550.
        float penaltyAmount = getTotalBillBalance(billOpenSignalResult);
        addPaymentDetailList(dataList, layout2gPaymentDetailContainer);
        addInvoicePenaltyView(layout2gPaymentDetailContainer, billOpenSignalResult, true);
        addTotalPaymentAmount(totalPaymentAmount, penaltyAmount, layout2gPaymentDetailContainer, et2gPaymentAmount);

        // 3G
        dataList = invoiceResult.get3gDataList();
        totalPaymentAmount = invoiceResult.getTotalBillingAmount(dataList);
        addPaymentDetailList(dataList, layout3gPaymentDetailContainer);
        addInvoicePenaltyView(layout3gPaymentDetailContainer, billOpenSignalResult , true);
        addTotalPaymentAmount(totalPaymentAmount, penaltyAmount, layout3gPaymentDetailContainer, et3gPaymentAmount);

        // Checks 2G by default so getPaymentAmount and getInvoiceType have a section even if the
        // user never taps a radio button.
        rb2gPayment.setChecked(true);
    }

    /**
     * Leaves only the advance-payment field visible; getPaymentAmount reads it when neither 2G nor
     * 3G applies.
     */
    private void setPaymentUnavailable() {
        layoutAdvancePaymentContainer.setVisibility(View.VISIBLE);

        view2g3gDivider.setVisibility(View.GONE);

        rb2gPayment.setVisibility(View.GONE);
        rb3gPayment.setVisibility(View.GONE);

        tv2gPaymentTitle.setVisibility(View.GONE);
        tv3gPaymentTitle.setVisibility(View.GONE);
        layout2gPaymentContainer.setVisibility(View.GONE);
        layout3gPaymentContainer.setVisibility(View.GONE);

        // Prefilled with zero, so confirming without typing fails the amount check in
        // confirmBillPayment.
        etAdvancePaymentAmount.setText("0.00");
    }

    /**
     * Reuses the 3G section to show only the open balances, with no bill rows or summary, and
     * getPaymentAmount reads this field through isSuspendWithoutPaymentBill.
     */
    private void setPenaltyPaymentAvailable(BillOpenSignalResult billOpenSignalResult) {
        view2g3gDivider.setVisibility(View.GONE);

        rb2gPayment.setVisibility(View.GONE);
        rb3gPayment.setVisibility(View.GONE);

        tv2gPaymentTitle.setVisibility(View.GONE);
        tv3gPaymentTitle.setVisibility(View.VISIBLE);
        layout2gPaymentContainer.setVisibility(View.GONE);
        layout3gPaymentContainer.setVisibility(View.VISIBLE);
        layoutAdvancePaymentContainer.setVisibility(View.GONE);

        float penaltyAmount = getTotalBillBalance(billOpenSignalResult);
        // The amount is fixed to the total open balance and locked.
        et3gPaymentAmount.setText(getTotalBillingAmount(penaltyAmount));
        et3gPaymentAmount.setEnabled(false);

        // The false flag selects the text for a balance with no accompanying bill.
        addInvoicePenaltyView(layout3gPaymentDetailContainer, billOpenSignalResult, false);
    }

    /**
     * Case-insensitive substring test, so a status such as "Suspended" or "SUSPEND_OUT" counts as
     * suspended.
     */
    private boolean isSuspendStatus(CheckBillStatusResult checkBillStatusResult){
        return checkBillStatusResult != null &&
                checkBillStatusResult.getPaymentStatus().toUpperCase().contains("SUSPEND");
    }

    /**
     * Sorts the list in place by period start, then adds one row for each entry, earliest period
     * first.
     */
    private void addPaymentDetailList(List<InvoiceResult.Data> invoiceDataList,
                                      ViewGroup parentView) {
        sortPaymentDetailList(invoiceDataList);

        for (InvoiceResult.Data invoiceData : invoiceDataList) {
            addInvoiceDataView(parentView, invoiceData);
        }
    }

    /**
     * Turns a day-first date into a year-first string so plain string order follows time. Text
     * that cannot be parsed gives an empty string.
     */
    private String changeDateFormat(String oldDate){
        String newDate="";
        try
        {
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            Date d = sdf.parse(oldDate);
            // Reuses the same formatter with a year-first pattern for output; the trailing slash
            // does not change the order.
            sdf.applyPattern("yyyy/MM/dd/");
            newDate = sdf.format(d);

        }
        catch (ParseException ignore){}
        return newDate;
    }

    private void sortPaymentDetailList(List<InvoiceResult.Data> invoiceDataList){
        // Compares the year-first forms, because comparing the raw day-first strings would order
        // by day of month; entries whose dates cannot be parsed map to an empty string and sort
        // first.
        Collections.sort(invoiceDataList, new Comparator<InvoiceResult.Data>() {
            @Override
            public int compare(InvoiceResult.Data o1, InvoiceResult.Data o2) {
                return changeDateFormat(o1.getPeriodFrom()).compareTo(changeDateFormat(o2.getPeriodFrom()));
            }
        });
    }

    /**
     * Adds the open balance to the bill total, formats it once, and puts the same text in both the
     * summary row and the editable amount field.
     */
    private void addTotalPaymentAmount(float totalPaymentAmount, float penaltyAmount, ViewGroup parentView, EditText etPaymentAmount) {
        String totalBillingAmount = getTotalBillingAmount(totalPaymentAmount + penaltyAmount);
        addInvoiceSummaryView(parentView, totalBillingAmount);
        etPaymentAmount.setText(totalBillingAmount);
    }

    /**
     * All amounts shown on this screen go through NumberUtil, so the amount check in
     * confirmBillPayment strips commas before parsing the text.
     */
    private static String getTotalBillingAmount(float totalPaymentAmount) {
        return NumberUtil.getInstance().format(totalPaymentAmount);
    }

    private void addInvoiceDataView(ViewGroup parentView, InvoiceResult.Data invoiceData) {
        // Inflated with attachToRoot false so the row gets the parent's layout params, then added
        // to the parent at the end.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.eservice_view_payment_bill_item, parentView, false);
        TextView tvBillingCycle = view.findViewById(R.id.eservice_tv_billing_cycle);
        TextView tvPaymentDueDate = view.findViewById(R.id.eservice_tv_payment_due_date);
        TextView tvYourBalance = view.findViewById(R.id.eservice_tv_your_balance);

        // The billing cycle is shown as the period start and end joined by a dash.
        tvBillingCycle.setText(invoiceData.getPeriodFrom() + "-" + invoiceData.getPeriodTo());
        tvPaymentDueDate.setText(invoiceData.getPaymentDueDate());
        tvYourBalance.setText(NumberUtil.getInstance().format(invoiceData.getOutstandingBalance()));

        parentView.addView(view);
    }

    private void addInvoiceSummaryView(ViewGroup parentView, String totalBillingAmount) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.eservice_view_payment_bill_summary, parentView, false);
        TextView tvTotalPaymentAmount = view.findViewById(R.id.eservice_tv_payment_bill_total_payment_amount);
        tvTotalPaymentAmount.setText(totalBillingAmount);

        parentView.addView(view);
    }

    /**
     * Without an open-balance result nothing is added; with one, a zero or negative sum adds the
     * empty-balance row instead of the amount row.
     */
    private void addInvoicePenaltyView(ViewGroup parentView, BillOpenSignalResult billOpenSignalResult, boolean isInvoiceAvailble){
        if(billOpenSignalResult != null) {
            if (hasBillBalance(billOpenSignalResult)){
                addSuspendBillBalanceAmountView(parentView, billOpenSignalResult, isInvoiceAvailble);
            } else {
                addEmptySuspendBillBalanceAmountView(parentView);
            }
        }
    }

    /**
     * Shows the summed open balance, and a description that depends on whether a bill is paid
     * along with it.
     */
    private void addSuspendBillBalanceAmountView(ViewGroup parentView, BillOpenSignalResult billOpenSignalResult, boolean isInvoiceAvailble) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.eservice_view_payment_bill_penalty, parentView, false);
        TextView tvTotalPenaltyAmount = view.findViewById(R.id.eservice_tv_payment_bill_total_penalty_amount);
        TextView tvPenaltyDescription = view.findViewById(R.id.eservice_tv_payment_bill_penalty_description);

        float penaltyAmount = getTotalBillBalance(billOpenSignalResult);
        tvTotalPenaltyAmount.setText(getTotalBillingAmount(penaltyAmount));

        if(isInvoiceAvailble) {
            tvPenaltyDescription.setText(R.string.pay_bill_penalty_need_additional_label);
        }else{
            tvPenaltyDescription.setText(R.string.pay_bill_penalty_no_additional_label);
        }

        parentView.addView(view);
    }


    /**
     * Placeholder row used when an open-balance result exists but its sum is not above zero.
     */
    private void addEmptySuspendBillBalanceAmountView(ViewGroup parentView) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.eservice_view_payment_bill_penalty_empty, parentView, false);

        parentView.addView(view);
    }

    /**
     * Get other mobile number from input arguments. <br/>
     * Method getArguments() is null if user choose my phone.
     */
    private void getOtherMobileNumber() {
        if (getArguments() != null) {
            // Defaults to null when the key is absent, which leads to the own-number flow.
            otherMobileNumber = getArguments().getString(KEY_OTHER_MOBILE_NUMBER, null);
        }
        checkOtherMobileNumber();
    }

    /**
     * Is other mobile number flag.
     */
    private void checkOtherMobileNumber() {
        // True only for a non-null, non-empty number.
        isOtherMobileNumber = (otherMobileNumber != null && !otherMobileNumber.isEmpty());
    }

    /**
     * Restore data from savedInstanceState and is other mobile number flag.
     *
     * @param savedInstanceState state bundle
     */
    public void restoreInstanceState(Bundle savedInstanceState) {
        // Each result is unwrapped from its Parceler wrapper under the same key used in
        // onSaveInstanceState.
        creditCardDropdownResult = Parcels.unwrap(savedInstanceState.getParcelable(KEY_PAYMENT_CREDIT_CARD_DROPDOWN));
        bankListResult = Parcels.unwrap(savedInstanceState.getParcelable(KEY_PAYMENT_BANK_LIST_RESULT));
        checkBillStatusResult = Parcels.unwrap(savedInstanceState.getParcelable(KEY_PAYMENT_CHECK_BILL_STATUS_RESULT));
        billOpenSignalResult = Parcels.unwrap(savedInstanceState.getParcelable(KEY_PAYMENT_BILL_OPEN_SIGNAL_RESULT));
        discountStatusResult = Parcels.unwrap(savedInstanceState.getParcelable(KEY_PAYMENT_DISCOUNT_STATUS));
        invoiceResult = Parcels.unwrap(savedInstanceState.getParcelable(KEY_PAYMENT_INVOICE));
        paymentRemarkResult = Parcels.unwrap(savedInstanceState.getParcelable(KEY_PAYMENT_REMARK_RESULT));

        // A number from the arguments takes precedence; the saved number is used only when the
        // arguments give none.
        if (otherMobileNumber == null || otherMobileNumber.isEmpty()) {
            otherMobileNumber = savedInstanceState.getString(KEY_OTHER_MOBILE_NUMBER);
        }
        checkOtherMobileNumber();
    }

    /**
     * Restore data view.
     */
    public void restoreView() {
        // Redraws in the same order as the live flow: dropdowns, then the bill status that may
        // request open balances, then the invoice area and the remark.
        setCreditCardDropdown(creditCardDropdownResult);
        setBankList(bankListResult);
        setCheckBillStatus(checkBillStatusResult);
        setInvoiceView(invoiceResult, checkBillStatusResult, billOpenSignalResult);
        setPaymentRemark(paymentRemarkResult);
        // Raises the counter just so the next call brings it back down; when no open-balance
        // request was started the counter reaches zero and the content is shown at once.
        count++;
        checkAllServiceDone();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves every result next to the target number so the screen can be rebuilt without new
        // requests.
        outState.putParcelable(KEY_PAYMENT_CREDIT_CARD_DROPDOWN, Parcels.wrap(creditCardDropdownResult));
        outState.putParcelable(KEY_PAYMENT_BANK_LIST_RESULT, Parcels.wrap(bankListResult));
        outState.putParcelable(KEY_PAYMENT_CHECK_BILL_STATUS_RESULT, Parcels.wrap(checkBillStatusResult));
        outState.putParcelable(KEY_PAYMENT_BILL_OPEN_SIGNAL_RESULT, Parcels.wrap(billOpenSignalResult));
        outState.putParcelable(KEY_PAYMENT_DISCOUNT_STATUS, Parcels.wrap(discountStatusResult));
        outState.putParcelable(KEY_PAYMENT_INVOICE, Parcels.wrap(invoiceResult));
        outState.putParcelable(KEY_PAYMENT_REMARK_RESULT, Parcels.wrap(paymentRemarkResult));
        outState.putString(KEY_OTHER_MOBILE_NUMBER, otherMobileNumber);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the stored fields, so every listener set in
        // initDefaultView must have a branch here.
        if (v == btnCancelBillPayment) {
            getActivity().onBackPressed();
        } else if (v == btnConfirmBillPayment) {
            confirmBillPayment();
        } else if (v == etAdvancePaymentAmount || v == et2gPaymentAmount || v == et3gPaymentAmount) {
            clearEditText(v);
        } else if (v == btnPaymentOtherMobileNumber) {
            openOtherMobileNumberPaymentBill();
        }
    }

    /**
     * The content is shown only at exactly zero; extra or missing responses leave the loading view
     * up or skip zero.
     */
    public void checkAllServiceDone() {
        count--;
        if (count == 0) {
            activityListener.dismissDialog();
            activityListener.showContentView();
        }
    }

    private void openOtherMobileNumberPaymentBill() {
        // Opens the other-number entry screen through the host's fragment switch.
        activityListener.onChangeFragment(PaymentBillSSBOtherFragment.newInstance());
    }

    private void confirmBillPayment() {
        // Position 0 of the bank spinner is the placeholder added in setBankList; the card
        // spinner's position 0 is refused the same way.
        int cardTypePosition = spCreditCardPaymentType.getSelectedItemPosition();
        int bankTypePosition = spBankPaymentType.getSelectedItemPosition();

        // Because && binds tighter than ||, this is true when credit card is checked with position
        // 0, bank is checked with position 0, or no method is checked at all.
        if ((rbCreditCardPayment.isChecked() && cardTypePosition == 0)
                || (rbBankPayment.isChecked() && bankTypePosition == 0)
                || !rbCreditCardPayment.isChecked()
                && !rbDebitCardPayment.isChecked()
                && !rbBankPayment.isChecked()
                && !rbQrBarcodePayment.isChecked()) {
            // Payment method, credit card type or bank is not selected. Show error message and can not continue to next step.
            activityListener.showAlertDialog(getString(R.string.pay_bill_err_credit_type));
        }
        else {
            //Check condition
            String paymentAmount = getPaymentAmount();
            try {
                // Commas from formatting are removed before parsing, so "1,234.50" reads as
                // 1234.5; an empty, zero or negative amount is refused.
                if (paymentAmount.isEmpty()||(Double.parseDouble(paymentAmount.replace(",", "")) <= 0)) {
                    // Empty or not more than 0. Show error message and can not continue to next step.
                    activityListener.showAlertDialog(getString(R.string.pay_bill_err_amount));
                    return;
                }
                // Caps one payment at 50000: "50,000.00" passes and "50,000.01" is refused.
                if (Float.parseFloat(paymentAmount.replace(",", "")) > 50000f){
                    // Not more than 50,000. Show error message and can not continue to next step.
                    activityListener.showAlertDialog(getString(R.string.pay_bill_err_maximum_money));
                    return;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                activityListener.showAlertDialog(getString(R.string.pay_bill_err_amount));
                return;
            }

            // Reached only after the method and amount checks pass.
            checkDialogPopUpMessage();
        }
    }

    private String getPaymentAmount() {
        String paymentAmount;
        // Picks the field that belongs to the section on screen: 2G, then 3G or the suspended
        // balance-only case (both use the 3G field), else the advance field.
        if (is2gPayment()) {
            paymentAmount = et2gPaymentAmount.getText().toString().trim();
        }
        else if (is3gPayment() || isSuspendWithoutPaymentBill()) {
            paymentAmount = et3gPaymentAmount.getText().toString().trim();
        }
        else {
            paymentAmount = etAdvancePaymentAmount.getText().toString().trim();
        }
        return paymentAmount;
    }

    /**
     * True for a suspended number with neither 2G nor 3G bill, the case drawn by
     * setPenaltyPaymentAvailable.
     */
    private boolean isSuspendWithoutPaymentBill(){
        final boolean is2gPaymentAvailable = invoiceResult.is2gPaymentAvailable();
        final boolean is3gPaymentAvailable = invoiceResult.is3gPaymentAvailable();

        return isSuspendStatus(checkBillStatusResult) &&
                !is2gPaymentAvailable && !is3gPaymentAvailable;
    }

    private void checkDialogPopUpMessage(){
        // When the discount status asks for a popup, payment continues from the dialog callback
        // for whichever button is pressed; otherwise it continues at once.
        if (discountStatusResult != null &&
                discountStatusResult.isDataAvailable() &&
                discountStatusResult.getData().isShowDiscountPopup()) {
            activityListener.showAlertDialog(discountStatusResult.getData().getPopupMessage(), new AlertDialogFragment.OnDialogClickListener() {
                @Override
                public void onDialogClick(AlertDialogFragment dialog, int which) {
                    confirmPayment();
                }
            });
        }
        else {
            confirmPayment();
        }
    }

    private void confirmPayment() {
        // Both card methods go to the confirm screen; getCardType tells them apart.
        if (rbCreditCardPayment.isChecked() || rbDebitCardPayment.isChecked()) {
            String paymentAmount = getPaymentAmount();
            openPaymentConfirm(paymentAmount);
        }
        else if (rbBankPayment.isChecked()) {
            int position = spBankPaymentType.getSelectedItemPosition();
            // The selected BankItem gives the URL of the bank's site; the placeholder cannot reach
            // this point because confirmBillPayment refuses position 0.
            BankItem bankItem = (BankItem) spBankPaymentType.getAdapter().getItem(position);
            goToBankWebsite(bankItem.getUrl());
        }
        else if (rbQrBarcodePayment.isChecked()) {
            // The QR path builds its parameters from the invoice rather than from the amount
            // field.
            openQrBarcodeGenerator(invoiceResult);
        }
    }

    private void openPaymentConfirm(String paymentAmount) {
        // The amount goes on as typed, commas included; card type, invoice type and target number
        // are worked out from the current selections.
        final PaymentActionIPayParam iPayParam = new PaymentActionIPayParam()
                .setAmount(paymentAmount)
                .setCardType(getCardType())
                .setInvoiceType(getInvoiceType())
                .setPayTo(getPaymentMobileNumber());
        goToConfirmBillPayment(iPayParam);
    }

    /**
     * Sends the amount, target number and invoice type to the Amex payment screen.
     */
    private void openAmexPayment(String paymentAmount) {
        goToAmexPayment(paymentAmount, getPaymentMobileNumber(), getInvoiceType());
    }

    private String getPaymentMobileNumber(){
        // Uses the entered other number when set, otherwise the signed-in number from Mobile.
        return isOtherMobileNumber ? otherMobileNumber : Mobile.getMobileNumber();
    }

    private String getCardType(){
        // Debit sends "DEBIT"; credit sends the text of the selected dropdown entry; any other
        // method gives null.
        return rbDebitCardPayment.isChecked()
                ? "DEBIT"
                : rbCreditCardPayment.isChecked() ? spCreditCardPaymentType.getSelectedItem().toString() : null;
    }

    private String getInvoiceType(){
        // Null when neither 2G nor 3G applies, as in the advance and balance-only cases.
        return is2gPayment() ? "2G" : is3gPayment() ? "3G" : null;
    }

    private boolean is2gPayment(){
        // True when only the 2G bill exists, or when both exist and the 2G radio button is
        // checked.
        return (invoiceResult.is2gPaymentAvailable() && !invoiceResult.is3gPaymentAvailable()) ||
                (invoiceResult.is2gPaymentAvailable() && invoiceResult.is3gPaymentAvailable() && rb2gPayment.isChecked());
    }

    private boolean is3gPayment(){
        // True when only the 3G bill exists, or when both exist and the 3G radio button is
        // checked.
        return (!invoiceResult.is2gPaymentAvailable() && invoiceResult.is3gPaymentAvailable()) ||
                (invoiceResult.is2gPaymentAvailable() && invoiceResult.is3gPaymentAvailable() && rb3gPayment.isChecked());
    }

    private void goToBankWebsite(String url) {
        // Hands the URL to any app that handles ACTION_VIEW, usually a browser.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private String getQrBarcodeTaxNumber() {
        // Gives the tax number constant for the invoice type chosen; null when neither applies.
        return is2gPayment() ? "0107535000265" : is3gPayment() ? "0105548115897" : null;
    }

    private String getQrBarcodeBillingAccountNumber(InvoiceResult invoiceResult) {
        // The account number comes from the first entry of the chosen list; null when the list is
        // empty or no invoice type applies.
        if (is2gPayment()) {
            List<InvoiceResult.Data> dataList = invoiceResult.get2gDataList();
            if (dataList != null && dataList.size() > 0) {
                return dataList.get(0).getBillingAccountNumber();
            }
        }
        else if (is3gPayment()) {
            List<InvoiceResult.Data> dataList = invoiceResult.get3gDataList();
            if (dataList != null && dataList.size() > 0) {
                return dataList.get(0).getBillingAccountNumber();
            }
        }

        return null;
    }

    private String getQrBarcodePaymentAmount(InvoiceResult invoiceResult) {
        if (is2gPayment()) {
            // The QR amount is the bill total alone, formatted like the other amounts; it does not
            // read the amount field or add open balances.
            float billingAmount = invoiceResult.getTotalBillingAmount(invoiceResult.get2gDataList());
            return getTotalBillingAmount(billingAmount);
        }
        else if (is3gPayment()) {
            float billingAmount = invoiceResult.getTotalBillingAmount(invoiceResult.get3gDataList());
            return getTotalBillingAmount(billingAmount);
        }
        else {
            return null;
        }
    }

    private void openQrBarcodeGenerator(InvoiceResult invoiceResult) {
        // Does nothing when no invoice result has been received.
        if (invoiceResult != null) {
            QrBarcodeParams qrBarcodeParams = new QrBarcodeParams()
                    .setMobileNumber(getPaymentMobileNumber())
                    .setTaxNumber(getQrBarcodeTaxNumber())
                    .setBillingAccountNumber(getQrBarcodeBillingAccountNumber(invoiceResult))
                    .setAmount(getQrBarcodePaymentAmount(invoiceResult));
            goToQrBarcodeGenerator(qrBarcodeParams);
        }
    }

    // The billing account number is the last "|"-separated part of the invoice number
    private String getBillingAccountNumber(String invoiceNumber){
        // split takes a regular expression, so the bar is escaped; "A|B" gives "B", and text made
        // only of bars splits into no parts and gives null.
        String[] invoice= invoiceNumber.split("\\|");
        return invoice.length >0 ? invoice[invoice.length-1] : null;
    }

    private void goToQrBarcodeGenerator(QrBarcodeParams qrBarcodeParams) {
        // Passes the built parameters to the QR/barcode fragment through the host.
        activityListener.onChangeFragment(PaymentBillQrBarcodeFragment.newInstance(qrBarcodeParams));
    }

    private void goToConfirmBillPayment(PaymentActionIPayParam paymentActionIPayParam) {
        // The confirm screen also gets the other-number flag, since the target number is already
        // inside the parameters.
        activityListener.onChangeFragment(PaymentBillSSBConfirmFragment.newInstance(paymentActionIPayParam, isOtherMobileNumber));
    }

    private void goToAmexPayment(String paymentAmount, String mobileNumber, String invoiceType) {
        activityListener.onChangeFragment(PaymentBillSSBAmexFragment.newInstance(paymentAmount, mobileNumber, invoiceType));
    }

    /**
     * onClick passes only the three amount fields here, which is what makes the EditText cast
     * hold.
     */
    private void clearEditText(View v) {
        ((EditText) v).setText("");
    }

    /**
     * Shows or hides the card-type spinner that goes with the credit-card option.
     */
    private void setCreditCardPaymentDescriptionVisibility(int visibility) {
        spCreditCardPaymentType.setVisibility(visibility);
    }

    /**
     * Shows or hides the bank spinner that goes with the bank option.
     */
    private void setBankPaymentDescriptionVisibility(int visibility) {
        spBankPaymentType.setVisibility(visibility);
    }

    /**
     * Shows or hides the description that goes with the QR/barcode option.
     */
    private void setQrBarcodePaymentDescriptionVisibility(int visibility) {
        tvQrBarcodeDescription.setVisibility(visibility);
    }

    @Override
    public void onCheckedChanged(ChangePackageRadioGroup group, @IdRes int checkedId) {
        // Compares against the id reported by each ChangePackageRadioButton, so exactly one extra
        // control is shown for credit, bank or QR, and none for debit.
        if (checkedId == rbCreditCardPayment.getRadioButtonId()) {
            setCreditCardPaymentDescriptionVisibility(View.VISIBLE);
            setBankPaymentDescriptionVisibility(View.GONE);
            setQrBarcodePaymentDescriptionVisibility(View.GONE);
        }
        else if (checkedId == rbDebitCardPayment.getRadioButtonId()) {
            setCreditCardPaymentDescriptionVisibility(View.GONE);
            setBankPaymentDescriptionVisibility(View.GONE);
            setQrBarcodePaymentDescriptionVisibility(View.GONE);
        }
        else if (checkedId == rbBankPayment.getRadioButtonId()) {
            setCreditCardPaymentDescriptionVisibility(View.GONE);
            setBankPaymentDescriptionVisibility(View.VISIBLE);
            setQrBarcodePaymentDescriptionVisibility(View.GONE);
        }
        else if (checkedId == rbQrBarcodePayment.getRadioButtonId()) {
            setCreditCardPaymentDescriptionVisibility(View.GONE);
            setBankPaymentDescriptionVisibility(View.GONE);
            setQrBarcodePaymentDescriptionVisibility(View.VISIBLE);
        }
    }
}
