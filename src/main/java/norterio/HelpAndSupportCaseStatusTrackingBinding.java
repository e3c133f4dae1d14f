package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

/** The binding of layout/fragment_help_and_support_case_status_tracking: the header, the case and its steps. */
public class HelpAndSupportCaseStatusTrackingBinding extends LiveLayoutBinding {
    public final AppBarLayout appBarLayout;
    public final View headerOverlay;
    public final View headerBackground;
    public final TextView titleText;
    public final TextView subtitleText;
    public final RecyclerView timelineList;
    public final CaseInfo caseInfo;

    private HelpAndSupportCaseStatusTrackingViewModel viewModel;

    /** The case's card: topic, number, description, badge, icon and the remark frame. */
    public static final class CaseInfo {
        public final TextView caseTopic;
        public final TextView caseIdText;
        public final TextView description;
        public final TextView badgeText;
        public final ImageView iconImage;
        public final View caseRemarkFrame;
        public final TextView remarkText;
        public final ImageView arrow;
        public final ImageView chevron;

        CaseInfo(View root) {
            caseTopic = root.findViewById(R.id.caseTopic);
            caseIdText = root.findViewById(R.id.caseIdText);
            description = root.findViewById(R.id.description);
            badgeText = root.findViewById(R.id.badgeText);
            iconImage = root.findViewById(R.id.iconImage);
            caseRemarkFrame = root.findViewById(R.id.caseRemarkFrame);
            remarkText = root.findViewById(R.id.remarkText);
            arrow = root.findViewById(R.id.arrow);
            chevron = root.findViewById(R.id.chevron);
        }
    }

    public HelpAndSupportCaseStatusTrackingBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        appBarLayout = root.findViewById(R.id.appBarLayout);
        headerOverlay = root.findViewById(R.id.headerOverlay);
        headerBackground = root.findViewById(R.id.headerBackground);
        titleText = root.findViewById(R.id.titleText);
        subtitleText = root.findViewById(R.id.subtitleText);
        timelineList = root.findViewById(R.id.timelineList);
        caseInfo = new CaseInfo(root.findViewById(R.id.caseInfo));
    }

    public void setViewModel(HelpAndSupportCaseStatusTrackingViewModel viewModel) {
        this.viewModel = viewModel;
        changed();
    }

    public HelpAndSupportCaseStatusTrackingViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void bind() {
    }

    public static HelpAndSupportCaseStatusTrackingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_help_and_support_case_status_tracking, parent, attach);
    }
}
