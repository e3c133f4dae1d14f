package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/fragment_qr_promtpay (res/layout/pay_fragment_qr_promtpay.xml): the PromptPay QR page: the slip (QR, number, amount, expiry), its actions and the saved notice. */
public class FragmentQrPromtpayBinding extends PaymentBinding {
    public final android.view.View promptPaySlipContainer;
    public final LayoutQrPromtpayQrFrameBinding promptPayQrLayout;
    public final android.widget.TextView promptPayPhoneTextView;
    public final android.widget.ImageView promptPayAmountImageView;
    public final android.widget.TextView promptPayAmountLabelTextView;
    public final android.widget.TextView promptPayAmountTextView;
    public final android.widget.TextView promptPayExpireTextView;
    public final android.widget.TextView promptPaySavedImagePopup;
    public final LayoutQrPromtpayHeaderBinding promptPayActions;
    protected norterio.QrPromptPayViewModel mViewModel;

    public FragmentQrPromtpayBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.promptPaySlipContainer = root.findViewById(R.id.pay_prompt_pay_slip_container);
        this.promptPayQrLayout = LayoutQrPromtpayQrFrameBinding.bind(root.findViewById(R.id.pay_prompt_pay_qr_layout));
        this.promptPayPhoneTextView = root.findViewById(R.id.pay_prompt_pay_phone_text_view);
        this.promptPayAmountImageView = root.findViewById(R.id.pay_prompt_pay_amount_image_view);
        this.promptPayAmountLabelTextView = root.findViewById(R.id.pay_prompt_pay_amount_label_text_view);
        this.promptPayAmountTextView = root.findViewById(R.id.pay_prompt_pay_amount_text_view);
        this.promptPayExpireTextView = root.findViewById(R.id.pay_prompt_pay_expire_text_view);
        this.promptPaySavedImagePopup = root.findViewById(R.id.pay_prompt_pay_saved_image_popup);
        this.promptPayActions = LayoutQrPromtpayHeaderBinding.bind(root.findViewById(R.id.pay_prompt_pay_actions));
        promptPaySavedImagePopup.setVisibility(android.view.View.GONE);
    }

    public norterio.QrPromptPayViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(norterio.QrPromptPayViewModel v) {
        mViewModel = v;
    }

    public static FragmentQrPromtpayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentQrPromtpayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.fragment_qr_promtpay, parent, attachToParent);
    }

    public static FragmentQrPromtpayBinding bind(View view) {
        return (FragmentQrPromtpayBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.fragment_qr_promtpay);
    }
}
