package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

/** The binding of layout/layout_compare_package_component_item. */
public class LayoutComparePackageComponentItemBinding extends PkgBinding {
    public final TextView topicText;
    public final TextView descText;

    public LayoutComparePackageComponentItemBinding(DataBindingComponent component, View root) {
        super(component, root);
        topicText = root.findViewById(R.id.topicText);
        descText = root.findViewById(R.id.descText);
    }

    public static LayoutComparePackageComponentItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_compare_package_component_item, null, false);
    }

    public static LayoutComparePackageComponentItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_compare_package_component_item, parent, attachToParent);
    }

    public static LayoutComparePackageComponentItemBinding bind(View view) {
        return (LayoutComparePackageComponentItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_compare_package_component_item);
    }
}
