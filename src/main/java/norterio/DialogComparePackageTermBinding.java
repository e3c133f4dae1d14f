package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/dialog_compare_package_term. */
public class DialogComparePackageTermBinding extends PkgBinding {


    public DialogComparePackageTermBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static DialogComparePackageTermBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_compare_package_term, null, false);
    }

    public static DialogComparePackageTermBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_compare_package_term, parent, attachToParent);
    }

    public static DialogComparePackageTermBinding bind(View view) {
        return (DialogComparePackageTermBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_compare_package_term);
    }

}
