package norterio;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.zalvemex.android.library_header_view.HeaderData;
import com.zalvemex.android.library_header_view.HeaderView;

/** The binding of layout/layout_header_last_signed_in: the last user's name, log-in buttons and the list. */
public class LayoutHeaderLastSignedInBinding extends NoVariableBinding {
    public final SwipeRefreshLayout headerSwipeRefreshLayout;
    public final RecyclerView headerRecyclerView;
    public final TextView headerWelcomeText;
    public final TextView headerLoginButton;
    public final TextView headerOtherAccountButton;
    protected HeaderView mHeaderView;
    protected HeaderData mHeaderData;

    public LayoutHeaderLastSignedInBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        headerSwipeRefreshLayout = root.findViewById(R.id.headerSwipeRefreshLayout);
        headerRecyclerView = root.findViewById(R.id.headerRecyclerView);
        headerWelcomeText = root.findViewById(R.id.headerWelcomeText);
        headerLoginButton = root.findViewById(R.id.headerLoginButton);
        headerOtherAccountButton = root.findViewById(R.id.headerOtherAccountButton);
    }

    public HeaderView getHeaderView() {
        return mHeaderView;
    }

    public void setHeaderView(HeaderView headerView) {
        mHeaderView = headerView;
        headerLoginButton.setOnClickListener(v -> { if (mHeaderView != null) mHeaderView.invokeLoginClicked(); });
        headerOtherAccountButton.setOnClickListener(v -> { if (mHeaderView != null) mHeaderView.invokeLoginWithDifferentAccount(); });
    }

    public HeaderData getHeaderData() {
        return mHeaderData;
    }

    public void setHeaderData(HeaderData headerData) {
        mHeaderData = headerData;
        headerWelcomeText.setText(headerData == null || headerData.getUserInfo() == null ? "" : headerData.getUserInfo().getWelcomeName());
    }
}
