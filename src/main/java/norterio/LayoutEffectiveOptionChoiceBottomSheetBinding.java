package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/layout_effective_option_choice_bottom_sheet. */
public class LayoutEffectiveOptionChoiceBottomSheetBinding extends PkgRowBinding {


    public LayoutEffectiveOptionChoiceBottomSheetBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static LayoutEffectiveOptionChoiceBottomSheetBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_effective_option_choice_bottom_sheet, null, false);
    }

    public static LayoutEffectiveOptionChoiceBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_effective_option_choice_bottom_sheet, parent, attachToParent);
    }

    public static LayoutEffectiveOptionChoiceBottomSheetBinding bind(View view) {
        return (LayoutEffectiveOptionChoiceBottomSheetBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_effective_option_choice_bottom_sheet);
    }

}
