package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_package_category. */
public class ViewholderPackageCategoryBinding extends PkgSectionBinding {
    public final android.view.View bottomSpace;

    public ViewholderPackageCategoryBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.bottomSpace = root.findViewById(R.id.bottomSpace);
    }

    public static ViewholderPackageCategoryBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_package_category, null, false);
    }

    public static ViewholderPackageCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_package_category, parent, attachToParent);
    }

    public static ViewholderPackageCategoryBinding bind(View view) {
        return (ViewholderPackageCategoryBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_package_category);
    }

}
