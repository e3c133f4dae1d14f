package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_topup_edit_favorite_number (res/layout/pay_viewholder_topup_edit_favorite_number.xml): a favourite in the editor. */
public class ViewholderTopupEditFavoriteNumberBinding extends PaymentBinding {
    public final android.widget.TextView favouriteName;
    public final android.widget.TextView favouriteNumber;

    public ViewholderTopupEditFavoriteNumberBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.favouriteName = root.findViewById(R.id.pay_favourite_name);
        this.favouriteNumber = root.findViewById(R.id.pay_favourite_number);
    }

    public static ViewholderTopupEditFavoriteNumberBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewholderTopupEditFavoriteNumberBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.viewholder_topup_edit_favorite_number, parent, attachToParent);
    }

    public static ViewholderTopupEditFavoriteNumberBinding bind(View view) {
        return (ViewholderTopupEditFavoriteNumberBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.viewholder_topup_edit_favorite_number);
    }
}
