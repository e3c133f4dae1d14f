package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/fragment_enter_other_number (res/layout/pay_fragment_enter_other_number.xml): pay for another number: the number field (its error), the favourites and the terms. */
public class FragmentEnterOtherNumberBinding extends PaymentBinding {
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingLayout;
    public final android.widget.TextView titleTextView;
    public final com.norterio.resource_base.view.PhoneTextField phoneNumberTextField;
    public final android.widget.TextView termsText;
    public final androidx.recyclerview.widget.RecyclerView list;
    protected norterio.EnterOtherNumberViewModel mViewModel;
    protected androidx.recyclerview.widget.RecyclerView.Adapter mAdapter;

    public FragmentEnterOtherNumberBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.appBarLayout = root.findViewById(R.id.pay_app_bar_layout);
        this.collapsingLayout = root.findViewById(R.id.pay_collapsing_layout);
        this.titleTextView = root.findViewById(R.id.pay_title_text_view);
        this.phoneNumberTextField = root.findViewById(R.id.pay_phone_number_text_field);
        this.termsText = root.findViewById(R.id.pay_terms_text);
        this.list = root.findViewById(R.id.pay_list);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(root.getContext()));
    }

    public norterio.EnterOtherNumberViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(norterio.EnterOtherNumberViewModel v) {
        mViewModel = v;
        if (v != null) {
            termsText.setOnClickListener(view -> v.onTermsClicked());
            whenOwned(owner -> v.getPhoneNumberUiState().observe(owner, state -> phoneNumberTextField.setUiState(state)));
        }
    }

    public androidx.recyclerview.widget.RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(androidx.recyclerview.widget.RecyclerView.Adapter v) {
        mAdapter = v;
        list.setAdapter(v);
    }

    public static FragmentEnterOtherNumberBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentEnterOtherNumberBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.fragment_enter_other_number, parent, attachToParent);
    }

    public static FragmentEnterOtherNumberBinding bind(View view) {
        return (FragmentEnterOtherNumberBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.fragment_enter_other_number);
    }
}
