package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_internet_ontop_calendar_empty. */
public class ViewholderInternetOntopCalendarEmptyBinding extends PkgBinding {


    public ViewholderInternetOntopCalendarEmptyBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ViewholderInternetOntopCalendarEmptyBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_internet_ontop_calendar_empty, null, false);
    }

    public static ViewholderInternetOntopCalendarEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_internet_ontop_calendar_empty, parent, attachToParent);
    }

    public static ViewholderInternetOntopCalendarEmptyBinding bind(View view) {
        return (ViewholderInternetOntopCalendarEmptyBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_internet_ontop_calendar_empty);
    }

}
