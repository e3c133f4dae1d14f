package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_upcoming_package_section. */
public class ViewholderUpcomingPackageSectionBinding extends PkgBinding {


    public ViewholderUpcomingPackageSectionBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ViewholderUpcomingPackageSectionBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_upcoming_package_section, null, false);
    }

    public static ViewholderUpcomingPackageSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_upcoming_package_section, parent, attachToParent);
    }

    public static ViewholderUpcomingPackageSectionBinding bind(View view) {
        return (ViewholderUpcomingPackageSectionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_upcoming_package_section);
    }

}
