package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_other_on_top_package_item. */
public class ViewholderOtherOnTopPackageItemBinding extends PkgBinding {
    public final TextView tvName;
    public final TextView tvDetail;
    public final TextView tvPrice;

    public ViewholderOtherOnTopPackageItemBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.tvName = root.findViewById(R.id.tvName);
        this.tvDetail = root.findViewById(R.id.tvDetail);
        this.tvPrice = root.findViewById(R.id.tvPrice);
    }

    public static ViewholderOtherOnTopPackageItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_other_on_top_package_item, null, false);
    }

    public static ViewholderOtherOnTopPackageItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_other_on_top_package_item, parent, attachToParent);
    }

    public static ViewholderOtherOnTopPackageItemBinding bind(View view) {
        return (ViewholderOtherOnTopPackageItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_other_on_top_package_item);
    }
}
