package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_roaming_section_title. */
public class ViewholderRoamingSectionTitleBinding extends PkgBinding {


    public ViewholderRoamingSectionTitleBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ViewholderRoamingSectionTitleBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_roaming_section_title, null, false);
    }

    public static ViewholderRoamingSectionTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_roaming_section_title, parent, attachToParent);
    }

    public static ViewholderRoamingSectionTitleBinding bind(View view) {
        return (ViewholderRoamingSectionTitleBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_roaming_section_title);
    }

}
