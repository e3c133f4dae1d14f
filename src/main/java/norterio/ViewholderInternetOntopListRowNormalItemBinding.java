package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_internet_ontop_list_row_normal_item. */
public class ViewholderInternetOntopListRowNormalItemBinding extends PkgBinding {


    public ViewholderInternetOntopListRowNormalItemBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ViewholderInternetOntopListRowNormalItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_internet_ontop_list_row_normal_item, null, false);
    }

    public static ViewholderInternetOntopListRowNormalItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_internet_ontop_list_row_normal_item, parent, attachToParent);
    }

    public static ViewholderInternetOntopListRowNormalItemBinding bind(View view) {
        return (ViewholderInternetOntopListRowNormalItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_internet_ontop_list_row_normal_item);
    }

}
