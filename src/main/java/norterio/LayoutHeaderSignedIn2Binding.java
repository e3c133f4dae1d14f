package norterio;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import com.zalvemex.android.library_header_view.HeaderData;
import com.zalvemex.android.library_header_view.HeaderView2;

/** The binding of layout/layout_header_signed_in_2: the collapsing header with the user, the privilege line, the points and the buttons. */
public class LayoutHeaderSignedIn2Binding extends NoVariableBinding {
    public final MotionLayout headerMotionLayout;
    public final View headerActionLayout;
    public final ImageView headerBackgroundImageView;
    public final ImageView headerLogoImageView;
    public final TextView headerWelcomeText;
    public final View serenadeLayout;
    public final TextView headerSerenadeText;
    public final TextView headerNationalIdText;
    public final ImageView headerBadgeImageView;
    public final View layoutIDCard;
    public final View MemberNotRegistered;
    public final TextView dash;
    public final View headerUserPointLayout;
    public final View headerUserPointBonusLayout;
    public final TextView headerUserPointTextView;
    public final TextView headerUserPointBonusTextView;
    public final TextView headerUserPointUnitTextView;
    public final View headerNotificationView;
    public final TextView headerNotificationCountText;
    public final TextView headerHistoryButton;
    public final TextView headerSwitchNumberButton;
    protected HeaderView2 mHeaderView;
    protected HeaderData mHeaderData;
    protected boolean mShowHistoryButton;
    protected boolean mShowNotificationButton;
    protected boolean mShowSwitchNumberButton;
    protected int mUnreadNotificationCount;
    protected String mLayoutSerenade;
    protected String mLayoutNationalId;
    protected int mBadgeImage;

    public LayoutHeaderSignedIn2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        headerMotionLayout = root.findViewById(R.id.headerMotionLayout);
        headerActionLayout = root.findViewById(R.id.headerActionLayout);
        headerBackgroundImageView = root.findViewById(R.id.headerBackgroundImageView);
        headerLogoImageView = root.findViewById(R.id.headerLogoImageView);
        headerWelcomeText = root.findViewById(R.id.headerWelcomeText);
        serenadeLayout = root.findViewById(R.id.serenadeLayout);
        headerSerenadeText = root.findViewById(R.id.headerSerenadeText);
        headerNationalIdText = root.findViewById(R.id.headerNationalIdText);
        headerBadgeImageView = root.findViewById(R.id.headerBadgeImageView);
        layoutIDCard = root.findViewById(R.id.layoutIDCard);
        MemberNotRegistered = root.findViewById(R.id.MemberNotRegistered);
        dash = root.findViewById(R.id.dash);
        headerUserPointLayout = root.findViewById(R.id.headerUserPointLayout);
        headerUserPointBonusLayout = root.findViewById(R.id.headerUserPointBonusLayout);
        headerUserPointTextView = root.findViewById(R.id.headerUserPointTextView);
        headerUserPointBonusTextView = root.findViewById(R.id.headerUserPointBonusTextView);
        headerUserPointUnitTextView = root.findViewById(R.id.headerUserPointUnitTextView);
        headerNotificationView = root.findViewById(R.id.headerNotificationView);
        headerNotificationCountText = root.findViewById(R.id.headerNotificationCountText);
        headerHistoryButton = root.findViewById(R.id.headerHistoryButton);
        headerSwitchNumberButton = root.findViewById(R.id.headerSwitchNumberButton);
    }

    public HeaderView2 getHeaderView() {
        return mHeaderView;
    }

    public void setHeaderView(HeaderView2 headerView) {
        mHeaderView = headerView;
        HeaderButtons.bind(getRoot(), headerView, true);
        headerNotificationView.setOnClickListener(v -> { if (mHeaderView != null) mHeaderView.fireNotificationClicked(); });
        headerHistoryButton.setOnClickListener(v -> { if (mHeaderView != null) mHeaderView.fireHistoryButtonClicked(); });
        headerSwitchNumberButton.setOnClickListener(v -> { if (mHeaderView != null) mHeaderView.fireChangeNumberClick(); });
        headerBadgeImageView.setOnClickListener(v -> { if (mHeaderView != null) mHeaderView.fireProfileIconClicked(); });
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
        headerNotificationView.setVisibility(showNotificationButton ? View.VISIBLE : View.GONE);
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

    public String getLayoutSerenade() {
        return mLayoutSerenade;
    }

    public void setLayoutSerenade(String layoutSerenade) {
        mLayoutSerenade = layoutSerenade;
        headerSerenadeText.setText(layoutSerenade);
    }

    public String getLayoutNationalId() {
        return mLayoutNationalId;
    }

    public void setLayoutNationalId(String layoutNationalId) {
        mLayoutNationalId = layoutNationalId;
        headerNationalIdText.setText(layoutNationalId);
    }

    public int getBadgeImage() {
        return mBadgeImage;
    }

    public void setBadgeImage(int badgeImage) {
        mBadgeImage = badgeImage;
        headerBadgeImageView.setImageResource(badgeImage);
    }
}
