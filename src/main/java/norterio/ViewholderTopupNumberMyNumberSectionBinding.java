package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_topup_number_my_number_section (res/layout/pay_viewholder_topup_number_my_number_section.xml): the own numbers' heading. */
public class ViewholderTopupNumberMyNumberSectionBinding extends PaymentBinding {
    public final android.widget.TextView sectionTitle;

    public ViewholderTopupNumberMyNumberSectionBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.sectionTitle = root.findViewById(R.id.pay_section_title);
    }

    public static ViewholderTopupNumberMyNumberSectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewholderTopupNumberMyNumberSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.viewholder_topup_number_my_number_section, parent, attachToParent);
    }

    public static ViewholderTopupNumberMyNumberSectionBinding bind(View view) {
        return (ViewholderTopupNumberMyNumberSectionBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.viewholder_topup_number_my_number_section);
    }
}
