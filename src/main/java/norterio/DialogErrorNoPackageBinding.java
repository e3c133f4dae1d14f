package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/dialog_error_no_package. */
public class DialogErrorNoPackageBinding extends PkgBinding {


    public DialogErrorNoPackageBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static DialogErrorNoPackageBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_error_no_package, null, false);
    }

    public static DialogErrorNoPackageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_error_no_package, parent, attachToParent);
    }

    public static DialogErrorNoPackageBinding bind(View view) {
        return (DialogErrorNoPackageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_error_no_package);
    }

}
