package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_roaming_section_menu_item. */
public class ViewholderRoamingSectionMenuItemBinding extends PkgBinding {


    public ViewholderRoamingSectionMenuItemBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ViewholderRoamingSectionMenuItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_roaming_section_menu_item, null, false);
    }

    public static ViewholderRoamingSectionMenuItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_roaming_section_menu_item, parent, attachToParent);
    }

    public static ViewholderRoamingSectionMenuItemBinding bind(View view) {
        return (ViewholderRoamingSectionMenuItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_roaming_section_menu_item);
    }

}
