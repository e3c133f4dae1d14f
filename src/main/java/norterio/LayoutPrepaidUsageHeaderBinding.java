package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/header_prepaid: its views and variables. */
public class LayoutPrepaidUsageHeaderBinding extends NoVariableBinding {
    public final android.widget.ImageView hamburger_button;
    public final android.widget.ImageView notification_button;
    public final android.widget.ImageView imageBadge;
    public final android.widget.TextView textNumber;
    public final android.widget.ImageView changeNumberButton;
    public final android.widget.LinearLayout usageCard;
    public final android.widget.TextView textBalance;
    public final android.widget.TextView textState;
    public final android.widget.Button topUpButton;
    protected com.norterio.common.core.domain.login.model.UserInfo mUserInfo;
    protected java.lang.Boolean mShowSwitchNumber;
    protected com.norterio.android.library_usage_dashboard_header.model.UsageData.PrePaidUsage mUsageData;
    protected java.lang.Integer mBadgeImage;
    protected java.lang.Integer mState;

    public LayoutPrepaidUsageHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.hamburger_button = root.findViewById(R.id.hamburger_button);
        this.notification_button = root.findViewById(R.id.notification_button);
        this.imageBadge = root.findViewById(R.id.imageBadge);
        this.textNumber = root.findViewById(R.id.textNumber);
        this.changeNumberButton = root.findViewById(R.id.changeNumberButton);
        this.usageCard = root.findViewById(R.id.usageCard);
        this.textBalance = root.findViewById(R.id.textBalance);
        this.textState = root.findViewById(R.id.textState);
        this.topUpButton = root.findViewById(R.id.topUpButton);
    }

    public void setUserInfo(com.norterio.common.core.domain.login.model.UserInfo userInfo) {
        this.mUserInfo = userInfo;
        textNumber.setText(mUserInfo == null ? null : mUserInfo.getActiveNumber());
    }

    public com.norterio.common.core.domain.login.model.UserInfo getUserInfo() {
        return mUserInfo;
    }

    public void setShowSwitchNumber(java.lang.Boolean showSwitchNumber) {
        this.mShowSwitchNumber = showSwitchNumber;
        changeNumberButton.setVisibility(Boolean.TRUE.equals(mShowSwitchNumber) ? View.VISIBLE : View.GONE);
    }

    public java.lang.Boolean getShowSwitchNumber() {
        return mShowSwitchNumber;
    }

    public void setUsageData(com.norterio.android.library_usage_dashboard_header.model.UsageData.PrePaidUsage usageData) {
        this.mUsageData = usageData;
        textBalance.setText(UsageHeaderTexts.describe(mUsageData));
    }

    public com.norterio.android.library_usage_dashboard_header.model.UsageData.PrePaidUsage getUsageData() {
        return mUsageData;
    }

    public void setBadgeImage(java.lang.Integer badgeImage) {
        this.mBadgeImage = badgeImage;
        imageBadge.setImageResource(mBadgeImage == null ? 0 : mBadgeImage);
    }

    public java.lang.Integer getBadgeImage() {
        return mBadgeImage;
    }

    public void setState(java.lang.Integer state) {
        this.mState = state;
        textState.setText(mState == null ? null : String.valueOf(mState));
    }

    public java.lang.Integer getState() {
        return mState;
    }

    public static LayoutPrepaidUsageHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.header_prepaid, root, attachToRoot);
    }

    public static LayoutPrepaidUsageHeaderBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.header_prepaid, null, false);
    }
}
