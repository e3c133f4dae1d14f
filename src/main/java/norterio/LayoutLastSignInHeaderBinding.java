package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/header_last_sign_in: its views and variables. */
public class LayoutLastSignInHeaderBinding extends NoVariableBinding {
    public final android.widget.ImageView hamburger_button;
    public final android.widget.TextView textNumber;
    public final android.widget.ImageView languageImageView;
    public final android.widget.TextView messageTextView;
    public final android.widget.Button languageButton;
    public final android.widget.Button loginButton;
    public final android.widget.Button loginDifferentNumberButton;
    protected com.norterio.common.core.domain.login.model.UserInfo mUserInfo;

    public LayoutLastSignInHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.hamburger_button = root.findViewById(R.id.hamburger_button);
        this.textNumber = root.findViewById(R.id.textNumber);
        this.languageImageView = root.findViewById(R.id.languageImageView);
        this.messageTextView = root.findViewById(R.id.messageTextView);
        this.languageButton = root.findViewById(R.id.languageButton);
        this.loginButton = root.findViewById(R.id.loginButton);
        this.loginDifferentNumberButton = root.findViewById(R.id.loginDifferentNumberButton);
    }

    public void setUserInfo(com.norterio.common.core.domain.login.model.UserInfo userInfo) {
        this.mUserInfo = userInfo;
        textNumber.setText(mUserInfo == null ? null : mUserInfo.getActiveNumber());
    }

    public com.norterio.common.core.domain.login.model.UserInfo getUserInfo() {
        return mUserInfo;
    }

    public static LayoutLastSignInHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.header_last_sign_in, root, attachToRoot);
    }

    public static LayoutLastSignInHeaderBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.header_last_sign_in, null, false);
    }
}
