package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

/** The binding of layout/fragment_help_and_support_internet_issue_select: the header (icon and title), the titles, the issues. */
public class HelpAndSupportInternetIssueSelectBinding extends LiveLayoutBinding {
    public final AppBarLayout appBarLayout;
    public final View toolbarContainer;
    public final View headerContainer;
    public final TextView toolbarTitle;
    public final TextView headerTitle;
    public final ImageView issueIcon;
    public final TextView issueTitleText;
    public final RecyclerView issueRecyclerView;

    private HelpAndSupportInternetIssueSelectViewModel viewModel;
    private int visibility;
    private String title;

    public HelpAndSupportInternetIssueSelectBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        appBarLayout = root.findViewById(R.id.appBarLayout);
        toolbarContainer = root.findViewById(R.id.toolbarContainer);
        headerContainer = root.findViewById(R.id.headerContainer);
        toolbarTitle = root.findViewById(R.id.toolbarTitle);
        headerTitle = root.findViewById(R.id.headerTitle);
        issueIcon = root.findViewById(R.id.issueIcon);
        issueTitleText = root.findViewById(R.id.issueTitleText);
        issueRecyclerView = root.findViewById(R.id.issueRecyclerView);
    }

    public void setViewModel(HelpAndSupportInternetIssueSelectViewModel viewModel) { this.viewModel = viewModel; changed(); }
    public HelpAndSupportInternetIssueSelectViewModel getViewModel() { return viewModel; }
    /** The header icon's drawable. */
    public void setVisibility(int visibility) { this.visibility = visibility; changed(); }
    public int getVisibility() { return visibility; }
    public void setTitle(String title) { this.title = title; changed(); }
    public String getTitle() { return title; }

    @Override
    protected void bind() {
        if (visibility != 0) issueIcon.setImageResource(visibility);
        issueTitleText.setText(title);
    }

    public static HelpAndSupportInternetIssueSelectBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_help_and_support_internet_issue_select, null, false);
    }
}
