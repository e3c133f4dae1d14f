package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/fragment_internet_package_detail. */
public class FragmentInternetPackageDetailBinding extends PkgBinding {
    public final TextView tvPhoneNumber;
    public final PkgPhoneInputView phoneNumberInput;
    public final View frameNetGift;
    public final View btnPickContact;
    public final TextView tvPackageName;
    public final TextView tvPackageDescription;
    public final TextView tvPackageCarousel;
    public final TextView tvPriceTitle;
    public final View framePackageDetail;
    public final TextView tvPackageDetail;
    public final View frameCampaign;
    public final TextView tvPackageAdvertiseHeader;
    public final View frameFullPrice;
    public final TextView tvPackageBonusAdvertiseHeader;
    public final TextView tvCondition;
    public final View contentTermCond;
    public final Button btnShare;
    public final Button btnBuy;
    protected InternetPackageDetailViewModel mViewModel;

    public FragmentInternetPackageDetailBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.tvPhoneNumber = root.findViewById(R.id.tvPhoneNumber);
        this.phoneNumberInput = root.findViewById(R.id.phoneNumberInput);
        this.frameNetGift = root.findViewById(R.id.frameNetGift);
        this.btnPickContact = root.findViewById(R.id.btnPickContact);
        this.tvPackageName = root.findViewById(R.id.tvPackageName);
        this.tvPackageDescription = root.findViewById(R.id.tvPackageDescription);
        this.tvPackageCarousel = root.findViewById(R.id.tvPackageCarousel);
        this.tvPriceTitle = root.findViewById(R.id.tvPriceTitle);
        this.framePackageDetail = root.findViewById(R.id.framePackageDetail);
        this.tvPackageDetail = root.findViewById(R.id.tvPackageDetail);
        this.frameCampaign = root.findViewById(R.id.frameCampaign);
        this.tvPackageAdvertiseHeader = root.findViewById(R.id.tvPackageAdvertiseHeader);
        this.frameFullPrice = root.findViewById(R.id.frameFullPrice);
        this.tvPackageBonusAdvertiseHeader = root.findViewById(R.id.tvPackageBonusAdvertiseHeader);
        this.tvCondition = root.findViewById(R.id.tvCondition);
        this.contentTermCond = root.findViewById(R.id.contentTermCond);
        this.btnShare = root.findViewById(R.id.btnShare);
        this.btnBuy = root.findViewById(R.id.btnBuy);
    }

    public static FragmentInternetPackageDetailBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_internet_package_detail, null, false);
    }

    public static FragmentInternetPackageDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_internet_package_detail, parent, attachToParent);
    }

    public static FragmentInternetPackageDetailBinding bind(View view) {
        return (FragmentInternetPackageDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_internet_package_detail);
    }

    public void setViewModel(InternetPackageDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        changed();
    }

    public InternetPackageDetailViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected void bindViews() {
        InternetPackageDetailViewModel vm = mViewModel;
        if (vm == null) {
            return;
        }
        show(frameNetGift, Boolean.TRUE.equals(live(vm.isNetGift())));
        btnBuy.setEnabled(Boolean.TRUE.equals(live(vm.getCanPurchase())));
        String picked = live(vm.pickedNumber());
        if (picked != null && !picked.equals(phoneNumberInput.getBinding().getEdtInput().getText().toString())) {
            phoneNumberInput.getBinding().getEdtInput().setText(picked);
        }
        btnBuy.setOnClickListener(v -> vm.onPurchaseClick());
        btnShare.setOnClickListener(v -> vm.onShareClick());
        btnPickContact.setOnClickListener(v -> vm.onPickContactClick());
        tvPackageDetail.setOnClickListener(v -> vm.onToggleDetailClick());
    }
}
