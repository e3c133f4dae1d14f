package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

/** The binding of layout/layout_compare_package_item. */
public class LayoutComparePackageItemBinding extends PkgBinding {
    public final TextView packageNameText;
    public final TextView priceText;
    public final RecyclerView componentDetailRecyclerView;

    public LayoutComparePackageItemBinding(DataBindingComponent component, View root) {
        super(component, root);
        packageNameText = root.findViewById(R.id.packageNameText);
        priceText = root.findViewById(R.id.priceText);
        componentDetailRecyclerView = root.findViewById(R.id.componentDetailRecyclerView);
    }

    public static LayoutComparePackageItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_compare_package_item, null, false);
    }

    public static LayoutComparePackageItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_compare_package_item, parent, attachToParent);
    }

    public static LayoutComparePackageItemBinding bind(View view) {
        return (LayoutComparePackageItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_compare_package_item);
    }
}
