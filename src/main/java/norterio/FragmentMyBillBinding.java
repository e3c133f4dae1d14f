package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/fragment_my_bill (res/layout/pay_fragment_my_bill.xml): my bills: the bills, their total and the pay, advance-payment and terms buttons. */
public class FragmentMyBillBinding extends PaymentBinding {
    public final androidx.recyclerview.widget.RecyclerView list;
    public final android.widget.TextView emptyView;
    public final android.widget.ProgressBar loadingView;
    public final android.widget.TextView totalAmountText;
    public final android.widget.Button payButton;
    public final android.widget.Button actionButton;
    public final android.widget.Button secondaryButton;
    protected norterio.MyBillViewModel mViewModel;
    protected androidx.recyclerview.widget.RecyclerView.Adapter mAdapter;
    protected boolean mIsLoading;
    protected boolean mIsEmpty;
    protected String mTotalAmount;

    public FragmentMyBillBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.list = root.findViewById(R.id.pay_list);
        this.emptyView = root.findViewById(R.id.pay_empty_view);
        this.loadingView = root.findViewById(R.id.pay_loading_view);
        this.totalAmountText = root.findViewById(R.id.pay_total_amount_text);
        this.payButton = root.findViewById(R.id.pay_pay_button);
        this.actionButton = root.findViewById(R.id.pay_action_button);
        this.secondaryButton = root.findViewById(R.id.pay_secondary_button);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(root.getContext()));
    }

    public norterio.MyBillViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(norterio.MyBillViewModel v) {
        mViewModel = v;
    }

    public androidx.recyclerview.widget.RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(androidx.recyclerview.widget.RecyclerView.Adapter v) {
        mAdapter = v;
        list.setAdapter(v);
    }

    public boolean getIsLoading() {
        return mIsLoading;
    }

    public void setIsLoading(boolean v) {
        mIsLoading = v;
        loadingView.setVisibility(v ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    public boolean getIsEmpty() {
        return mIsEmpty;
    }

    public void setIsEmpty(boolean v) {
        mIsEmpty = v;
        emptyView.setVisibility(v ? android.view.View.VISIBLE : android.view.View.GONE); list.setVisibility(v ? android.view.View.GONE : android.view.View.VISIBLE);
    }

    public String getTotalAmount() {
        return mTotalAmount;
    }

    public void setTotalAmount(String v) {
        mTotalAmount = v;
        totalAmountText.setText(v);
    }

    public static FragmentMyBillBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMyBillBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.fragment_my_bill, parent, attachToParent);
    }

    public static FragmentMyBillBinding bind(View view) {
        return (FragmentMyBillBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.fragment_my_bill);
    }
}
