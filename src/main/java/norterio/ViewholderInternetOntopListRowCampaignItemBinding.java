package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_internet_ontop_list_row_campaign_item. */
public class ViewholderInternetOntopListRowCampaignItemBinding extends PkgBinding {


    public ViewholderInternetOntopListRowCampaignItemBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ViewholderInternetOntopListRowCampaignItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_internet_ontop_list_row_campaign_item, null, false);
    }

    public static ViewholderInternetOntopListRowCampaignItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_internet_ontop_list_row_campaign_item, parent, attachToParent);
    }

    public static ViewholderInternetOntopListRowCampaignItemBinding bind(View view) {
        return (ViewholderInternetOntopListRowCampaignItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_internet_ontop_list_row_campaign_item);
    }

}
