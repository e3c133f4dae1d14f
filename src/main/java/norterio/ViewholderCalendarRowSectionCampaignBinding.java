package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_calendar_row_section_campaign. */
public class ViewholderCalendarRowSectionCampaignBinding extends PkgBinding {


    public ViewholderCalendarRowSectionCampaignBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ViewholderCalendarRowSectionCampaignBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_calendar_row_section_campaign, null, false);
    }

    public static ViewholderCalendarRowSectionCampaignBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_calendar_row_section_campaign, parent, attachToParent);
    }

    public static ViewholderCalendarRowSectionCampaignBinding bind(View view) {
        return (ViewholderCalendarRowSectionCampaignBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_calendar_row_section_campaign);
    }

}
