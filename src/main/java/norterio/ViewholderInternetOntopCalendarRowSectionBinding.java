package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_internet_ontop_calendar_row_section. */
public class ViewholderInternetOntopCalendarRowSectionBinding extends PkgBinding {


    public ViewholderInternetOntopCalendarRowSectionBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ViewholderInternetOntopCalendarRowSectionBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_internet_ontop_calendar_row_section, null, false);
    }

    public static ViewholderInternetOntopCalendarRowSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_internet_ontop_calendar_row_section, parent, attachToParent);
    }

    public static ViewholderInternetOntopCalendarRowSectionBinding bind(View view) {
        return (ViewholderInternetOntopCalendarRowSectionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_internet_ontop_calendar_row_section);
    }

}
