package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/layout_qr_promtpay_header (res/layout/pay_layout_qr_promtpay_header.xml): the PromptPay page's actions: save, share, close, home. */
public class LayoutQrPromtpayHeaderBinding extends PaymentBinding {
    public final android.widget.Button saveButton;
    public final android.widget.Button shareButton;
    public final android.widget.Button closeButton;
    public final android.widget.Button homeButton;
    protected norterio.QrPromptPayViewModel mViewModel;

    public LayoutQrPromtpayHeaderBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.saveButton = root.findViewById(R.id.pay_save_button);
        this.shareButton = root.findViewById(R.id.pay_share_button);
        this.closeButton = root.findViewById(R.id.pay_close_button);
        this.homeButton = root.findViewById(R.id.pay_home_button);
    }

    public norterio.QrPromptPayViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(norterio.QrPromptPayViewModel v) {
        mViewModel = v;
        if (v != null) {
            saveButton.setOnClickListener(view -> v.onSaveClick());
            shareButton.setOnClickListener(view -> v.onShareClick());
            closeButton.setOnClickListener(view -> v.onCloseClick());
            homeButton.setOnClickListener(view -> v.onHomeClick());
        }
    }

    public static LayoutQrPromtpayHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutQrPromtpayHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.layout_qr_promtpay_header, parent, attachToParent);
    }

    public static LayoutQrPromtpayHeaderBinding bind(View view) {
        return (LayoutQrPromtpayHeaderBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.layout_qr_promtpay_header);
    }
}
