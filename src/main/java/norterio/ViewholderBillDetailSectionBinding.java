package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_bill_detail_section (res/layout/pay_viewholder_bill_detail_section.xml): a part of the payment screens that nothing binds yet. */
public class ViewholderBillDetailSectionBinding extends PaymentBinding {
    public ViewholderBillDetailSectionBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    public static ViewholderBillDetailSectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewholderBillDetailSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.viewholder_bill_detail_section, parent, attachToParent);
    }

    public static ViewholderBillDetailSectionBinding bind(View view) {
        return (ViewholderBillDetailSectionBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.viewholder_bill_detail_section);
    }
}
