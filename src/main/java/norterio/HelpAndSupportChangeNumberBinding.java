package norterio;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** The binding of layout/help_and_support_change_number_bottom_sheet_dialog: the list of numbers (its adapter). */
public class HelpAndSupportChangeNumberBinding extends LiveLayoutBinding {
    public final RecyclerView numberList;

    private HelpAndSupportChangeNumberViewModel viewModel;
    private HelpAndSupportChangeNumberAdapter adapter;

    public HelpAndSupportChangeNumberBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        numberList = root.findViewById(R.id.numberList);
        numberList.setLayoutManager(new LinearLayoutManager(root.getContext()));
    }

    public void setViewModel(HelpAndSupportChangeNumberViewModel viewModel) { this.viewModel = viewModel; changed(); }
    public HelpAndSupportChangeNumberViewModel getViewModel() { return viewModel; }
    public void setAdapter(HelpAndSupportChangeNumberAdapter adapter) { this.adapter = adapter; changed(); }
    public HelpAndSupportChangeNumberAdapter getAdapter() { return adapter; }

    @Override
    protected void bind() {
        if (numberList.getAdapter() != adapter) numberList.setAdapter(adapter);
    }

    public static HelpAndSupportChangeNumberBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.help_and_support_change_number_bottom_sheet_dialog, null, false);
    }
}
