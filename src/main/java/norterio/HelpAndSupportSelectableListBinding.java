package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** The binding of layout/dialog_fragment_help_and_support_selectable_list: the sheet's header, its list, confirm. */
public class HelpAndSupportSelectableListBinding extends LiveLayoutBinding {
    public final TextView headerText;
    public final RecyclerView itemList;
    public final View confirmButton;

    private String viewModel;
    private SelectableListAdapter adapter;

    public HelpAndSupportSelectableListBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        headerText = root.findViewById(R.id.headerText);
        itemList = root.findViewById(R.id.itemList);
        confirmButton = root.findViewById(R.id.confirmButton);
        itemList.setLayoutManager(new LinearLayoutManager(root.getContext()));
    }

    /** The header shown above the list. */
    public void setViewModel(String header) { this.viewModel = header; changed(); }
    public String getViewModel() { return viewModel; }
    public void setAdapter(SelectableListAdapter adapter) { this.adapter = adapter; changed(); }
    public SelectableListAdapter getAdapter() { return adapter; }

    @Override
    protected void bind() {
        headerText.setText(viewModel);
        if (itemList.getAdapter() != adapter) {
            itemList.setAdapter(adapter);
        }
    }

    public static HelpAndSupportSelectableListBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_help_and_support_selectable_list, null, false);
    }
}
