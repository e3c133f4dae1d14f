package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/dialog_fragment_payment_modify (res/layout/pay_dialog_fragment_payment_modify.xml): the payment-amount dialog: the full, minimum or custom amount. */
public class DialogFragmentPaymentModifyBinding extends PaymentBinding {
    public final android.widget.TextView outstandingBalanceText;
    public final android.widget.RadioButton fullRadio;
    public final android.view.View fullAmountLayout;
    public final android.widget.RadioButton minRadio;
    public final android.view.View minAmountLayout;
    public final android.widget.TextView minAmountText;
    public final android.widget.RadioButton customRadio;
    public final android.view.View customAmountLayout;
    public final android.widget.TextView customAmountTextView;
    public final android.widget.EditText customAdvanceAmountEditText;
    public final android.widget.TextView errorText;
    public final android.widget.Button cancelButton;
    public final android.widget.Button submitButton;
    protected String mMinPayAmount;
    protected String mAmountToPay;
    protected String mOutstandingBalance;
    protected String mPaymentOption;

    public DialogFragmentPaymentModifyBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.outstandingBalanceText = root.findViewById(R.id.pay_outstanding_balance_text);
        this.fullRadio = root.findViewById(R.id.pay_full_radio);
        this.fullAmountLayout = root.findViewById(R.id.pay_full_amount_layout);
        this.minRadio = root.findViewById(R.id.pay_min_radio);
        this.minAmountLayout = root.findViewById(R.id.pay_min_amount_layout);
        this.minAmountText = root.findViewById(R.id.pay_min_amount_text);
        this.customRadio = root.findViewById(R.id.pay_custom_radio);
        this.customAmountLayout = root.findViewById(R.id.pay_custom_amount_layout);
        this.customAmountTextView = root.findViewById(R.id.pay_custom_amount_text_view);
        this.customAdvanceAmountEditText = root.findViewById(R.id.pay_custom_advance_amount_edit_text);
        this.errorText = root.findViewById(R.id.pay_error_text);
        this.cancelButton = root.findViewById(R.id.pay_cancel_button);
        this.submitButton = root.findViewById(R.id.pay_submit_button);
    }

    public String getMinPayAmount() {
        return mMinPayAmount;
    }

    public void setMinPayAmount(String v) {
        mMinPayAmount = v;
    }

    public String getAmountToPay() {
        return mAmountToPay;
    }

    public void setAmountToPay(String v) {
        mAmountToPay = v;
    }

    public String getOutstandingBalance() {
        return mOutstandingBalance;
    }

    public void setOutstandingBalance(String v) {
        mOutstandingBalance = v;
    }

    public String getPaymentOption() {
        return mPaymentOption;
    }

    public void setPaymentOption(String v) {
        mPaymentOption = v;
    }

    public static DialogFragmentPaymentModifyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogFragmentPaymentModifyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.dialog_fragment_payment_modify, parent, attachToParent);
    }

    public static DialogFragmentPaymentModifyBinding bind(View view) {
        return (DialogFragmentPaymentModifyBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.dialog_fragment_payment_modify);
    }
}
