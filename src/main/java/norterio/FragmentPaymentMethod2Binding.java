package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/fragment_payment_method2 (res/layout/pay_fragment_payment_method2.xml): the payment methods: the amount and number paid, the methods, the server notice and the review sheet. */
public class FragmentPaymentMethod2Binding extends PaymentBinding {
    public final android.widget.Button btnBack;
    public final android.widget.TextView titleText;
    public final android.view.View headerView;
    public final android.widget.TextView phoneText;
    public final android.widget.TextView amountText;
    public final android.view.View serverDownLayout;
    public final android.view.View errorServerMsgLayout;
    public final android.widget.TextView textServerDown;
    public final androidx.recyclerview.widget.RecyclerView rvPaymentMethod;
    public final android.widget.Button btnConfirm;
    public final android.view.View backdrop;
    public final LayoutPaymentReviewBottomSheetBinding reviewPaymentBottomSheet;
    protected norterio.PaymentMethodViewViewModel mPaymentMethodViewModel;
    protected String mBaht;
    protected String mPhoneNumber;
    protected boolean mFilterAsCreditCard;
    protected boolean mIsNotSelectPaymentMethod;
    protected String mTitle;
    protected boolean mIsBlackTitle;
    protected boolean mIsShouldShow;
    protected boolean mIsShowBackdrop;

    public FragmentPaymentMethod2Binding(DataBindingComponent component, View root) {
        super(component, root);
        this.btnBack = root.findViewById(R.id.pay_btn_back);
        this.titleText = root.findViewById(R.id.pay_title_text);
        this.headerView = root.findViewById(R.id.pay_header_view);
        this.phoneText = root.findViewById(R.id.pay_phone_text);
        this.amountText = root.findViewById(R.id.pay_amount_text);
        this.serverDownLayout = root.findViewById(R.id.pay_server_down_layout);
        this.errorServerMsgLayout = root.findViewById(R.id.pay_error_server_msg_layout);
        this.textServerDown = root.findViewById(R.id.pay_text_server_down);
        this.rvPaymentMethod = root.findViewById(R.id.pay_rv_payment_method);
        this.btnConfirm = root.findViewById(R.id.pay_btn_confirm);
        this.backdrop = root.findViewById(R.id.pay_backdrop);
        this.reviewPaymentBottomSheet = LayoutPaymentReviewBottomSheetBinding.bind(root.findViewById(R.id.pay_review_payment_bottom_sheet));
        btnConfirm.setEnabled(false);
        backdrop.setVisibility(android.view.View.GONE);
    }

    public norterio.PaymentMethodViewViewModel getPaymentMethodViewModel() {
        return mPaymentMethodViewModel;
    }

    public void setPaymentMethodViewModel(norterio.PaymentMethodViewViewModel v) {
        mPaymentMethodViewModel = v;
        if (v != null) reviewPaymentBottomSheet.payButton.setOnClickListener(view -> v.onPayClick());
    }

    public String getBaht() {
        return mBaht;
    }

    public void setBaht(String v) {
        mBaht = v;
        amountText.setText(v);
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    public void setPhoneNumber(String v) {
        mPhoneNumber = v;
        phoneText.setText(v);
    }

    public boolean getFilterAsCreditCard() {
        return mFilterAsCreditCard;
    }

    public void setFilterAsCreditCard(boolean v) {
        mFilterAsCreditCard = v;
    }

    public boolean getIsNotSelectPaymentMethod() {
        return mIsNotSelectPaymentMethod;
    }

    public void setIsNotSelectPaymentMethod(boolean v) {
        mIsNotSelectPaymentMethod = v;
        btnConfirm.setEnabled(v);
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String v) {
        mTitle = v;
        titleText.setText(v);
    }

    public boolean getIsBlackTitle() {
        return mIsBlackTitle;
    }

    public void setIsBlackTitle(boolean v) {
        mIsBlackTitle = v;
        titleText.setTextColor(v ? android.graphics.Color.BLACK : android.graphics.Color.DKGRAY);
    }

    public boolean getIsShouldShow() {
        return mIsShouldShow;
    }

    public void setIsShouldShow(boolean v) {
        mIsShouldShow = v;
        headerView.setVisibility(v ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    public boolean getIsShowBackdrop() {
        return mIsShowBackdrop;
    }

    public void setIsShowBackdrop(boolean v) {
        mIsShowBackdrop = v;
        backdrop.setVisibility(v ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    public static FragmentPaymentMethod2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPaymentMethod2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.fragment_payment_method2, parent, attachToParent);
    }

    public static FragmentPaymentMethod2Binding bind(View view) {
        return (FragmentPaymentMethod2Binding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.fragment_payment_method2);
    }
}
