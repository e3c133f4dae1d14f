package norterio;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** The binding of layout/bottom_sheet_dialog_select_category_merchant: the categories ([category]) and done. */
public class BottomSheetDialogSelectCategoryMerchantBinding extends NoVariableBinding {
    public final RecyclerView recyclerView;
    public final View doneButton;

    protected CategoryListAdapter mCategory;

    public BottomSheetDialogSelectCategoryMerchantBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        recyclerView = root.findViewById(R.id.recyclerView);
        doneButton = root.findViewById(R.id.doneButton);
        recyclerView.setLayoutManager(new LinearLayoutManager(root.getContext()));
    }

    public static BottomSheetDialogSelectCategoryMerchantBinding inflate(LayoutInflater inflater) {
        return new BottomSheetDialogSelectCategoryMerchantBinding(null, LoyaltyScreenBinding.inflateRoot(inflater, R.layout.bottom_sheet_dialog_select_category_merchant, null, false));
    }

    public CategoryListAdapter getCategory() {
        return mCategory;
    }

    public void setCategory(CategoryListAdapter category) {
        mCategory = category;
        recyclerView.setAdapter(category);
    }
}
