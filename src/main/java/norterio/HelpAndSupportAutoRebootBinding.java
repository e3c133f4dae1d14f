package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.norterio.android.features.help_and_support.ui.auto_reboot.HelpAndSupportAutoRebootViewModel;

/** The binding of layout/fragment_help_and_support_auto_reboot: the case's name and symptom, the restart's progress, the note. */
public class HelpAndSupportAutoRebootBinding extends LiveLayoutBinding {
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView tvAction;
    public final TimerProgressBar progressbarTimer;
    public final View layoutNote;

    private HelpAndSupportAutoRebootViewModel viewModel;

    public HelpAndSupportAutoRebootBinding(DataBindingComponent component, View root) {
        super(component, root, 2);
        titleText = root.findViewById(R.id.titleText);
        subtitleText = root.findViewById(R.id.subtitleText);
        tvAction = root.findViewById(R.id.tvAction);
        progressbarTimer = root.findViewById(R.id.progressbarTimer);
        layoutNote = root.findViewById(R.id.layoutNote);
    }

    public void setViewModel(HelpAndSupportAutoRebootViewModel viewModel) { this.viewModel = viewModel; changed(); }
    public HelpAndSupportAutoRebootViewModel getViewModel() { return viewModel; }

    @Override
    protected void bind() {
        HelpAndSupportAutoRebootViewModel vm = viewModel;
        titleText.setText(vm == null ? null : watch(0, vm.getTitle()));
        subtitleText.setText(vm == null ? null : watch(1, vm.getSubtitle()));
    }

    public static HelpAndSupportAutoRebootBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_help_and_support_auto_reboot, null, false);
    }
}
