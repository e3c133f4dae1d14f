package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/current_package_page_skeleton. */
public class CurrentPackagePageSkeletonBinding extends PkgBinding {
    public final android.widget.ProgressBar progress;

    public CurrentPackagePageSkeletonBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.progress = root.findViewById(R.id.progress);
    }

    public static CurrentPackagePageSkeletonBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.current_package_page_skeleton, null, false);
    }

    public static CurrentPackagePageSkeletonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.current_package_page_skeleton, parent, attachToParent);
    }

    public static CurrentPackagePageSkeletonBinding bind(View view) {
        return (CurrentPackagePageSkeletonBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.current_package_page_skeleton);
    }

}
