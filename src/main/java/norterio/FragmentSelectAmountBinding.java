package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/fragment_select_amount (res/layout/pay_fragment_select_amount.xml): the top-up amounts: the number, the amounts, the upsell notice, the price and the next button. */
public class FragmentSelectAmountBinding extends PaymentBinding {
    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final android.widget.ImageView backButton;
    public final android.widget.TextView collapsedTitle;
    public final android.widget.ImageView headerImage;
    public final android.view.View headerContent;
    public final android.widget.TextView headerTitleText;
    public final android.widget.TextView phoneText;
    public final androidx.recyclerview.widget.RecyclerView amountList;
    public final android.view.View upsellContainer;
    public final android.widget.ImageView upsellIcon;
    public final android.widget.TextView upsellMessage;
    public final android.widget.TextView priceText;
    public final android.widget.TextView termsText;
    public final android.widget.Button nextButton;
    protected norterio.SelectAmountViewModel mViewModel;
    protected androidx.recyclerview.widget.RecyclerView.Adapter mAdapter;
    protected androidx.recyclerview.widget.RecyclerView.LayoutManager mLayoutManager;
    protected String mPhoneNumber;
    protected String mHeaderTitle;
    protected String mPrice;
    protected boolean mIsAmountSelected;

    public FragmentSelectAmountBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.appBar = root.findViewById(R.id.pay_app_bar);
        this.backButton = root.findViewById(R.id.pay_back_button);
        this.collapsedTitle = root.findViewById(R.id.pay_collapsed_title);
        this.headerImage = root.findViewById(R.id.pay_header_image);
        this.headerContent = root.findViewById(R.id.pay_header_content);
        this.headerTitleText = root.findViewById(R.id.pay_header_title_text);
        this.phoneText = root.findViewById(R.id.pay_phone_text);
        this.amountList = root.findViewById(R.id.pay_amount_list);
        this.upsellContainer = root.findViewById(R.id.pay_upsell_container);
        this.upsellIcon = root.findViewById(R.id.pay_upsell_icon);
        this.upsellMessage = root.findViewById(R.id.pay_upsell_message);
        this.priceText = root.findViewById(R.id.pay_price_text);
        this.termsText = root.findViewById(R.id.pay_terms_text);
        this.nextButton = root.findViewById(R.id.pay_next_button);
        nextButton.setEnabled(false);
        upsellContainer.setVisibility(android.view.View.GONE);
    }

    public norterio.SelectAmountViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(norterio.SelectAmountViewModel v) {
        mViewModel = v;
        if (v != null) {
            nextButton.setOnClickListener(view -> v.onNextClicked());
            termsText.setOnClickListener(view -> v.onTermsClicked());
        }
    }

    public androidx.recyclerview.widget.RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(androidx.recyclerview.widget.RecyclerView.Adapter v) {
        mAdapter = v;
        amountList.setAdapter(v);
    }

    public androidx.recyclerview.widget.RecyclerView.LayoutManager getLayoutManager() {
        return mLayoutManager;
    }

    public void setLayoutManager(androidx.recyclerview.widget.RecyclerView.LayoutManager v) {
        mLayoutManager = v;
        amountList.setLayoutManager(v);
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    public void setPhoneNumber(String v) {
        mPhoneNumber = v;
        phoneText.setText(v);
    }

    public String getHeaderTitle() {
        return mHeaderTitle;
    }

    public void setHeaderTitle(String v) {
        mHeaderTitle = v;
        headerTitleText.setText(v);
    }

    public String getPrice() {
        return mPrice;
    }

    public void setPrice(String v) {
        mPrice = v;
        priceText.setText(v);
    }

    public boolean getIsAmountSelected() {
        return mIsAmountSelected;
    }

    public void setIsAmountSelected(boolean v) {
        mIsAmountSelected = v;
        nextButton.setEnabled(v);
    }

    public static FragmentSelectAmountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSelectAmountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.fragment_select_amount, parent, attachToParent);
    }

    public static FragmentSelectAmountBinding bind(View view) {
        return (FragmentSelectAmountBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.fragment_select_amount);
    }
}
