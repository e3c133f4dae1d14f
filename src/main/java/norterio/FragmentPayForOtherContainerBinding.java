package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/fragment_pay_for_other_container (res/layout/pay_fragment_pay_for_other_container.xml): a part of the payment screens that nothing binds yet. */
public class FragmentPayForOtherContainerBinding extends PaymentBinding {
    public FragmentPayForOtherContainerBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    public static FragmentPayForOtherContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPayForOtherContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.fragment_pay_for_other_container, parent, attachToParent);
    }

    public static FragmentPayForOtherContainerBinding bind(View view) {
        return (FragmentPayForOtherContainerBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.fragment_pay_for_other_container);
    }
}
