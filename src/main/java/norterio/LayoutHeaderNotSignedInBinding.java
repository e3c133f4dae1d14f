package norterio;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.zalvemex.android.library_header_view.HeaderView;

/** The binding of layout/layout_header_not_signed_in: the list under a login prompt. */
public class LayoutHeaderNotSignedInBinding extends NoVariableBinding {
    public final SwipeRefreshLayout headerSwipeRefreshLayout;
    public final RecyclerView headerRecyclerView;
    public final TextView headerLoginButton;
    protected HeaderView mHeaderView;

    public LayoutHeaderNotSignedInBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        headerSwipeRefreshLayout = root.findViewById(R.id.headerSwipeRefreshLayout);
        headerRecyclerView = root.findViewById(R.id.headerRecyclerView);
        headerLoginButton = root.findViewById(R.id.headerLoginButton);
    }

    public HeaderView getHeaderView() {
        return mHeaderView;
    }

    public void setHeaderView(HeaderView headerView) {
        mHeaderView = headerView;
        headerLoginButton.setOnClickListener(v -> { if (mHeaderView != null) mHeaderView.invokeLoginClicked(); });
    }
}
