package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_internet_ontop_calendar_row_section_promotion. */
public class ViewholderInternetOntopCalendarRowSectionPromotionBinding extends PkgBinding {


    public ViewholderInternetOntopCalendarRowSectionPromotionBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ViewholderInternetOntopCalendarRowSectionPromotionBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_internet_ontop_calendar_row_section_promotion, null, false);
    }

    public static ViewholderInternetOntopCalendarRowSectionPromotionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_internet_ontop_calendar_row_section_promotion, parent, attachToParent);
    }

    public static ViewholderInternetOntopCalendarRowSectionPromotionBinding bind(View view) {
        return (ViewholderInternetOntopCalendarRowSectionPromotionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_internet_ontop_calendar_row_section_promotion);
    }

}
