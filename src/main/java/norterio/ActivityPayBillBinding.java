package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/activity_pay_bill (res/layout/pay_activity_pay_bill.xml): the bill screen: its header (the choice of my bill or another number, the access bar) and navigation host. */
public class ActivityPayBillBinding extends PaymentBinding {
    public final android.view.View accessBarScrollView;
    public final android.widget.TextView accessBarLabel;
    public final android.view.View scrollView;
    public final android.widget.TextView headerTextView;
    public final android.view.View payBillScrollView;
    public final android.view.View payBillPayBillChoicesView;
    public final android.widget.Button myBillChoice;
    public final android.widget.Button payForOtherChoice;
    public final android.widget.ProgressBar loadingView;

    public ActivityPayBillBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.accessBarScrollView = root.findViewById(R.id.pay_access_bar_scroll_view);
        this.accessBarLabel = root.findViewById(R.id.pay_access_bar_label);
        this.scrollView = root.findViewById(R.id.pay_scroll_view);
        this.headerTextView = root.findViewById(R.id.pay_header_text_view);
        this.payBillScrollView = root.findViewById(R.id.pay_pay_bill_scroll_view);
        this.payBillPayBillChoicesView = root.findViewById(R.id.pay_pay_bill_pay_bill_choices_view);
        this.myBillChoice = root.findViewById(R.id.pay_my_bill_choice);
        this.payForOtherChoice = root.findViewById(R.id.pay_pay_for_other_choice);
        this.loadingView = root.findViewById(R.id.pay_loading_view);
    }

    public static ActivityPayBillBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPayBillBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.activity_pay_bill, parent, attachToParent);
    }

    public static ActivityPayBillBinding bind(View view) {
        return (ActivityPayBillBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.activity_pay_bill);
    }
}
