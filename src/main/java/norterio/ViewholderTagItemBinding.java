package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_tag_item. */
public class ViewholderTagItemBinding extends PkgBinding {


    public ViewholderTagItemBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ViewholderTagItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_tag_item, null, false);
    }

    public static ViewholderTagItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_tag_item, parent, attachToParent);
    }

    public static ViewholderTagItemBinding bind(View view) {
        return (ViewholderTagItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_tag_item);
    }

}
