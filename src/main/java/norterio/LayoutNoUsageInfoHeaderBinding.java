package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/header_default: its views and variables. */
public class LayoutNoUsageInfoHeaderBinding extends NoVariableBinding {
    public final android.widget.ImageView hamburger_button;
    public final android.widget.ImageView imageBadge;
    public final android.widget.TextView textNumber;
    public final android.widget.TextView textState;
    public final android.widget.Button retryButton;
    protected com.norterio.common.core.domain.login.model.UserInfo mUserInfo;
    protected java.lang.Integer mBadgeImage;
    protected java.lang.Integer mState;

    public LayoutNoUsageInfoHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.hamburger_button = root.findViewById(R.id.hamburger_button);
        this.imageBadge = root.findViewById(R.id.imageBadge);
        this.textNumber = root.findViewById(R.id.textNumber);
        this.textState = root.findViewById(R.id.textState);
        this.retryButton = root.findViewById(R.id.retryButton);
    }

    public void setUserInfo(com.norterio.common.core.domain.login.model.UserInfo userInfo) {
        this.mUserInfo = userInfo;
        textNumber.setText(mUserInfo == null ? null : mUserInfo.getActiveNumber());
    }

    public com.norterio.common.core.domain.login.model.UserInfo getUserInfo() {
        return mUserInfo;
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

    public static LayoutNoUsageInfoHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.header_default, root, attachToRoot);
    }

    public static LayoutNoUsageInfoHeaderBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.header_default, null, false);
    }
}
