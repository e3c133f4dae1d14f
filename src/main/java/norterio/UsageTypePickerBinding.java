package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/bottom_sheet_dialog_usage_detail: its views and variables. */
public class UsageTypePickerBinding extends NoVariableBinding {
    public final android.widget.TextView textTitle;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    protected UsageTypePickerViewModel mViewModel;
    protected androidx.recyclerview.widget.RecyclerView.Adapter mAdapter;

    public UsageTypePickerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.textTitle = root.findViewById(R.id.textTitle);
        this.recyclerView = root.findViewById(R.id.recyclerView);
    }

    public void setViewModel(UsageTypePickerViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    public UsageTypePickerViewModel getViewModel() {
        return mViewModel;
    }

    public void setAdapter(androidx.recyclerview.widget.RecyclerView.Adapter adapter) {
        this.mAdapter = adapter;
        recyclerView.setAdapter(mAdapter);
    }

    public androidx.recyclerview.widget.RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    public static UsageTypePickerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_dialog_usage_detail, root, attachToRoot);
    }

    public static UsageTypePickerBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_dialog_usage_detail, null, false);
    }
}
