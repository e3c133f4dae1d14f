package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/internet_ontop_tab_layout_item. */
public class InternetOntopTabLayoutItemBinding extends PkgBinding {


    public InternetOntopTabLayoutItemBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static InternetOntopTabLayoutItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.internet_ontop_tab_layout_item, null, false);
    }

    public static InternetOntopTabLayoutItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.internet_ontop_tab_layout_item, parent, attachToParent);
    }

    public static InternetOntopTabLayoutItemBinding bind(View view) {
        return (InternetOntopTabLayoutItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.internet_ontop_tab_layout_item);
    }

}
