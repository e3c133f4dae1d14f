package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_other_ontop_sub_category_multiple_select. */
public class ViewholderOtherOntopSubCategoryMultipleSelectBinding extends PkgBinding {


    public ViewholderOtherOntopSubCategoryMultipleSelectBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ViewholderOtherOntopSubCategoryMultipleSelectBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_other_ontop_sub_category_multiple_select, null, false);
    }

    public static ViewholderOtherOntopSubCategoryMultipleSelectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_other_ontop_sub_category_multiple_select, parent, attachToParent);
    }

    public static ViewholderOtherOntopSubCategoryMultipleSelectBinding bind(View view) {
        return (ViewholderOtherOntopSubCategoryMultipleSelectBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_other_ontop_sub_category_multiple_select);
    }

}
