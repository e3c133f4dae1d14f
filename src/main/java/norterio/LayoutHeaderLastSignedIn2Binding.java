package norterio;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import com.zalvemex.android.library_header_view.HeaderData;
import com.zalvemex.android.library_header_view.HeaderView2;

/** The binding of layout/layout_header_last_signed_in_2: the collapsing header with the last user's name and log-in buttons. */
public class LayoutHeaderLastSignedIn2Binding extends NoVariableBinding {
    public final MotionLayout headerMotionLayout;
    public final View headerActionLayout;
    public final ImageView headerBackgroundImageView;
    public final ImageView headerLogoImageView;
    public final TextView headerWelcomeText;
    public final TextView headerLoginButton;
    public final TextView headerOtherAccountButton;
    protected HeaderView2 mHeaderView;
    protected HeaderData mHeaderData;

    public LayoutHeaderLastSignedIn2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        headerMotionLayout = root.findViewById(R.id.headerMotionLayout);
        headerActionLayout = root.findViewById(R.id.headerActionLayout);
        headerBackgroundImageView = root.findViewById(R.id.headerBackgroundImageView);
        headerLogoImageView = root.findViewById(R.id.headerLogoImageView);
        headerWelcomeText = root.findViewById(R.id.headerWelcomeText);
        headerLoginButton = root.findViewById(R.id.headerLoginButton);
        headerOtherAccountButton = root.findViewById(R.id.headerOtherAccountButton);
    }

    public HeaderView2 getHeaderView() {
        return mHeaderView;
    }

    public void setHeaderView(HeaderView2 headerView) {
        mHeaderView = headerView;
        HeaderButtons.bind(getRoot(), headerView, false);
        headerLoginButton.setOnClickListener(v -> { if (mHeaderView != null) mHeaderView.fireLoginClicked(); });
        headerOtherAccountButton.setOnClickListener(v -> { if (mHeaderView != null) mHeaderView.fireLoginWithDifferentAccount(); });
    }

    public HeaderData getHeaderData() {
        return mHeaderData;
    }

    public void setHeaderData(HeaderData headerData) {
        mHeaderData = headerData;
        headerWelcomeText.setText(headerData == null || headerData.getUserInfo() == null ? "" : headerData.getUserInfo().getWelcomeName());
    }
}
