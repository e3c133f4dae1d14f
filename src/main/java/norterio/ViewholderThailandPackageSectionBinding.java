package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_thailand_package_section. */
public class ViewholderThailandPackageSectionBinding extends PkgBinding {


    public ViewholderThailandPackageSectionBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ViewholderThailandPackageSectionBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_thailand_package_section, null, false);
    }

    public static ViewholderThailandPackageSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_thailand_package_section, parent, attachToParent);
    }

    public static ViewholderThailandPackageSectionBinding bind(View view) {
        return (ViewholderThailandPackageSectionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_thailand_package_section);
    }

}
