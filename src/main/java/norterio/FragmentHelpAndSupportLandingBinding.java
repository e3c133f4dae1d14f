package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

/** The binding of layout/fragment_help_and_support_landing: the header, the entries, the cases. */
public class FragmentHelpAndSupportLandingBinding extends LiveLayoutBinding {
    public final AppBarLayout appBarLayout;
    public final View collapsedToolbar;
    public final TextView expandedTitleText;
    public final TextView collapsedTitleText;
    public final View progressBar;
    public final View createCaseButton;
    public final View createCaseIcon;
    public final View internetButton;
    public final View playboxButton;
    public final RecyclerView caseRecyclerView;

    private HelpAndSupportLandingViewModel viewModel;

    public FragmentHelpAndSupportLandingBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        appBarLayout = root.findViewById(R.id.appBarLayout);
        collapsedToolbar = root.findViewById(R.id.collapsedToolbar);
        expandedTitleText = root.findViewById(R.id.expandedTitleText);
        collapsedTitleText = root.findViewById(R.id.collapsedTitleText);
        progressBar = root.findViewById(R.id.progressBar);
        createCaseButton = root.findViewById(R.id.createCaseButton);
        createCaseIcon = root.findViewById(R.id.createCaseIcon);
        internetButton = root.findViewById(R.id.internetButton);
        playboxButton = root.findViewById(R.id.playboxButton);
        caseRecyclerView = root.findViewById(R.id.caseRecyclerView);
    }

    public void setViewModel(HelpAndSupportLandingViewModel viewModel) {
        this.viewModel = viewModel;
        changed();
    }

    public HelpAndSupportLandingViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void bind() {
    }

    public static FragmentHelpAndSupportLandingBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_help_and_support_landing, null, false);
    }
}
