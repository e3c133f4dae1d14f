package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/dialog_fragment_other_payment_term_condition (res/layout/pay_dialog_fragment_other_payment_term_condition.xml): the terms of paying for another number. */
public class DialogFragmentOtherPaymentTermConditionBinding extends PaymentBinding {
    public final android.widget.TextView tvCondition;
    public final android.widget.Button btnClose;
    protected norterio.OtherPaymentTermConditionViewModel mViewModel;

    public DialogFragmentOtherPaymentTermConditionBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.tvCondition = root.findViewById(R.id.pay_tv_condition);
        this.btnClose = root.findViewById(R.id.pay_btn_close);
    }

    public norterio.OtherPaymentTermConditionViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(norterio.OtherPaymentTermConditionViewModel v) {
        mViewModel = v;
    }

    public static DialogFragmentOtherPaymentTermConditionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogFragmentOtherPaymentTermConditionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.dialog_fragment_other_payment_term_condition, parent, attachToParent);
    }

    public static DialogFragmentOtherPaymentTermConditionBinding bind(View view) {
        return (DialogFragmentOtherPaymentTermConditionBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.dialog_fragment_other_payment_term_condition);
    }
}
