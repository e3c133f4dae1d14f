package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/layout_qr_promtpay_qr_frame (res/layout/pay_layout_qr_promtpay_qr_frame.xml): the PromptPay QR. */
public class LayoutQrPromtpayQrFrameBinding extends PaymentBinding {
    public final android.widget.ImageView qrImageView;

    public LayoutQrPromtpayQrFrameBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.qrImageView = root.findViewById(R.id.pay_qr_image_view);
    }

    public static LayoutQrPromtpayQrFrameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutQrPromtpayQrFrameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.layout_qr_promtpay_qr_frame, parent, attachToParent);
    }

    public static LayoutQrPromtpayQrFrameBinding bind(View view) {
        return (LayoutQrPromtpayQrFrameBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.layout_qr_promtpay_qr_frame);
    }
}
