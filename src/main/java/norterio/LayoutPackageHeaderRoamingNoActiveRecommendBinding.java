package norterio;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import com.zalvemex.android.library_header_view.HeaderData;
import com.zalvemex.android.library_header_view_package.HeaderView;

/** The binding of layout/layout_package_header_roaming_no_active_recommend: the collapsing packages header abroad, with no active roaming package. */
public class LayoutPackageHeaderRoamingNoActiveRecommendBinding extends NoVariableBinding {
    public final MotionLayout headerMotionLayout;
    public final ImageView headerBackgroundImageView;
    public final ImageView packagesBadgeImageView;
    public final TextView headerWelcomeText;
    public final ImageView notificationImageView;
    public final TextView headerNotificationCountText;
    public final TextView headerSwitchNumberButton;
    protected HeaderView mHeaderView;
    protected HeaderData mHeaderData;
    protected boolean mShowNotificationButton;
    protected boolean mShowSwitchNumberButton;
    protected int mUnreadNotificationCount;

    public LayoutPackageHeaderRoamingNoActiveRecommendBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        headerMotionLayout = root.findViewById(R.id.headerMotionLayout);
        headerBackgroundImageView = root.findViewById(R.id.headerBackgroundImageView);
        packagesBadgeImageView = root.findViewById(R.id.packagesBadgeImageView);
        headerWelcomeText = root.findViewById(R.id.headerWelcomeText);
        notificationImageView = root.findViewById(R.id.notificationImageView);
        headerNotificationCountText = root.findViewById(R.id.headerNotificationCountText);
        headerSwitchNumberButton = root.findViewById(R.id.headerSwitchNumberButton);
    }

    public HeaderView getHeaderView() {
        return mHeaderView;
    }

    public void setHeaderView(HeaderView headerView) {
        mHeaderView = headerView;
        HeaderButtons.bind(getRoot(), headerView, true);
        notificationImageView.setOnClickListener(v -> { if (mHeaderView != null) mHeaderView.invokeOnNotificationClicked(); });
        headerSwitchNumberButton.setOnClickListener(v -> { if (mHeaderView != null) mHeaderView.invokeOnChangeNumberClick(); });
    }

    public HeaderData getHeaderData() {
        return mHeaderData;
    }

    public void setHeaderData(HeaderData headerData) {
        mHeaderData = headerData;
        headerWelcomeText.setText(headerData == null || headerData.getUserInfo() == null ? "" : headerData.getUserInfo().getWelcomeName());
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
}
