package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/layout_package_detail_receive_item. */
public class LayoutPackageDetailReceiveItemBinding extends PkgBinding {


    public LayoutPackageDetailReceiveItemBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static LayoutPackageDetailReceiveItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_package_detail_receive_item, null, false);
    }

    public static LayoutPackageDetailReceiveItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_package_detail_receive_item, parent, attachToParent);
    }

    public static LayoutPackageDetailReceiveItemBinding bind(View view) {
        return (LayoutPackageDetailReceiveItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_package_detail_receive_item);
    }

}
