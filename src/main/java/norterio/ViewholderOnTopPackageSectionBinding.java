package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_on_top_package_section. */
public class ViewholderOnTopPackageSectionBinding extends PkgSectionBinding {


    public ViewholderOnTopPackageSectionBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ViewholderOnTopPackageSectionBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_on_top_package_section, null, false);
    }

    public static ViewholderOnTopPackageSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_on_top_package_section, parent, attachToParent);
    }

    public static ViewholderOnTopPackageSectionBinding bind(View view) {
        return (ViewholderOnTopPackageSectionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_on_top_package_section);
    }

}
