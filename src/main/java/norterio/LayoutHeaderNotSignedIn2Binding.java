package norterio;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import com.zalvemex.android.library_header_view.HeaderView2;

/** The binding of layout/layout_header_not_signed_in_2: the collapsing header with a login prompt. */
public class LayoutHeaderNotSignedIn2Binding extends NoVariableBinding {
    public final MotionLayout headerMotionLayout;
    public final View headerActionLayout;
    public final ImageView headerBackgroundImageView;
    public final ImageView headerLogoImageView;
    public final TextView headerLoginButton;
    protected HeaderView2 mHeaderView;

    public LayoutHeaderNotSignedIn2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        headerMotionLayout = root.findViewById(R.id.headerMotionLayout);
        headerActionLayout = root.findViewById(R.id.headerActionLayout);
        headerBackgroundImageView = root.findViewById(R.id.headerBackgroundImageView);
        headerLogoImageView = root.findViewById(R.id.headerLogoImageView);
        headerLoginButton = root.findViewById(R.id.headerLoginButton);
    }

    public HeaderView2 getHeaderView() {
        return mHeaderView;
    }

    public void setHeaderView(HeaderView2 headerView) {
        mHeaderView = headerView;
        HeaderButtons.bind(getRoot(), headerView, false);
        headerLoginButton.setOnClickListener(v -> { if (mHeaderView != null) mHeaderView.fireLoginClicked(); });
    }
}
