package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/fragment_my_bill_container (res/layout/pay_fragment_my_bill_container.xml): a part of the payment screens that nothing binds yet. */
public class FragmentMyBillContainerBinding extends PaymentBinding {
    public FragmentMyBillContainerBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    public static FragmentMyBillContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMyBillContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.fragment_my_bill_container, parent, attachToParent);
    }

    public static FragmentMyBillContainerBinding bind(View view) {
        return (FragmentMyBillContainerBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.fragment_my_bill_container);
    }
}
