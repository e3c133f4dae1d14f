package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_internet_ontop_calendar_white. */
public class ViewholderInternetOntopCalendarWhiteBinding extends PkgBinding {


    public ViewholderInternetOntopCalendarWhiteBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ViewholderInternetOntopCalendarWhiteBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_internet_ontop_calendar_white, null, false);
    }

    public static ViewholderInternetOntopCalendarWhiteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_internet_ontop_calendar_white, parent, attachToParent);
    }

    public static ViewholderInternetOntopCalendarWhiteBinding bind(View view) {
        return (ViewholderInternetOntopCalendarWhiteBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_internet_ontop_calendar_white);
    }

}
