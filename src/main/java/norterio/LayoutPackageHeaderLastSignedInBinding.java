package norterio;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import com.zalvemex.android.library_header_view.HeaderData;
import com.zalvemex.android.library_header_view_package.HeaderView;

/** The binding of layout/layout_package_header_last_signed_in: the collapsing packages header with the last user's name and log-in buttons. */
public class LayoutPackageHeaderLastSignedInBinding extends NoVariableBinding {
    public final MotionLayout headerMotionLayout;
    public final ImageView headerBackgroundImageView;
    public final ImageView packagesBadgeImageView;
    public final View expandedActionView;
    public final TextView headerWelcomeText;
    public final TextView headerLoginButton;
    public final TextView headerOtherAccountButton;
    protected HeaderView mHeaderView;
    protected HeaderData mHeaderData;

    public LayoutPackageHeaderLastSignedInBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        headerMotionLayout = root.findViewById(R.id.headerMotionLayout);
        headerBackgroundImageView = root.findViewById(R.id.headerBackgroundImageView);
        packagesBadgeImageView = root.findViewById(R.id.packagesBadgeImageView);
        expandedActionView = root.findViewById(R.id.expandedActionView);
        headerWelcomeText = root.findViewById(R.id.headerWelcomeText);
        headerLoginButton = root.findViewById(R.id.headerLoginButton);
        headerOtherAccountButton = root.findViewById(R.id.headerOtherAccountButton);
    }

    public HeaderView getHeaderView() {
        return mHeaderView;
    }

    public void setHeaderView(HeaderView headerView) {
        mHeaderView = headerView;
        HeaderButtons.bind(getRoot(), headerView, false);
        headerLoginButton.setOnClickListener(v -> { if (mHeaderView != null) mHeaderView.invokeOnLoginClicked(); });
        headerOtherAccountButton.setOnClickListener(v -> { if (mHeaderView != null) mHeaderView.invokeOnLoginWithDifferentAccount(); });
    }

    public HeaderData getHeaderData() {
        return mHeaderData;
    }

    public void setHeaderData(HeaderData headerData) {
        mHeaderData = headerData;
        headerWelcomeText.setText(headerData == null || headerData.getUserInfo() == null ? "" : headerData.getUserInfo().getWelcomeName());
    }
}
