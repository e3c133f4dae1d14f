package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_roaming_other_section. */
public class ViewholderRoamingOtherSectionBinding extends PkgBinding {


    public ViewholderRoamingOtherSectionBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ViewholderRoamingOtherSectionBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_roaming_other_section, null, false);
    }

    public static ViewholderRoamingOtherSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_roaming_other_section, parent, attachToParent);
    }

    public static ViewholderRoamingOtherSectionBinding bind(View view) {
        return (ViewholderRoamingOtherSectionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_roaming_other_section);
    }

}
