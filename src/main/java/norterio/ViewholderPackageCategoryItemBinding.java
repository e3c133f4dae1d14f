package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_package_category_item. */
public class ViewholderPackageCategoryItemBinding extends PkgRowBinding {


    public ViewholderPackageCategoryItemBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ViewholderPackageCategoryItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_package_category_item, null, false);
    }

    public static ViewholderPackageCategoryItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_package_category_item, parent, attachToParent);
    }

    public static ViewholderPackageCategoryItemBinding bind(View view) {
        return (ViewholderPackageCategoryItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_package_category_item);
    }

}
