package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_roaming_call_center. */
public class ViewholderRoamingCallCenterBinding extends PkgBinding {


    public ViewholderRoamingCallCenterBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ViewholderRoamingCallCenterBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_roaming_call_center, null, false);
    }

    public static ViewholderRoamingCallCenterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_roaming_call_center, parent, attachToParent);
    }

    public static ViewholderRoamingCallCenterBinding bind(View view) {
        return (ViewholderRoamingCallCenterBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_roaming_call_center);
    }

}
