package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/fragment_post_to_pre_topup (res/layout/pay_fragment_post_to_pre_topup.xml): post-to-pre top-up: the number moved, the price, the numbers that may pay, the submit button. */
public class FragmentPostToPreTopupBinding extends PaymentBinding {
    public final android.widget.TextView payToText;
    public final android.widget.TextView priceText;
    public final androidx.recyclerview.widget.RecyclerView list;
    public final android.widget.Button submitButton;
    protected norterio.PostToPreTopupViewModel mViewModel;
    protected boolean mSubmitEnabled;
    protected androidx.recyclerview.widget.RecyclerView.Adapter mAdapter;
    protected String mPayToNumber;
    protected String mPrice;

    public FragmentPostToPreTopupBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.payToText = root.findViewById(R.id.pay_pay_to_text);
        this.priceText = root.findViewById(R.id.pay_price_text);
        this.list = root.findViewById(R.id.pay_list);
        this.submitButton = root.findViewById(R.id.pay_submit_button);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(root.getContext()));
    }

    public norterio.PostToPreTopupViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(norterio.PostToPreTopupViewModel v) {
        mViewModel = v;
        if (v != null) submitButton.setOnClickListener(view -> v.onSubmit());
        if (v != null) whenOwned(owner -> v.getPrice().observe(owner, p -> setPrice(PaymentHelpersKt.formatPrice(PaymentHelpersKt.toRoundedString(p), getRoot().getContext()))));
    }

    public boolean getSubmitEnabled() {
        return mSubmitEnabled;
    }

    public void setSubmitEnabled(boolean v) {
        mSubmitEnabled = v;
        submitButton.setEnabled(v);
    }

    public androidx.recyclerview.widget.RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(androidx.recyclerview.widget.RecyclerView.Adapter v) {
        mAdapter = v;
        list.setAdapter(v);
    }

    public String getPayToNumber() {
        return mPayToNumber;
    }

    public void setPayToNumber(String v) {
        mPayToNumber = v;
        payToText.setText(v);
    }

    public String getPrice() {
        return mPrice;
    }

    public void setPrice(String v) {
        mPrice = v;
        priceText.setText(v);
    }

    public static FragmentPostToPreTopupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPostToPreTopupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.fragment_post_to_pre_topup, parent, attachToParent);
    }

    public static FragmentPostToPreTopupBinding bind(View view) {
        return (FragmentPostToPreTopupBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.fragment_post_to_pre_topup);
    }
}
