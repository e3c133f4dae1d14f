package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/dialog_fragment_payment_term_condition (res/layout/pay_dialog_fragment_payment_term_condition.xml): the terms of payment. */
public class DialogFragmentPaymentTermConditionBinding extends PaymentBinding {
    public final android.widget.TextView tvTermCondition;
    public final android.widget.Button btnClose;
    protected norterio.PaymentTermConditionViewModel mViewModel;

    public DialogFragmentPaymentTermConditionBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.tvTermCondition = root.findViewById(R.id.pay_tv_term_condition);
        this.btnClose = root.findViewById(R.id.pay_btn_close);
    }

    public norterio.PaymentTermConditionViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(norterio.PaymentTermConditionViewModel v) {
        mViewModel = v;
    }

    public static DialogFragmentPaymentTermConditionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogFragmentPaymentTermConditionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.dialog_fragment_payment_term_condition, parent, attachToParent);
    }

    public static DialogFragmentPaymentTermConditionBinding bind(View view) {
        return (DialogFragmentPaymentTermConditionBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.dialog_fragment_payment_term_condition);
    }
}
