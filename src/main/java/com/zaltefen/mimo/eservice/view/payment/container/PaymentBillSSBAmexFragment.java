/*
 * Collects card details for paying a bill, checks them locally and submits them as a
 * PaymentActionAmexParam through PaymentSSBServiceManager. The amount, mobile number and invoice
 * type come in through newInstance arguments and are carried across recreation in the saved-state
 * bundle under the same keys. Replies arrive on the Otto bus, which the fragment joins in
 * onCreateView and leaves in onDestroyView. Each handler dismisses the loading dialog and reports
 * through the hosting activity, which must implement OnActivityListener.
 */
package com.zaltefen.mimo.eservice.view.payment.container;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.zaltefen.mimo.eservice.R;
import com.zaltefen.mimo.eservice.network.payment.container.PaymentSSBServiceManager;
import com.zaltefen.mimo.eservice.network.payment.container.model.PaymentActionAmexParam;
import com.zaltefen.mimo.eservice.network.payment.container.model.PaymentActionAmexResult;
import com.zaltefen.mimo.eservice.util.NLog;
import com.zaltefen.mimo.eservice.view.OnActivityListener;
import com.cylatra.lib.allforone.bus.AISBusProvider;
import com.cylatra.lib.allforone.common.AISFragment;
import com.cylatra.lib.allforone.constant.Contextor;
import com.cylatra.lib.allforone.network.model.NetworkErrorEvent;
import com.cylatra.lib.allforone.network.model.NetworkUnavailableEvent;
import com.cylatra.lib.allforone.network.model.ServiceUnavailableEvent;
import com.cylatra.lib.allforone.network.model.SessionTimeoutEvent;
import com.cylatra.lib.allforone.util.AISLanguage;
import com.cylatra.lib.allforone.widget.AlertDialogFragment;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class PaymentBillSSBAmexFragment extends AISFragment implements View.OnClickListener {

    private static final String TAG = PaymentBillSSBAmexFragment.class.getSimpleName();
    private static final String KEY_PAYMENT_AMOUNT = "key_payment_amount";
    private static final String KEY_PAYMENT_MOBILE_NUMBER = "key_payment_mobile_number";
    private static final String KEY_PAYMENT_INVOICE_TYPE = "key_payment_invoice_type";
    private EditText etCardNumber;
    private EditText etCidNumber;
    private Spinner spnExpireMonth;
    private Spinner spnExpireYear;
    private EditText etCardHolderName;
    private TextView tvAmexDescription;
    private Button btnCancel;
    private Button btnOk;

    private String paymentAmount;
    private String paymentMobileNumber;
    private String paymentInvoiceType;

    private OnActivityListener activityListener;

    public static PaymentBillSSBAmexFragment newInstance(String paymentAmount, String mobileNumber, String invoiceType){
        PaymentBillSSBAmexFragment fragment = new PaymentBillSSBAmexFragment();
        // The arguments go into the fragment's Bundle so the framework keeps them when it
        // recreates the fragment; restoreArguments reads them back.
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PAYMENT_AMOUNT, paymentAmount);
        bundle.putString(KEY_PAYMENT_MOBILE_NUMBER, mobileNumber);
        bundle.putString(KEY_PAYMENT_INVOICE_TYPE, invoiceType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NLog.i(TAG,"Created");
        super.onCreate(savedInstanceState);
        // The host activity is cast to OnActivityListener here, so attaching this fragment to any
        // other activity throws ClassCastException at creation.
        activityListener = (OnActivityListener) getActivity();

        // On first creation the payment fields come from the newInstance arguments. After
        // recreation they come from the bundle written by onSaveInstanceState, which uses the same
        // three keys.
        if(savedInstanceState == null){
            restoreArguments();
        }else {
            restoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Otto throws IllegalArgumentException when asked to unregister an object that is not
            // registered, so a view destroyed without a matching registration is tolerated here.
            AISBusProvider.getBusProvider().unregister(this);
        }catch (IllegalArgumentException e){
            e.printStackTrace();
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registering here and unregistering in onDestroyView means bus results are delivered only
        // while the view and the fields set in onViewCreated exist.
        AISBusProvider.getBusProvider().register(this);
        return inflater.inflate(R.layout.eservice_fragment_payment_bill_amex,container,false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        etCardNumber = (EditText) view.findViewById(R.id.eservice_et_payment_bill_amex_card_number);
        etCidNumber = (EditText) view.findViewById(R.id.eservice_et_payment_bill_amex_cid_number);
        spnExpireMonth = (Spinner) view.findViewById(R.id.eservice_spn_payment_bill_amex_expire_month);
        spnExpireYear = (Spinner) view.findViewById(R.id.eservice_spn_payment_bill_amex_expire_year);
        etCardHolderName = (EditText) view.findViewById(R.id.eservice_et_payment_bill_amex_card_holder_name);
        tvAmexDescription = (TextView) view.findViewById(R.id.eservice_et_payment_bill_amex_description);
        btnCancel = (Button) view.findViewById(R.id.eservice_btn_payment_amex_cancel);
        btnOk = (Button) view.findViewById(R.id.eservice_btn_payment_amex_ok);
        // This call comes after every view lookup above, because it wires listeners and adapters
        // onto those fields.
        initDefaultView();
    }

    public void restoreArguments(){
        paymentAmount = getArguments().getString(KEY_PAYMENT_AMOUNT);
        paymentMobileNumber = getArguments().getString(KEY_PAYMENT_MOBILE_NUMBER);
        paymentInvoiceType = getArguments().getString(KEY_PAYMENT_INVOICE_TYPE);
    }

    public void restoreInstanceState(Bundle savedInstanceState){
        paymentAmount = savedInstanceState.getString(KEY_PAYMENT_AMOUNT);
        paymentMobileNumber = savedInstanceState.getString(KEY_PAYMENT_MOBILE_NUMBER);
        paymentInvoiceType = savedInstanceState.getString(KEY_PAYMENT_INVOICE_TYPE);
    }

    private void initDefaultView(){
        activityListener.setTitle(R.string.sub_menu_pay1);
        activityListener.setTitleIconResource(R.drawable.eservice_title_icon_payment);
        activityListener.hideTermConditionBar();
        activityListener.showContentView();
        btnCancel.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        spnExpireMonth.setAdapter(getAdapter(getMonthList()));
        spnExpireYear.setAdapter(getAdapter(getYearList()));
        // Both spinners start at index 0. In the year list that entry is blank, so the expiry
        // check in onConfirmPayment fails until the user picks a year.
        spnExpireMonth.setSelection(0);
        spnExpireYear.setSelection(0);
        tvAmexDescription.setText(Html.fromHtml(getString(R.string.eservice_payment_bill_amex_description)));
    }

    public static List<String> getMonthList(){
        // Reads the month labels through the context that Contextor holds, so this static helper
        // works without a fragment instance.
        return Arrays.asList(Contextor.getInstance().getContext().getResources().getStringArray(R.array.pay_bill_month_array));
    }

    public static List<String> getYearList(){
        // Builds seven entries: a blank first entry, then the current year and the five years
        // after it, each cut to its last two digits, so a year ending in 31 becomes "31".
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        List<String> yearList = new ArrayList<>();
        yearList.add("");
        String thisYear;
        for(int i=0;i<6;i++){
            thisYear = String.valueOf(currentYear + i);
            yearList.add(thisYear.substring(thisYear.length()-2));
        }
        return yearList;
    }

    private ArrayAdapter<String> getAdapter(List<String> stringList){
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.eservice_view_simple_spinner_item, stringList);
        // The closed spinner and its dropdown use separate row layouts.
        adapter.setDropDownViewResource(R.layout.eservice_view_spinner_dropdown_item);
        return adapter;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones read in restoreInstanceState, or a recreated fragment
        // loses the payment target and amount.
        outState.putString(KEY_PAYMENT_AMOUNT, paymentAmount);
        outState.putString(KEY_PAYMENT_MOBILE_NUMBER, paymentMobileNumber);
        outState.putString(KEY_PAYMENT_INVOICE_TYPE, paymentInvoiceType);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View v) {
        // Buttons are matched by identity against the fields set in onViewCreated.
        if(v == btnCancel){
            getActivity().onBackPressed();
        }else if(v== btnOk){
            onConfirmPayment();
        }
    }

    @Subscribe
    public void onPaymentActionAmexResult(PaymentActionAmexResult paymentActionAmexResult){
        activityListener.dismissDialog();
        // Success is decided by matching the result description against "Success", ignoring case.
        // Only then does confirming the alert leave for the profile screen; otherwise the server's
        // description is shown and the form stays open.
        if(paymentActionAmexResult.getResultDescription().equalsIgnoreCase("Success")){
            activityListener.showAlertDialog(R.string.eservice_payment_bill_amex_payment_success, new AlertDialogFragment.OnDialogClickListener() {
                @Override
                public void onDialogClick(AlertDialogFragment dialog, int which) {
                    activityListener.goToMyProfile();
                }
            });
        }else {
            activityListener.showAlertDialog(paymentActionAmexResult.getResultDescription());
        }
    }

    @Subscribe
    public void onServiceUnavailable(ServiceUnavailableEvent event){
        activityListener.dismissDialog();
        // A failure of the payment call itself leaves the user on the form after a plain alert.
        // Any other unavailable service sends the user to the profile screen once the alert is
        // confirmed.
        if("payment_action_amex".equals(event.getServiceName())) {
            activityListener.showAlertDialog(R.string.error_server_unavailable);
        }else {
            activityListener.showAlertDialog(R.string.error_server_unavailable,
                    new AlertDialogFragment.OnDialogClickListener() {
                        @Override
                        public void onDialogClick(AlertDialogFragment dialog, int which) {
                            activityListener.goToMyProfile();
                        }
                    });
        }
    }

    @Subscribe
    public void onNetworkUnavailable(NetworkUnavailableEvent event){
        activityListener.dismissDialog();
        activityListener.showAlertDialog(R.string.error_no_internet_connection, new AlertDialogFragment.OnDialogClickListener() {
            @Override
            public void onDialogClick(AlertDialogFragment dialog, int which) {
                activityListener.goToMyProfile();
            }
        });
    }

    @Subscribe
    public void onNetworkError(NetworkErrorEvent event){
        activityListener.dismissDialog();
        // The error text is localized by passing the current app language to the event.
        activityListener.showAlertDialog(event.getMessage(AISLanguage.getInstance().getCurrentLanguage())
                ,new AlertDialogFragment.OnDialogClickListener() {
            @Override
            public void onDialogClick(AlertDialogFragment dialog, int which) {
                activityListener.goToMyProfile();
            }
        });
    }

    @Subscribe
    public void onSessionTimeOut(SessionTimeoutEvent event){
        activityListener.dismissDialog();
        // Session expiry is handled wholly by the activity, with no alert from this fragment.
        activityListener.showSessionTimeout();
    }

    public void onConfirmPayment(){
        activityListener.showLoadingProgress();
        String cardHolderName = etCardHolderName.getText().toString();
        String cardNumber = etCardNumber.getText().toString();
        String cidNumber = etCidNumber.getText().toString();
        String expireMonth = spnExpireMonth.getSelectedItem().toString();
        // getSelectedItem returns the adapter's string, so the blank year placeholder arrives here
        // as an empty string.
        String expireYear = spnExpireYear.getSelectedItem().toString();
        // Checks run in order and stop at the first failure: the card number must be exactly 15
        // characters, the CID exactly 4, both expiry selections non-blank, and the holder name
        // non-empty.
        if(cardNumber.length() != 15){
            activityListener.showAlertDialog(R.string.eservice_payment_bill_amex_error_card_number_15_digits_input);
        }else if(cidNumber.length() != 4){
            activityListener.showAlertDialog(R.string.eservice_payment_bill_amex_error_cid_number_4_digits_input);
        }else if(expireMonth.isEmpty() || expireYear.isEmpty()){
            activityListener.showAlertDialog(getString(R.string.eservice_payment_bill_amex_error_no_expire_date_input));
        }else if(cardHolderName.isEmpty()){
            activityListener.showAlertDialog(getString(R.string.eservice_payment_bill_amex_error_no_card_holder_name_input));
        }else {
            // The expiry date is sent as the selected month entry, a slash and the two-digit year.
            // The bill is paid to the mobile number passed into newInstance.
            PaymentActionAmexParam paymentActionAmexParam = new PaymentActionAmexParam()
                    .setCardHolderName(cardHolderName)
                    .setCardNumber(cardNumber)
                    .setCardId(cidNumber)
                    .setExpiredDate(expireMonth + "/" + expireYear)
                    .setPayTo(paymentMobileNumber)
                    .setAmount(paymentAmount)
                    .setInvoiceType(paymentInvoiceType);
            // The result is not read here. The fragment's @Subscribe methods handle the
            // PaymentActionAmexResult and error events arriving on the bus.
            PaymentSSBServiceManager.getInstance().paymentActionAmex(paymentActionAmexParam);
        }
    }
}
