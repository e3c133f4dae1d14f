package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.norterio.common.core.domain.help_and_support.model.HelpAndSupportVerifyCaseDataResult;

/** The binding of layout/dialog_fragment_help_and_support_incident_suspended: both results, close and confirm. */
public class HelpAndSupportIncidentSuspendedDialogBinding extends LiveLayoutBinding {
    public final TextView firstTitleText;
    public final TextView firstDescriptionText;
    public final TextView secondTitleText;
    public final TextView secondDescriptionText;
    public final View closeButton;
    public final View confirmButton;

    private HelpAndSupportVerifyCaseDataResult firstResult;
    private HelpAndSupportVerifyCaseDataResult secondResult;

    public HelpAndSupportIncidentSuspendedDialogBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        firstTitleText = root.findViewById(R.id.firstTitleText);
        firstDescriptionText = root.findViewById(R.id.firstDescriptionText);
        secondTitleText = root.findViewById(R.id.secondTitleText);
        secondDescriptionText = root.findViewById(R.id.secondDescriptionText);
        closeButton = root.findViewById(R.id.closeButton);
        confirmButton = root.findViewById(R.id.confirmButton);
    }

    public void setFirstResult(HelpAndSupportVerifyCaseDataResult result) { this.firstResult = result; changed(); }
    public HelpAndSupportVerifyCaseDataResult getFirstResult() { return firstResult; }
    public void setSecondResult(HelpAndSupportVerifyCaseDataResult result) { this.secondResult = result; changed(); }
    public HelpAndSupportVerifyCaseDataResult getSecondResult() { return secondResult; }

    @Override
    protected void bind() {
        firstTitleText.setText(firstResult == null ? null : firstResult.getCaseName());
        firstDescriptionText.setText(firstResult == null ? null : firstResult.getResultDesc());
        secondTitleText.setText(secondResult == null ? null : secondResult.getCaseName());
        secondDescriptionText.setText(secondResult == null ? null : secondResult.getResultDesc());
    }

    public static HelpAndSupportIncidentSuspendedDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_help_and_support_incident_suspended, parent, attach);
    }
}
