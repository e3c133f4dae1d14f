package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_internet_ontop_header_menu. */
public class ViewholderInternetOntopHeaderMenuBinding extends PkgBinding {


    public ViewholderInternetOntopHeaderMenuBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ViewholderInternetOntopHeaderMenuBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_internet_ontop_header_menu, null, false);
    }

    public static ViewholderInternetOntopHeaderMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_internet_ontop_header_menu, parent, attachToParent);
    }

    public static ViewholderInternetOntopHeaderMenuBinding bind(View view) {
        return (ViewholderInternetOntopHeaderMenuBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_internet_ontop_header_menu);
    }

}
