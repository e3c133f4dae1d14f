package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_topup_number_favourite_number_section (res/layout/pay_viewholder_topup_number_favourite_number_section.xml): the favourites' heading with its edit button. */
public class ViewholderTopupNumberFavouriteNumberSectionBinding extends PaymentBinding {
    public final android.widget.TextView sectionTitle;
    public final android.widget.Button editButton;

    public ViewholderTopupNumberFavouriteNumberSectionBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.sectionTitle = root.findViewById(R.id.pay_section_title);
        this.editButton = root.findViewById(R.id.pay_edit_button);
    }

    public static ViewholderTopupNumberFavouriteNumberSectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewholderTopupNumberFavouriteNumberSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.viewholder_topup_number_favourite_number_section, parent, attachToParent);
    }

    public static ViewholderTopupNumberFavouriteNumberSectionBinding bind(View view) {
        return (ViewholderTopupNumberFavouriteNumberSectionBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.viewholder_topup_number_favourite_number_section);
    }
}
