package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.norterio.common.core.domain.help_and_support.model.HelpAndSupportVerifyCaseDataResult;

/** The binding of layout/dialog_fragment_help_and_support_incident: the incident's name and text, confirm. */
public class HelpAndSupportIncidentDialogBinding extends LiveLayoutBinding {
    public final TextView titleText;
    public final TextView descriptionText;
    public final View confirmButton;

    private HelpAndSupportVerifyCaseDataResult result;

    public HelpAndSupportIncidentDialogBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        titleText = root.findViewById(R.id.titleText);
        descriptionText = root.findViewById(R.id.descriptionText);
        confirmButton = root.findViewById(R.id.confirmButton);
    }

    public void setResult(HelpAndSupportVerifyCaseDataResult result) { this.result = result; changed(); }
    public HelpAndSupportVerifyCaseDataResult getResult() { return result; }

    @Override
    protected void bind() {
        titleText.setText(result == null ? null : result.getCaseName());
        descriptionText.setText(result == null ? null : result.getResultDesc());
    }

    public static HelpAndSupportIncidentDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_help_and_support_incident, parent, attach);
    }
}
