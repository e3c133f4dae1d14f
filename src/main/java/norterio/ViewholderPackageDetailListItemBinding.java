package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_package_detail_list_item. */
public class ViewholderPackageDetailListItemBinding extends PkgRowBinding {
    public final android.widget.Button btnCancel;
    public final android.widget.Button btnLink;

    public ViewholderPackageDetailListItemBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.btnCancel = root.findViewById(R.id.btnCancel);
        this.btnLink = root.findViewById(R.id.btnLink);
    }

    public static ViewholderPackageDetailListItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_package_detail_list_item, null, false);
    }

    public static ViewholderPackageDetailListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_package_detail_list_item, parent, attachToParent);
    }

    public static ViewholderPackageDetailListItemBinding bind(View view) {
        return (ViewholderPackageDetailListItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_package_detail_list_item);
    }

}
