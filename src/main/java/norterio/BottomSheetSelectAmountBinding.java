package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/bottom_sheet_select_amount (res/layout/pay_bottom_sheet_select_amount.xml): the post-to-pre amount sheet: the amount chosen before and the amounts offered. */
public class BottomSheetSelectAmountBinding extends PaymentBinding {
    public final android.widget.TextView oldAmountText;
    public final android.widget.ProgressBar loadingView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    protected norterio.SelectAmountViewModel mViewModel;
    protected String mOldAmount;
    protected androidx.recyclerview.widget.RecyclerView.Adapter mAdapter;
    protected androidx.recyclerview.widget.RecyclerView.LayoutManager mLayoutManager;
    protected boolean mLoading;

    public BottomSheetSelectAmountBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.oldAmountText = root.findViewById(R.id.pay_old_amount_text);
        this.loadingView = root.findViewById(R.id.pay_loading_view);
        this.recyclerView = root.findViewById(R.id.pay_recycler_view);
        loadingView.setVisibility(android.view.View.GONE);
    }

    public norterio.SelectAmountViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(norterio.SelectAmountViewModel v) {
        mViewModel = v;
    }

    public String getOldAmount() {
        return mOldAmount;
    }

    public void setOldAmount(String v) {
        mOldAmount = v;
        oldAmountText.setText(v);
    }

    public androidx.recyclerview.widget.RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(androidx.recyclerview.widget.RecyclerView.Adapter v) {
        mAdapter = v;
        recyclerView.setAdapter(v);
    }

    public androidx.recyclerview.widget.RecyclerView.LayoutManager getLayoutManager() {
        return mLayoutManager;
    }

    public void setLayoutManager(androidx.recyclerview.widget.RecyclerView.LayoutManager v) {
        mLayoutManager = v;
        recyclerView.setLayoutManager(v);
    }

    public boolean getLoading() {
        return mLoading;
    }

    public void setLoading(boolean v) {
        mLoading = v;
        loadingView.setVisibility(v ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    public static BottomSheetSelectAmountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BottomSheetSelectAmountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.bottom_sheet_select_amount, parent, attachToParent);
    }

    public static BottomSheetSelectAmountBinding bind(View view) {
        return (BottomSheetSelectAmountBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.bottom_sheet_select_amount);
    }
}
