package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_list_bank_name_title_item (res/layout/pay_viewholder_list_bank_name_title_item.xml): a part of the payment screens that nothing binds yet. */
public class ViewholderListBankNameTitleItemBinding extends PaymentBinding {
    public ViewholderListBankNameTitleItemBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    public static ViewholderListBankNameTitleItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewholderListBankNameTitleItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.viewholder_list_bank_name_title_item, parent, attachToParent);
    }

    public static ViewholderListBankNameTitleItemBinding bind(View view) {
        return (ViewholderListBankNameTitleItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.viewholder_list_bank_name_title_item);
    }
}
