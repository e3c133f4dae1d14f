package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_other_ontop_sub_category_single_select. */
public class ViewholderOtherOntopSubCategorySingleSelectBinding extends PkgBinding {


    public ViewholderOtherOntopSubCategorySingleSelectBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ViewholderOtherOntopSubCategorySingleSelectBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_other_ontop_sub_category_single_select, null, false);
    }

    public static ViewholderOtherOntopSubCategorySingleSelectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_other_ontop_sub_category_single_select, parent, attachToParent);
    }

    public static ViewholderOtherOntopSubCategorySingleSelectBinding bind(View view) {
        return (ViewholderOtherOntopSubCategorySingleSelectBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_other_ontop_sub_category_single_select);
    }

}
