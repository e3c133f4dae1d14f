package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_thailand_package. */
public class ViewholderThailandPackageBinding extends PkgBinding {


    public ViewholderThailandPackageBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ViewholderThailandPackageBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_thailand_package, null, false);
    }

    public static ViewholderThailandPackageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_thailand_package, parent, attachToParent);
    }

    public static ViewholderThailandPackageBinding bind(View view) {
        return (ViewholderThailandPackageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_thailand_package);
    }

}
