package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/dialog_fragment_advance_payment (res/layout/pay_dialog_fragment_advance_payment.xml): the advance-payment dialog: the amount typed, its limits and the number it is for. */
public class DialogFragmentAdvancePaymentBinding extends PaymentBinding {
    public final android.widget.ImageView operatorLogo;
    public final android.widget.TextView mobileText;
    public final android.widget.TextView remainingText;
    public final android.widget.EditText advanceAmountEditText;
    public final android.widget.TextView amountText;
    public final android.widget.TextView minAmountWarning;
    public final android.widget.Button cancelButton;
    public final android.widget.Button confirmButton;
    protected String mMobile;
    protected String mOverpaidRemainingAmount;
    protected String mAmountToPay;

    public DialogFragmentAdvancePaymentBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.operatorLogo = root.findViewById(R.id.pay_operator_logo);
        this.mobileText = root.findViewById(R.id.pay_mobile_text);
        this.remainingText = root.findViewById(R.id.pay_remaining_text);
        this.advanceAmountEditText = root.findViewById(R.id.pay_advance_amount_edit_text);
        this.amountText = root.findViewById(R.id.pay_amount_text);
        this.minAmountWarning = root.findViewById(R.id.pay_min_amount_warning);
        this.cancelButton = root.findViewById(R.id.pay_cancel_button);
        this.confirmButton = root.findViewById(R.id.pay_confirm_button);
        minAmountWarning.setVisibility(android.view.View.GONE);
        advanceAmountEditText.setInputType(android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    public String getMobile() {
        return mMobile;
    }

    public void setMobile(String v) {
        mMobile = v;
        mobileText.setText(v);
    }

    public String getOverpaidRemainingAmount() {
        return mOverpaidRemainingAmount;
    }

    public void setOverpaidRemainingAmount(String v) {
        mOverpaidRemainingAmount = v;
        remainingText.setText(v);
    }

    public String getAmountToPay() {
        return mAmountToPay;
    }

    public void setAmountToPay(String v) {
        mAmountToPay = v;
        amountText.setText(v);
    }

    public static DialogFragmentAdvancePaymentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogFragmentAdvancePaymentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.dialog_fragment_advance_payment, parent, attachToParent);
    }

    public static DialogFragmentAdvancePaymentBinding bind(View view) {
        return (DialogFragmentAdvancePaymentBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.dialog_fragment_advance_payment);
    }
}
