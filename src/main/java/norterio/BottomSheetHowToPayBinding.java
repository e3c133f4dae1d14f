package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/bottom_sheet_how_to_pay (res/layout/pay_bottom_sheet_how_to_pay.xml): how to pay with PromptPay. */
public class BottomSheetHowToPayBinding extends PaymentBinding {
    public final android.widget.TextView howToText;
    public final android.widget.Button closeButton;

    public BottomSheetHowToPayBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.howToText = root.findViewById(R.id.pay_how_to_text);
        this.closeButton = root.findViewById(R.id.pay_close_button);
    }

    public static BottomSheetHowToPayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BottomSheetHowToPayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.bottom_sheet_how_to_pay, parent, attachToParent);
    }

    public static BottomSheetHowToPayBinding bind(View view) {
        return (BottomSheetHowToPayBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.bottom_sheet_how_to_pay);
    }
}
