package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_internet_ontop_calendar_row_item. */
public class ViewholderInternetOntopCalendarRowItemBinding extends PkgBinding {


    public ViewholderInternetOntopCalendarRowItemBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ViewholderInternetOntopCalendarRowItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_internet_ontop_calendar_row_item, null, false);
    }

    public static ViewholderInternetOntopCalendarRowItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_internet_ontop_calendar_row_item, parent, attachToParent);
    }

    public static ViewholderInternetOntopCalendarRowItemBinding bind(View view) {
        return (ViewholderInternetOntopCalendarRowItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_internet_ontop_calendar_row_item);
    }

}
