package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.appbar.AppBarLayout;
import com.norterio.common.core.domain.help_and_support.model.HelpAndSupportCaseDetailResponse;

/** The binding of layout/fragment_help_and_support_case_detail: the case's detail from the view model. */
public class HelpAndSupportCaseDetailBinding extends LiveLayoutBinding {
    public final AppBarLayout appBar;
    public final View headerContainer;
    public final View headerOverlay;
    public final TextView caseTitleText;
    public final TextView caseNumberText;
    public final TextView caseDescriptionText;
    public final TextView problemDateText;
    public final TextView phoneNumberText;
    public final TextView addressText;

    private HelpAndSupportCaseDetailViewModel viewModel;

    public HelpAndSupportCaseDetailBinding(DataBindingComponent component, View root) {
        super(component, root, 1);
        appBar = root.findViewById(R.id.appBar);
        headerContainer = root.findViewById(R.id.headerContainer);
        headerOverlay = root.findViewById(R.id.headerOverlay);
        caseTitleText = root.findViewById(R.id.caseTitleText);
        caseNumberText = root.findViewById(R.id.caseNumberText);
        caseDescriptionText = root.findViewById(R.id.caseDescriptionText);
        problemDateText = root.findViewById(R.id.problemDateText);
        phoneNumberText = root.findViewById(R.id.phoneNumberText);
        addressText = root.findViewById(R.id.addressText);
    }

    public void setViewModel(HelpAndSupportCaseDetailViewModel viewModel) {
        this.viewModel = viewModel;
        changed();
    }

    public HelpAndSupportCaseDetailViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void bind() {
        HelpAndSupportCaseDetailResponse detail = viewModel == null ? null : watch(0, viewModel.getCaseDetail());
        if (detail == null) {
            return;
        }
        caseTitleText.setText(detail.getCaseTitle());
        caseNumberText.setText(detail.getServiceCaseID());
        caseDescriptionText.setText(detail.getCaseDescription());
        problemDateText.setText(detail.getProblemDateTimeDisplay());
        phoneNumberText.setText(detail.getPhoneNumberDisplay());
        addressText.setText(detail.getInstallationAddress());
    }

    public static HelpAndSupportCaseDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_help_and_support_case_detail, parent, attach);
    }
}
