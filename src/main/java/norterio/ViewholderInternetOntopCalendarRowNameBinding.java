package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_internet_ontop_calendar_row_name. */
public class ViewholderInternetOntopCalendarRowNameBinding extends PkgBinding {


    public ViewholderInternetOntopCalendarRowNameBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ViewholderInternetOntopCalendarRowNameBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_internet_ontop_calendar_row_name, null, false);
    }

    public static ViewholderInternetOntopCalendarRowNameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_internet_ontop_calendar_row_name, parent, attachToParent);
    }

    public static ViewholderInternetOntopCalendarRowNameBinding bind(View view) {
        return (ViewholderInternetOntopCalendarRowNameBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_internet_ontop_calendar_row_name);
    }

}
