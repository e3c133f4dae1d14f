package norterio;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** The binding of layout/bottom_sheet_dialog_select_category: the categories ([listener]) and confirm. */
public class BottomSheetDialogSelectCategoryBinding extends NoVariableBinding {
    public final RecyclerView recyclerView;
    public final View confirmButton;

    protected CategoryClickListener mListener;

    public BottomSheetDialogSelectCategoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        recyclerView = root.findViewById(R.id.recyclerView);
        confirmButton = root.findViewById(R.id.confirmButton);
        recyclerView.setLayoutManager(new LinearLayoutManager(root.getContext()));
    }

    public static BottomSheetDialogSelectCategoryBinding inflate(LayoutInflater inflater) {
        return new BottomSheetDialogSelectCategoryBinding(null, LoyaltyScreenBinding.inflateRoot(inflater, R.layout.bottom_sheet_dialog_select_category, null, false));
    }

    public CategoryClickListener getListener() {
        return mListener;
    }

    public void setListener(CategoryClickListener listener) {
        mListener = listener;
        recyclerView.setAdapter(listener);
    }
}
