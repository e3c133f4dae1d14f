package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_internet_ontop_calendar_day_item. */
public class ViewholderInternetOntopCalendarDayItemBinding extends PkgBinding {


    public ViewholderInternetOntopCalendarDayItemBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ViewholderInternetOntopCalendarDayItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_internet_ontop_calendar_day_item, null, false);
    }

    public static ViewholderInternetOntopCalendarDayItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_internet_ontop_calendar_day_item, parent, attachToParent);
    }

    public static ViewholderInternetOntopCalendarDayItemBinding bind(View view) {
        return (ViewholderInternetOntopCalendarDayItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_internet_ontop_calendar_day_item);
    }

}
