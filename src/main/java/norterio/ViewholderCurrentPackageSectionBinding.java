package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_current_package_section: its views. */
public class ViewholderCurrentPackageSectionBinding extends NoVariableBinding {
    public final android.widget.LinearLayout layoutPackages;
    public final android.widget.Button buttonAllPackages;

    public ViewholderCurrentPackageSectionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.layoutPackages = root.findViewById(R.id.layoutPackages);
        this.buttonAllPackages = root.findViewById(R.id.buttonAllPackages);
    }

    public static ViewholderCurrentPackageSectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_current_package_section, root, attachToRoot);
    }

    public static ViewholderCurrentPackageSectionBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_current_package_section, null, false);
    }
}
