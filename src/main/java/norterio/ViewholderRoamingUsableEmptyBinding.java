package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_roaming_usable_empty. */
public class ViewholderRoamingUsableEmptyBinding extends PkgBinding {


    public ViewholderRoamingUsableEmptyBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ViewholderRoamingUsableEmptyBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_roaming_usable_empty, null, false);
    }

    public static ViewholderRoamingUsableEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_roaming_usable_empty, parent, attachToParent);
    }

    public static ViewholderRoamingUsableEmptyBinding bind(View view) {
        return (ViewholderRoamingUsableEmptyBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_roaming_usable_empty);
    }

}
