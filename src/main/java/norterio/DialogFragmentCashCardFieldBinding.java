package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/dialog_fragment_cash_card_field (res/layout/pay_dialog_fragment_cash_card_field.xml): the cash-card payment: the card number and the pay button. */
public class DialogFragmentCashCardFieldBinding extends PaymentBinding {
    public final android.widget.EditText cardNumberEditText;
    public final android.widget.TextView errorText;
    public final android.widget.Button submitButton;
    public final android.widget.Button closeButton;
    protected norterio.CashCardFieldViewModel mViewModel;
    protected norterio.ButtonState mButtonState;
    protected boolean mIsCardNumberValid;

    public DialogFragmentCashCardFieldBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.cardNumberEditText = root.findViewById(R.id.pay_card_number_edit_text);
        this.errorText = root.findViewById(R.id.pay_error_text);
        this.submitButton = root.findViewById(R.id.pay_submit_button);
        this.closeButton = root.findViewById(R.id.pay_close_button);
        submitButton.setEnabled(false);
        errorText.setVisibility(android.view.View.GONE);
        cardNumberEditText.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
        cardNumberEditText.addTextChangedListener(new android.text.TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int a, int b, int c) {}
            @Override public void onTextChanged(CharSequence s, int a, int b, int c) {}
            @Override public void afterTextChanged(android.text.Editable s) {
                if (mViewModel != null) mViewModel.getCardNumber().setValue(s.toString());
            }
        });
    }

    public norterio.CashCardFieldViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(norterio.CashCardFieldViewModel v) {
        mViewModel = v;
        if (v != null) {
            submitButton.setOnClickListener(view -> v.onSubmit());
            closeButton.setOnClickListener(view -> v.onClose());
        }
    }

    public norterio.ButtonState getButtonState() {
        return mButtonState;
    }

    public void setButtonState(norterio.ButtonState v) {
        mButtonState = v;
        errorText.setVisibility(v == ButtonState.ERROR ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    public boolean getIsCardNumberValid() {
        return mIsCardNumberValid;
    }

    public void setIsCardNumberValid(boolean v) {
        mIsCardNumberValid = v;
        submitButton.setEnabled(v);
    }

    public static DialogFragmentCashCardFieldBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogFragmentCashCardFieldBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.dialog_fragment_cash_card_field, parent, attachToParent);
    }

    public static DialogFragmentCashCardFieldBinding bind(View view) {
        return (DialogFragmentCashCardFieldBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.dialog_fragment_cash_card_field);
    }
}
