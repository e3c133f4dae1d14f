package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_roaming_section_menu_bottom. */
public class ViewholderRoamingSectionMenuBottomBinding extends PkgBinding {


    public ViewholderRoamingSectionMenuBottomBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ViewholderRoamingSectionMenuBottomBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_roaming_section_menu_bottom, null, false);
    }

    public static ViewholderRoamingSectionMenuBottomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_roaming_section_menu_bottom, parent, attachToParent);
    }

    public static ViewholderRoamingSectionMenuBottomBinding bind(View view) {
        return (ViewholderRoamingSectionMenuBottomBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_roaming_section_menu_bottom);
    }

}
