package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.databinding.DataBindingComponent;

/** The binding of layout/bottom_sheet_dialog_privilege_filter: the three orders and apply. */
public class BottomSheetDialogPrivilegeFilterBinding extends NoVariableBinding {
    public final RadioButton latestSortingRadioButton;
    public final RadioButton leastSortingRadioButton;
    public final RadioButton maxSortingRadioButton;
    public final View applyButton;

    public BottomSheetDialogPrivilegeFilterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        latestSortingRadioButton = root.findViewById(R.id.latest_sorting_radio_button);
        leastSortingRadioButton = root.findViewById(R.id.least_sorting_radio_button);
        maxSortingRadioButton = root.findViewById(R.id.max_sorting_radio_button);
        applyButton = root.findViewById(R.id.applyButton);
    }

    public static BottomSheetDialogPrivilegeFilterBinding inflate(LayoutInflater inflater) {
        return new BottomSheetDialogPrivilegeFilterBinding(null, LoyaltyScreenBinding.inflateRoot(inflater, R.layout.bottom_sheet_dialog_privilege_filter, null, false));
    }
}
