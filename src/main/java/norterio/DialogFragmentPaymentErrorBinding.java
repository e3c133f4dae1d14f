package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/dialog_fragment_payment_error (res/layout/pay_dialog_fragment_payment_error.xml): the payment error: its title and message and the close button. */
public class DialogFragmentPaymentErrorBinding extends PaymentBinding {
    public final android.widget.TextView titleText;
    public final android.widget.TextView messageText;
    public final android.widget.Button closeButton;
    protected norterio.PaymentErrorViewModel mViewModel;
    protected String mTitle;
    protected String mMessage;

    public DialogFragmentPaymentErrorBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.titleText = root.findViewById(R.id.pay_title_text);
        this.messageText = root.findViewById(R.id.pay_message_text);
        this.closeButton = root.findViewById(R.id.pay_close_button);
    }

    public norterio.PaymentErrorViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(norterio.PaymentErrorViewModel v) {
        mViewModel = v;
        if (v != null) closeButton.setOnClickListener(view -> v.onClose());
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String v) {
        mTitle = v;
        titleText.setText(v);
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String v) {
        mMessage = v;
        messageText.setText(v);
    }

    public static DialogFragmentPaymentErrorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogFragmentPaymentErrorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.dialog_fragment_payment_error, parent, attachToParent);
    }

    public static DialogFragmentPaymentErrorBinding bind(View view) {
        return (DialogFragmentPaymentErrorBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.dialog_fragment_payment_error);
    }
}
