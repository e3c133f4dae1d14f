package norterio;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import com.norterio.common.core.domain.packages.model.CurrentPackage;
import com.zalvemex.android.library_header_view.HeaderData;
import com.zalvemex.android.library_header_view_package.HeaderView;

/** The binding of layout/layout_package_header_signed_in: the collapsing packages header with the user, the current package and the buttons. */
public class LayoutPackageHeaderSignedInBinding extends NoVariableBinding {
    public final MotionLayout headerMotionLayout;
    public final ImageView headerBackgroundImageView;
    public final ImageView packagesBadgeImageView;
    public final View headerContentLayout;
    public final View headerUserInfoView;
    public final TextView headerWelcomeText;
    public final TextView headerSerenadeText;
    public final ImageView headerBadgeImageView;
    public final ImageView headerSerenadeTierImageView;
    public final ImageView headerCardSectionImageView;
    public final View fibreSectionView;
    public final TextView textViewCurrentPackageName;
    public final TextView onTopPackageCountTextView;
    public final TextView seeMyPackagesButton;
    public final ImageView notificationImageView;
    public final TextView headerNotificationCountText;
    public final TextView headerHistoryButton;
    public final TextView headerSwitchNumberButton;
    protected HeaderView mHeaderView;
    protected HeaderData mHeaderData;
    protected boolean mShowHistoryButton;
    protected boolean mShowNotificationButton;
    protected boolean mShowSwitchNumberButton;
    protected int mUnreadNotificationCount;
    protected String mSerenadeTitle;
    protected int mBadgeImage;
    protected CurrentPackage mCurrentPackage;

    public LayoutPackageHeaderSignedInBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        headerMotionLayout = root.findViewById(R.id.headerMotionLayout);
        headerBackgroundImageView = root.findViewById(R.id.headerBackgroundImageView);
        packagesBadgeImageView = root.findViewById(R.id.packagesBadgeImageView);
        headerContentLayout = root.findViewById(R.id.headerContentLayout);
        headerUserInfoView = root.findViewById(R.id.headerUserInfoView);
        headerWelcomeText = root.findViewById(R.id.headerWelcomeText);
        headerSerenadeText = root.findViewById(R.id.headerSerenadeText);
        headerBadgeImageView = root.findViewById(R.id.headerBadgeImageView);
        headerSerenadeTierImageView = root.findViewById(R.id.headerSerenadeTierImageView);
        headerCardSectionImageView = root.findViewById(R.id.headerCardSectionImageView);
        fibreSectionView = root.findViewById(R.id.fibreSectionView);
        textViewCurrentPackageName = root.findViewById(R.id.textViewCurrentPackageName);
        onTopPackageCountTextView = root.findViewById(R.id.onTopPackageCountTextView);
        seeMyPackagesButton = root.findViewById(R.id.seeMyPackagesButton);
        notificationImageView = root.findViewById(R.id.notificationImageView);
        headerNotificationCountText = root.findViewById(R.id.headerNotificationCountText);
        headerHistoryButton = root.findViewById(R.id.headerHistoryButton);
        headerSwitchNumberButton = root.findViewById(R.id.headerSwitchNumberButton);
    }

    public HeaderView getHeaderView() {
        return mHeaderView;
    }

    public void setHeaderView(HeaderView headerView) {
        mHeaderView = headerView;
        HeaderButtons.bind(getRoot(), headerView, true);
        notificationImageView.setOnClickListener(v -> { if (mHeaderView != null) mHeaderView.invokeOnNotificationClicked(); });
        headerHistoryButton.setOnClickListener(v -> { if (mHeaderView != null) mHeaderView.invokeOnHistoryButtonClicked(); });
        headerSwitchNumberButton.setOnClickListener(v -> { if (mHeaderView != null) mHeaderView.invokeOnChangeNumberClick(); });
        headerBadgeImageView.setOnClickListener(v -> { if (mHeaderView != null) mHeaderView.invokeOnProfileIconClicked(); });
    }

    public HeaderData getHeaderData() {
        return mHeaderData;
    }

    public void setHeaderData(HeaderData headerData) {
        mHeaderData = headerData;
        headerWelcomeText.setText(headerData == null || headerData.getUserInfo() == null ? "" : headerData.getUserInfo().getWelcomeName());
    }

    public boolean getShowHistoryButton() {
        return mShowHistoryButton;
    }

    public void setShowHistoryButton(boolean showHistoryButton) {
        mShowHistoryButton = showHistoryButton;
        headerHistoryButton.setVisibility(showHistoryButton ? View.VISIBLE : View.GONE);
    }

    public boolean getShowNotificationButton() {
        return mShowNotificationButton;
    }

    public void setShowNotificationButton(boolean showNotificationButton) {
        mShowNotificationButton = showNotificationButton;
        notificationImageView.setVisibility(showNotificationButton ? View.VISIBLE : View.GONE);
    }

    public boolean getShowSwitchNumberButton() {
        return mShowSwitchNumberButton;
    }

    public void setShowSwitchNumberButton(boolean showSwitchNumberButton) {
        mShowSwitchNumberButton = showSwitchNumberButton;
        headerSwitchNumberButton.setVisibility(showSwitchNumberButton ? View.VISIBLE : View.GONE);
    }

    public int getUnreadNotificationCount() {
        return mUnreadNotificationCount;
    }

    public void setUnreadNotificationCount(int unreadNotificationCount) {
        mUnreadNotificationCount = unreadNotificationCount;
        headerNotificationCountText.setText(String.valueOf(unreadNotificationCount));
        headerNotificationCountText.setVisibility(unreadNotificationCount > 0 ? View.VISIBLE : View.GONE);
    }

    public String getSerenadeTitle() {
        return mSerenadeTitle;
    }

    public void setSerenadeTitle(String serenadeTitle) {
        mSerenadeTitle = serenadeTitle;
        headerSerenadeText.setText(serenadeTitle);
    }

    public int getBadgeImage() {
        return mBadgeImage;
    }

    public void setBadgeImage(int badgeImage) {
        mBadgeImage = badgeImage;
        headerBadgeImageView.setImageResource(badgeImage);
    }

    public CurrentPackage getCurrentPackage() {
        return mCurrentPackage;
    }

    public void setCurrentPackage(CurrentPackage currentPackage) {
        mCurrentPackage = currentPackage;
        textViewCurrentPackageName.setText(currentPackage == null || currentPackage.getMain() == null || currentPackage.getMain().getPackages() == null || currentPackage.getMain().getPackages().isEmpty() ? "" : currentPackage.getMain().getPackages().get(0).getName());
    }
}
