package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_internet_ontop_list_day_item. */
public class ViewholderInternetOntopListDayItemBinding extends PkgBinding {


    public ViewholderInternetOntopListDayItemBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ViewholderInternetOntopListDayItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_internet_ontop_list_day_item, null, false);
    }

    public static ViewholderInternetOntopListDayItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_internet_ontop_list_day_item, parent, attachToParent);
    }

    public static ViewholderInternetOntopListDayItemBinding bind(View view) {
        return (ViewholderInternetOntopListDayItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_internet_ontop_list_day_item);
    }

}
