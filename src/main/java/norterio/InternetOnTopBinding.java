package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * The binding of layout/internet_on_top (the internet on-top packages by day): the campaign banner
 * shows {@link #bannerUrl}; the price button buys the package chosen through the view model.
 */
public class InternetOnTopBinding extends PkgBinding {
    public final AppBarLayout appBarLayout;
    public final LinearLayout layoutRightIcon;
    public final TextView tvTitle;
    public final TextView tvValueDataPackage;
    public final TextView tvPhoneNumber;
    public final LinearLayout layoutFlashBanner;
    public final ImageView imageFlash;
    public final TextView tvFlashBannerText;
    public final TextView tvCountDayF;
    public final TextView tvCountHourF;
    public final TextView tvCountMinuteF;
    public final LinearLayout layoutCampaignBanner;
    public final ImageView tvBanner;
    public final LinearLayout llCampaign;
    public final ImageView tvCampaignBannerDetail;
    public final TextView titleTextView;
    public final TextView descTextView;
    public final TabLayout tabUp;
    public final TabLayout tabDown;
    public final LinearLayout layoutPackageCalendar;
    public final ImageView ivIcon;
    public final TextView tvPackageCalendar;
    public final LinearLayout layoutWhiteItem;
    public final RecyclerView rvTopItems;
    public final LinearLayout layoutRemark;
    public final TextView tvRemarkList;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView rvPackages;
    public final LinearLayout layoutDesc;
    public final TextView tvPackage;
    public final TextView tvDate;
    public final Button tvPrice;

    private String bannerUrl;
    private InternetOnTopViewModel viewModel;

    private InternetOnTopBinding(View root) {
        super(DataBindingUtil.getDefaultComponent(), root);
        appBarLayout = root.findViewById(R.id.appBarLayout);
        layoutRightIcon = root.findViewById(R.id.layoutRightIcon);
        tvTitle = root.findViewById(R.id.tvTitle);
        tvValueDataPackage = root.findViewById(R.id.tvValueDataPackage);
        tvPhoneNumber = root.findViewById(R.id.tvPhoneNumber);
        layoutFlashBanner = root.findViewById(R.id.layoutFlashBanner);
        imageFlash = root.findViewById(R.id.imageFlash);
        tvFlashBannerText = root.findViewById(R.id.tvFlashBannerText);
        tvCountDayF = root.findViewById(R.id.tvCountDayF);
        tvCountHourF = root.findViewById(R.id.tvCountHourF);
        tvCountMinuteF = root.findViewById(R.id.tvCountMinuteF);
        layoutCampaignBanner = root.findViewById(R.id.layoutCampaignBanner);
        tvBanner = root.findViewById(R.id.tvBanner);
        llCampaign = root.findViewById(R.id.llCampaign);
        tvCampaignBannerDetail = root.findViewById(R.id.tvCampaignBannerDetail);
        titleTextView = root.findViewById(R.id.titleTextView);
        descTextView = root.findViewById(R.id.descTextView);
        tabUp = root.findViewById(R.id.tabUp);
        tabDown = root.findViewById(R.id.tabDown);
        layoutPackageCalendar = root.findViewById(R.id.layoutPackageCalendar);
        ivIcon = root.findViewById(R.id.ivIcon);
        tvPackageCalendar = root.findViewById(R.id.tvPackageCalendar);
        layoutWhiteItem = root.findViewById(R.id.layoutWhiteItem);
        rvTopItems = root.findViewById(R.id.rvTopItems);
        layoutRemark = root.findViewById(R.id.layoutRemark);
        tvRemarkList = root.findViewById(R.id.tvRemarkList);
        swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        rvPackages = root.findViewById(R.id.rvPackages);
        layoutDesc = root.findViewById(R.id.layoutDesc);
        tvPackage = root.findViewById(R.id.tvPackage);
        tvDate = root.findViewById(R.id.tvDate);
        tvPrice = root.findViewById(R.id.tvPrice);
    }

    public static InternetOnTopBinding inflate(LayoutInflater inflater) {
        return new InternetOnTopBinding(inflater.inflate(R.layout.internet_on_top, null, false));
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
        changed();
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setViewModel(InternetOnTopViewModel viewModel) {
        this.viewModel = viewModel;
        changed();
    }

    public InternetOnTopViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void bindViews() {
        HeaderViewHelpersKt.loadImage(tvBanner, bannerUrl, 0f, null);
        HeaderViewHelpersKt.loadImage(tvCampaignBannerDetail, bannerUrl, 0f, null);
        final InternetOnTopViewModel vm = viewModel;
        tvPrice.setOnClickListener(vm == null ? null : v -> vm.onBuyClick());
    }
}
