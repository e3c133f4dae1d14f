package norterio;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import com.zalvemex.android.library_header_view_package.HeaderView;

/** The binding of layout/layout_package_header_not_signed_in: the collapsing packages header with a login prompt. */
public class LayoutPackageHeaderNotSignedInBinding extends NoVariableBinding {
    public final MotionLayout headerMotionLayout;
    public final ImageView headerBackgroundImageView;
    public final ImageView packagesBadgeImageView;
    public final View expandedActionView;
    public final TextView headerLoginButton;
    protected HeaderView mHeaderView;

    public LayoutPackageHeaderNotSignedInBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        headerMotionLayout = root.findViewById(R.id.headerMotionLayout);
        headerBackgroundImageView = root.findViewById(R.id.headerBackgroundImageView);
        packagesBadgeImageView = root.findViewById(R.id.packagesBadgeImageView);
        expandedActionView = root.findViewById(R.id.expandedActionView);
        headerLoginButton = root.findViewById(R.id.headerLoginButton);
    }

    public HeaderView getHeaderView() {
        return mHeaderView;
    }

    public void setHeaderView(HeaderView headerView) {
        mHeaderView = headerView;
        HeaderButtons.bind(getRoot(), headerView, false);
        headerLoginButton.setOnClickListener(v -> { if (mHeaderView != null) mHeaderView.invokeOnLoginClicked(); });
    }
}
