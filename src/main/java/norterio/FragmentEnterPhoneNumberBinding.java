package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/fragment_enter_phone_number (res/layout/pay_fragment_enter_phone_number.xml): the top-up number: the number field, the contacts button, the favourites and own numbers. */
public class FragmentEnterPhoneNumberBinding extends PaymentBinding {
    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final android.widget.ImageView leftIcon;
    public final android.widget.ImageView rightIcon;
    public final com.norterio.resource_base.view.NumberTextField numberInput;
    public final android.widget.TextView termsText;
    public final androidx.recyclerview.widget.RecyclerView list;
    protected norterio.TopupPhoneNumberViewModel mViewModel;
    protected androidx.recyclerview.widget.RecyclerView.Adapter mAdapter;

    public FragmentEnterPhoneNumberBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.appBar = root.findViewById(R.id.pay_app_bar);
        this.leftIcon = root.findViewById(R.id.pay_left_icon);
        this.rightIcon = root.findViewById(R.id.pay_right_icon);
        this.numberInput = root.findViewById(R.id.pay_number_input);
        this.termsText = root.findViewById(R.id.pay_terms_text);
        this.list = root.findViewById(R.id.pay_list);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(root.getContext()));
    }

    public norterio.TopupPhoneNumberViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(norterio.TopupPhoneNumberViewModel v) {
        mViewModel = v;
        if (v != null) {
            rightIcon.setOnClickListener(view -> v.onContactClicked());
            termsText.setOnClickListener(view -> v.onTermsClicked());
        }
    }

    public androidx.recyclerview.widget.RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(androidx.recyclerview.widget.RecyclerView.Adapter v) {
        mAdapter = v;
        list.setAdapter(v);
    }

    public static FragmentEnterPhoneNumberBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentEnterPhoneNumberBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.fragment_enter_phone_number, parent, attachToParent);
    }

    public static FragmentEnterPhoneNumberBinding bind(View view) {
        return (FragmentEnterPhoneNumberBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.fragment_enter_phone_number);
    }
}
