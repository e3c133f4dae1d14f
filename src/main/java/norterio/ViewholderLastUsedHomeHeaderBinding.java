package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_last_used_home_header. */
public class ViewholderLastUsedHomeHeaderBinding extends PkgBinding {


    public ViewholderLastUsedHomeHeaderBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ViewholderLastUsedHomeHeaderBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_last_used_home_header, null, false);
    }

    public static ViewholderLastUsedHomeHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_last_used_home_header, parent, attachToParent);
    }

    public static ViewholderLastUsedHomeHeaderBinding bind(View view) {
        return (ViewholderLastUsedHomeHeaderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_last_used_home_header);
    }

}
