package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_topup_number_favourite_number_item (res/layout/pay_viewholder_topup_number_favourite_number_item.xml): a favourite number. */
public class ViewholderTopupNumberFavouriteNumberItemBinding extends PaymentBinding {
    public final android.widget.TextView favouriteName;
    public final android.widget.TextView favouriteNumber;
    public final android.widget.CheckBox favouriteCheck;

    public ViewholderTopupNumberFavouriteNumberItemBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.favouriteName = root.findViewById(R.id.pay_favourite_name);
        this.favouriteNumber = root.findViewById(R.id.pay_favourite_number);
        this.favouriteCheck = root.findViewById(R.id.pay_favourite_check);
    }

    public static ViewholderTopupNumberFavouriteNumberItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewholderTopupNumberFavouriteNumberItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.viewholder_topup_number_favourite_number_item, parent, attachToParent);
    }

    public static ViewholderTopupNumberFavouriteNumberItemBinding bind(View view) {
        return (ViewholderTopupNumberFavouriteNumberItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.viewholder_topup_number_favourite_number_item);
    }
}
