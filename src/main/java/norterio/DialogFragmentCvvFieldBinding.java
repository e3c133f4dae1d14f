package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/dialog_fragment_cvv_field (res/layout/pay_dialog_fragment_cvv_field.xml): the CVV question: the card, the CVV typed and the confirm button. */
public class DialogFragmentCvvFieldBinding extends PaymentBinding {
    public final android.widget.TextView cardLabelText;
    public final android.widget.TextView cardInfoText;
    public final com.norterio.resource_base.view.CvvTextField cvvInput;
    public final android.widget.Button confirmButton;
    public final android.widget.Button cancelButton;
    protected norterio.CvvFieldViewModel mViewModel;
    protected String mCvv;
    protected String mCardInfo;
    protected String mCardLabel;

    public DialogFragmentCvvFieldBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.cardLabelText = root.findViewById(R.id.pay_card_label_text);
        this.cardInfoText = root.findViewById(R.id.pay_card_info_text);
        this.cvvInput = root.findViewById(R.id.pay_cvv_input);
        this.confirmButton = root.findViewById(R.id.pay_confirm_button);
        this.cancelButton = root.findViewById(R.id.pay_cancel_button);
    }

    public norterio.CvvFieldViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(norterio.CvvFieldViewModel v) {
        mViewModel = v;
        if (v != null) {
            confirmButton.setOnClickListener(view -> v.onConfirm(mCvv));
            cancelButton.setOnClickListener(view -> v.onCancel());
        }
    }

    public String getCvv() {
        return mCvv;
    }

    public void setCvv(String v) {
        mCvv = v;
    }

    public String getCardInfo() {
        return mCardInfo;
    }

    public void setCardInfo(String v) {
        mCardInfo = v;
        cardInfoText.setText(v);
    }

    public String getCardLabel() {
        return mCardLabel;
    }

    public void setCardLabel(String v) {
        mCardLabel = v;
        cardLabelText.setText(v);
    }

    public static DialogFragmentCvvFieldBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogFragmentCvvFieldBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.dialog_fragment_cvv_field, parent, attachToParent);
    }

    public static DialogFragmentCvvFieldBinding bind(View view) {
        return (DialogFragmentCvvFieldBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.dialog_fragment_cvv_field);
    }
}
