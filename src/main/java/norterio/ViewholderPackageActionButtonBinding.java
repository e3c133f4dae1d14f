package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_package_action_button. */
public class ViewholderPackageActionButtonBinding extends PkgBinding {


    public ViewholderPackageActionButtonBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ViewholderPackageActionButtonBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_package_action_button, null, false);
    }

    public static ViewholderPackageActionButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_package_action_button, parent, attachToParent);
    }

    public static ViewholderPackageActionButtonBinding bind(View view) {
        return (ViewholderPackageActionButtonBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_package_action_button);
    }

}
