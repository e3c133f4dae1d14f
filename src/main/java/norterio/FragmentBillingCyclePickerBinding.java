package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/fragment_billing_cycle_picker: its views and variables. */
public class FragmentBillingCyclePickerBinding extends NoVariableBinding {
    public final android.widget.TextView textTitle;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    protected BillingCycleViewModel mViewModel;
    protected androidx.recyclerview.widget.RecyclerView.Adapter mAdapter;

    public FragmentBillingCyclePickerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.textTitle = root.findViewById(R.id.textTitle);
        this.recyclerView = root.findViewById(R.id.recyclerView);
    }

    public void setViewModel(BillingCycleViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    public BillingCycleViewModel getViewModel() {
        return mViewModel;
    }

    public void setAdapter(androidx.recyclerview.widget.RecyclerView.Adapter adapter) {
        this.mAdapter = adapter;
        recyclerView.setAdapter(mAdapter);
    }

    public androidx.recyclerview.widget.RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    public static FragmentBillingCyclePickerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_billing_cycle_picker, root, attachToRoot);
    }

    public static FragmentBillingCyclePickerBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_billing_cycle_picker, null, false);
    }
}
