package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_calendar_row_section_normal. */
public class ViewholderCalendarRowSectionNormalBinding extends PkgBinding {


    public ViewholderCalendarRowSectionNormalBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ViewholderCalendarRowSectionNormalBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_calendar_row_section_normal, null, false);
    }

    public static ViewholderCalendarRowSectionNormalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_calendar_row_section_normal, parent, attachToParent);
    }

    public static ViewholderCalendarRowSectionNormalBinding bind(View view) {
        return (ViewholderCalendarRowSectionNormalBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_calendar_row_section_normal);
    }

}
