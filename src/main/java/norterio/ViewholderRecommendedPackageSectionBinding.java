package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_recommended_package_section. */
public class ViewholderRecommendedPackageSectionBinding extends PkgSectionBinding {


    public ViewholderRecommendedPackageSectionBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ViewholderRecommendedPackageSectionBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_recommended_package_section, null, false);
    }

    public static ViewholderRecommendedPackageSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_recommended_package_section, parent, attachToParent);
    }

    public static ViewholderRecommendedPackageSectionBinding bind(View view) {
        return (ViewholderRecommendedPackageSectionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_recommended_package_section);
    }

}
