package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_terms_condition_section. */
public class ViewholderTermsConditionSectionBinding extends PkgRowBinding {


    public ViewholderTermsConditionSectionBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ViewholderTermsConditionSectionBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_terms_condition_section, null, false);
    }

    public static ViewholderTermsConditionSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_terms_condition_section, parent, attachToParent);
    }

    public static ViewholderTermsConditionSectionBinding bind(View view) {
        return (ViewholderTermsConditionSectionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_terms_condition_section);
    }

}
