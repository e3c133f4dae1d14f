package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/fragment_other_bill (res/layout/pay_fragment_other_bill.xml): another number's bill: the number, the bill, the total and the terms and pay buttons. */
public class FragmentOtherBillBinding extends PaymentBinding {
    public final android.widget.TextView phoneText;
    public final androidx.recyclerview.widget.RecyclerView list;
    public final android.widget.TextView amountText;
    public final android.widget.Button itemPayOtherPayBillPay;
    public final android.widget.Button itemPayOtherPayBillPaymentMethod;
    protected String mPhoneNumber;
    protected androidx.recyclerview.widget.RecyclerView.Adapter mAdapter;
    protected String mAmount;

    public FragmentOtherBillBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.phoneText = root.findViewById(R.id.pay_phone_text);
        this.list = root.findViewById(R.id.pay_list);
        this.amountText = root.findViewById(R.id.pay_amount_text);
        this.itemPayOtherPayBillPay = root.findViewById(R.id.pay_item_pay_other_pay_bill_pay);
        this.itemPayOtherPayBillPaymentMethod = root.findViewById(R.id.pay_item_pay_other_pay_bill_payment_method);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(root.getContext()));
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    public void setPhoneNumber(String v) {
        mPhoneNumber = v;
        phoneText.setText(v);
    }

    public androidx.recyclerview.widget.RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(androidx.recyclerview.widget.RecyclerView.Adapter v) {
        mAdapter = v;
        list.setAdapter(v);
    }

    public String getAmount() {
        return mAmount;
    }

    public void setAmount(String v) {
        mAmount = v;
        amountText.setText(v);
    }

    public static FragmentOtherBillBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentOtherBillBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.fragment_other_bill, parent, attachToParent);
    }

    public static FragmentOtherBillBinding bind(View view) {
        return (FragmentOtherBillBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.fragment_other_bill);
    }
}
