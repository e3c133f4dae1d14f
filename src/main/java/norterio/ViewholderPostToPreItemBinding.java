package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_post_to_pre_item (res/layout/pay_viewholder_post_to_pre_item.xml): a number that may pay the post-to-pre top-up. */
public class ViewholderPostToPreItemBinding extends PaymentBinding {
    public final android.widget.ImageView itemIcon;
    public final android.widget.TextView itemNumber;
    public final android.widget.RadioButton itemRadio;

    public ViewholderPostToPreItemBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.itemIcon = root.findViewById(R.id.pay_item_icon);
        this.itemNumber = root.findViewById(R.id.pay_item_number);
        this.itemRadio = root.findViewById(R.id.pay_item_radio);
    }

    public static ViewholderPostToPreItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewholderPostToPreItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.viewholder_post_to_pre_item, parent, attachToParent);
    }

    public static ViewholderPostToPreItemBinding bind(View view) {
        return (ViewholderPostToPreItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.viewholder_post_to_pre_item);
    }
}
