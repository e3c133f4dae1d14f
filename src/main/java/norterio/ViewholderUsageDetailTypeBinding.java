package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_usage_detail_type: its views. */
public class ViewholderUsageDetailTypeBinding extends NoVariableBinding {
    public final android.widget.TextView textName;
    public final android.widget.ImageView imageSelected;

    public ViewholderUsageDetailTypeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.textName = root.findViewById(R.id.textName);
        this.imageSelected = root.findViewById(R.id.imageSelected);
    }

    public static ViewholderUsageDetailTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_usage_detail_type, root, attachToRoot);
    }

    public static ViewholderUsageDetailTypeBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_usage_detail_type, null, false);
    }
}
