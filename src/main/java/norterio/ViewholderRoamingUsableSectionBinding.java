package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_roaming_usable_section. */
public class ViewholderRoamingUsableSectionBinding extends PkgBinding {


    public ViewholderRoamingUsableSectionBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ViewholderRoamingUsableSectionBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_roaming_usable_section, null, false);
    }

    public static ViewholderRoamingUsableSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_roaming_usable_section, parent, attachToParent);
    }

    public static ViewholderRoamingUsableSectionBinding bind(View view) {
        return (ViewholderRoamingUsableSectionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_roaming_usable_section);
    }

}
