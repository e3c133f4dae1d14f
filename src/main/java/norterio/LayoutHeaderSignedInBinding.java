package norterio;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.zalvemex.android.library_header_view.HeaderData;
import com.zalvemex.android.library_header_view.HeaderView;

/** The binding of layout/layout_header_signed_in: the user, the points, the notifications and the list. */
public class LayoutHeaderSignedInBinding extends NoVariableBinding {
    public final SwipeRefreshLayout headerSwipeRefreshLayout;
    public final RecyclerView headerRecyclerView;
    public final MotionLayout headerMotionLayout;
    public final View headerLoadingDots;
    public final View headerUserInfoView;
    public final TextView headerWelcomeText;
    public final TextView headerSerenadeText;
    public final TextView headerSerenadeTierText;
    public final ImageView headerBadgeImageView;
    public final View headerUserPointLayout;
    public final TextView headerSummaryPointText;
    public final TextView headerBonusAndExpiredText;
    public final ImageView headerNotificationIcon;
    public final TextView headerNotificationCountText;
    protected HeaderView mHeaderView;
    protected HeaderData mHeaderData;
    protected String mSerenadeTitle;
    protected String mSerenadeTier;
    protected int mBadgeImage;
    protected Boolean mOnlyMemberNumber;
    protected int mUnreadNotificationCount;

    public LayoutHeaderSignedInBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        headerSwipeRefreshLayout = root.findViewById(R.id.headerSwipeRefreshLayout);
        headerRecyclerView = root.findViewById(R.id.headerRecyclerView);
        headerMotionLayout = root.findViewById(R.id.headerMotionLayout);
        headerLoadingDots = root.findViewById(R.id.headerLoadingDots);
        headerUserInfoView = root.findViewById(R.id.headerUserInfoView);
        headerWelcomeText = root.findViewById(R.id.headerWelcomeText);
        headerSerenadeText = root.findViewById(R.id.headerSerenadeText);
        headerSerenadeTierText = root.findViewById(R.id.headerSerenadeTierText);
        headerBadgeImageView = root.findViewById(R.id.headerBadgeImageView);
        headerUserPointLayout = root.findViewById(R.id.headerUserPointLayout);
        headerSummaryPointText = root.findViewById(R.id.headerSummaryPointText);
        headerBonusAndExpiredText = root.findViewById(R.id.headerBonusAndExpiredText);
        headerNotificationIcon = root.findViewById(R.id.headerNotificationIcon);
        headerNotificationCountText = root.findViewById(R.id.headerNotificationCountText);
    }

    public HeaderView getHeaderView() {
        return mHeaderView;
    }

    public void setHeaderView(HeaderView headerView) {
        mHeaderView = headerView;
        headerNotificationIcon.setOnClickListener(v -> { if (mHeaderView != null) mHeaderView.invokeNotificationClicked(); });
        headerBadgeImageView.setOnClickListener(v -> { if (mHeaderView != null) mHeaderView.invokeProfileIconClicked(); });
    }

    public HeaderData getHeaderData() {
        return mHeaderData;
    }

    public void setHeaderData(HeaderData headerData) {
        mHeaderData = headerData;
        headerWelcomeText.setText(headerData == null || headerData.getUserInfo() == null ? "" : headerData.getUserInfo().getWelcomeName());
    }

    public String getSerenadeTitle() {
        return mSerenadeTitle;
    }

    public void setSerenadeTitle(String serenadeTitle) {
        mSerenadeTitle = serenadeTitle;
        headerSerenadeText.setText(serenadeTitle);
    }

    public String getSerenadeTier() {
        return mSerenadeTier;
    }

    public void setSerenadeTier(String serenadeTier) {
        mSerenadeTier = serenadeTier;
        headerSerenadeTierText.setText(serenadeTier);
    }

    public int getBadgeImage() {
        return mBadgeImage;
    }

    public void setBadgeImage(int badgeImage) {
        mBadgeImage = badgeImage;
        headerBadgeImageView.setImageResource(badgeImage);
    }

    public Boolean getOnlyMemberNumber() {
        return mOnlyMemberNumber;
    }

    public void setOnlyMemberNumber(Boolean onlyMemberNumber) {
        mOnlyMemberNumber = onlyMemberNumber;
    }

    public int getUnreadNotificationCount() {
        return mUnreadNotificationCount;
    }

    public void setUnreadNotificationCount(int unreadNotificationCount) {
        mUnreadNotificationCount = unreadNotificationCount;
        headerNotificationCountText.setText(String.valueOf(unreadNotificationCount));
        headerNotificationCountText.setVisibility(unreadNotificationCount > 0 ? View.VISIBLE : View.GONE);
    }
}
