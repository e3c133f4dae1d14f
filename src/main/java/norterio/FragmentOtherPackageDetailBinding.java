package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/fragment_other_package_detail. */
public class FragmentOtherPackageDetailBinding extends PkgBinding {
    public final android.widget.FrameLayout toolbar;
    public final android.widget.ScrollView scrollView;
    public final android.widget.TextView tvActiveNumber;
    public final android.widget.ImageView ivPackageBanner;
    public final android.widget.LinearLayout layoutIcon;
    public final android.widget.ImageView ivIcon1;
    public final android.widget.ImageView ivIcon2;
    public final android.widget.ImageView ivIcon3;
    public final android.widget.ImageView ivIcon4;
    public final android.widget.TextView tvPackageName;
    public final android.widget.TextView tvPrice;
    public final android.widget.TextView tvPriceUnit;
    public final android.widget.TextView tvDescription;
    public final android.widget.LinearLayout layoutComponentDetail;
    public final androidx.recyclerview.widget.RecyclerView rvComponentDetail;
    public final android.widget.LinearLayout framePackageDetail;
    public final android.widget.TextView tvPackageDetail;
    public final android.widget.LinearLayout frameCampaign;
    public final android.widget.TextView tvCampaign;
    public final android.widget.LinearLayout frameFullPrice;
    public final android.widget.TextView tvFullPrice;
    public final android.widget.LinearLayout frameReceiveSms;
    public final android.widget.TextView tvReceiveSms;
    public final android.widget.LinearLayout contentTermCond;
    public final android.widget.TextView tvTermCond;
    public final android.widget.LinearLayout frameRecurring;
    public final android.widget.TextView tvRecurring;
    public final android.widget.LinearLayout frameBottomEffectiveOptions;
    public final android.widget.TextView tvEffectiveChoiceTitle;
    public final android.widget.TextView tvEffectiveChoiceDesc;
    public final android.widget.Button btnChooseOption;
    public final android.widget.LinearLayout frameBottomAlert;
    public final android.widget.ImageView ivBottomAlert;
    public final android.widget.TextView tvBottomAlert;
    public final android.widget.LinearLayout layoutNote;
    public final android.widget.LinearLayout layoutPurchaseInfo;
    public final android.widget.TextView tvPurchaseInfo;
    public final android.widget.LinearLayout layoutActiveStatus;
    public final android.widget.LinearLayout layoutSubmit;
    public final android.widget.Button btnConfirm;
    public final android.widget.TextView tvCancel;
    public final LayoutBottonEffectiveOptionBinding otherChoiceBottomSheet;
    protected OtherPackageDetailViewModel mViewModel;
    protected boolean mShowBottomSheet;

    public FragmentOtherPackageDetailBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.scrollView = root.findViewById(R.id.scrollView);
        this.tvActiveNumber = root.findViewById(R.id.tvActiveNumber);
        this.ivPackageBanner = root.findViewById(R.id.ivPackageBanner);
        this.layoutIcon = root.findViewById(R.id.layoutIcon);
        this.ivIcon1 = root.findViewById(R.id.ivIcon1);
        this.ivIcon2 = root.findViewById(R.id.ivIcon2);
        this.ivIcon3 = root.findViewById(R.id.ivIcon3);
        this.ivIcon4 = root.findViewById(R.id.ivIcon4);
        this.tvPackageName = root.findViewById(R.id.tvPackageName);
        this.tvPrice = root.findViewById(R.id.tvPrice);
        this.tvPriceUnit = root.findViewById(R.id.tvPriceUnit);
        this.tvDescription = root.findViewById(R.id.tvDescription);
        this.layoutComponentDetail = root.findViewById(R.id.layoutComponentDetail);
        this.rvComponentDetail = root.findViewById(R.id.rvComponentDetail);
        this.framePackageDetail = root.findViewById(R.id.framePackageDetail);
        this.tvPackageDetail = root.findViewById(R.id.tvPackageDetail);
        this.frameCampaign = root.findViewById(R.id.frameCampaign);
        this.tvCampaign = root.findViewById(R.id.tvCampaign);
        this.frameFullPrice = root.findViewById(R.id.frameFullPrice);
        this.tvFullPrice = root.findViewById(R.id.tvFullPrice);
        this.frameReceiveSms = root.findViewById(R.id.frameReceiveSms);
        this.tvReceiveSms = root.findViewById(R.id.tvReceiveSms);
        this.contentTermCond = root.findViewById(R.id.contentTermCond);
        this.tvTermCond = root.findViewById(R.id.tvTermCond);
        this.frameRecurring = root.findViewById(R.id.frameRecurring);
        this.tvRecurring = root.findViewById(R.id.tvRecurring);
        this.frameBottomEffectiveOptions = root.findViewById(R.id.frameBottomEffectiveOptions);
        this.tvEffectiveChoiceTitle = root.findViewById(R.id.tvEffectiveChoiceTitle);
        this.tvEffectiveChoiceDesc = root.findViewById(R.id.tvEffectiveChoiceDesc);
        this.btnChooseOption = root.findViewById(R.id.btnChooseOption);
        this.frameBottomAlert = root.findViewById(R.id.frameBottomAlert);
        this.ivBottomAlert = root.findViewById(R.id.ivBottomAlert);
        this.tvBottomAlert = root.findViewById(R.id.tvBottomAlert);
        this.layoutNote = root.findViewById(R.id.layoutNote);
        this.layoutPurchaseInfo = root.findViewById(R.id.layoutPurchaseInfo);
        this.tvPurchaseInfo = root.findViewById(R.id.tvPurchaseInfo);
        this.layoutActiveStatus = root.findViewById(R.id.layoutActiveStatus);
        this.layoutSubmit = root.findViewById(R.id.layoutSubmit);
        this.btnConfirm = root.findViewById(R.id.btnConfirm);
        this.tvCancel = root.findViewById(R.id.tvCancel);
        this.otherChoiceBottomSheet = new LayoutBottonEffectiveOptionBinding(component, root.findViewById(R.id.otherChoiceBottomSheet));
    }

    public static FragmentOtherPackageDetailBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_other_package_detail, null, false);
    }

    public static FragmentOtherPackageDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_other_package_detail, parent, attachToParent);
    }

    public static FragmentOtherPackageDetailBinding bind(View view) {
        return (FragmentOtherPackageDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_other_package_detail);
    }

    public void setViewModel(OtherPackageDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        changed();
    }

    public OtherPackageDetailViewModel getViewModel() {
        return mViewModel;
    }

    public void setShowBottomSheet(boolean showBottomSheet) {
        this.mShowBottomSheet = showBottomSheet;
        changed();
    }

    public boolean getShowBottomSheet() {
        return mShowBottomSheet;
    }

    @Override
    protected void bindViews() {
        OtherPackageDetailViewModel vm = mViewModel;
        if (vm != null) {
            btnConfirm.setOnClickListener(v -> vm.onSubmitClick());
            btnChooseOption.setOnClickListener(v -> vm.onChooseOptionClick());
            tvCancel.setOnClickListener(v -> vm.onAllPackagesClick());
        }
    }
}
