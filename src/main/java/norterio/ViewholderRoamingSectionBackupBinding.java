package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_roaming_section_backup. */
public class ViewholderRoamingSectionBackupBinding extends PkgBinding {


    public ViewholderRoamingSectionBackupBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ViewholderRoamingSectionBackupBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_roaming_section_backup, null, false);
    }

    public static ViewholderRoamingSectionBackupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_roaming_section_backup, parent, attachToParent);
    }

    public static ViewholderRoamingSectionBackupBinding bind(View view) {
        return (ViewholderRoamingSectionBackupBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_roaming_section_backup);
    }

}
