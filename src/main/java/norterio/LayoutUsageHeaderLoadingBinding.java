package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/header_determining: its views and variables. */
public class LayoutUsageHeaderLoadingBinding extends NoVariableBinding {
    public final android.widget.ImageView hamburger_button;
    public final android.widget.ImageView imageBadge;
    public final android.widget.TextView textNumber;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.TextView textState;
    protected com.norterio.common.core.domain.login.model.UserInfo mUserInfo;
    protected java.lang.Integer mBadgeImage;
    protected java.lang.Integer mState;

    public LayoutUsageHeaderLoadingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.hamburger_button = root.findViewById(R.id.hamburger_button);
        this.imageBadge = root.findViewById(R.id.imageBadge);
        this.textNumber = root.findViewById(R.id.textNumber);
        this.progressBar = root.findViewById(R.id.progressBar);
        this.textState = root.findViewById(R.id.textState);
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

    public static LayoutUsageHeaderLoadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.header_determining, root, attachToRoot);
    }

    public static LayoutUsageHeaderLoadingBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.header_determining, null, false);
    }
}
