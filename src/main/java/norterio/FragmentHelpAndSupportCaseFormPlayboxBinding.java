package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.appbar.AppBarLayout;

/**
 * The binding of layout/fragment_help_and_support_case_form_playbox: the case form's header and
 * fields; the chosen symptom, connection and date shown from the view model, the date field and
 * the suggestion link calling it.
 */
public class FragmentHelpAndSupportCaseFormPlayboxBinding extends LiveLayoutBinding {
    public final AppBarLayout appBarLayout;
    public final View toolbarLayout;
    public final View headerLayout;
    public final TextView toolbarTitleText;
    public final TextView expandedTitleText;
    public final View playboxSerialLayout;
    public final TextView playboxSerialText;
    public final View serialImageButton;
    public final TextView serialText;
    public final View symptomLayout;
    public final TextView symptomText;
    public final View connectionLayout;
    public final TextView connectionText;
    public final View appointmentLayout;
    public final TextView appointmentText;
    public final View channelLayout;
    public final TextView channelText;
    public final View suggestionButton;
    public final EditText descriptionEditText;
    public final View descriptionHintText;
    public final View descriptionErrorLayout;
    public final TextView descriptionErrorText;
    public final EditText contactEditText;
    public final View submitButton;

    private HelpAndSupportCaseFormPlayboxViewModel viewModel;

    public FragmentHelpAndSupportCaseFormPlayboxBinding(DataBindingComponent component, View root) {
        super(component, root, 4);
        appBarLayout = root.findViewById(R.id.appBarLayout);
        toolbarLayout = root.findViewById(R.id.toolbarLayout);
        headerLayout = root.findViewById(R.id.headerLayout);
        toolbarTitleText = root.findViewById(R.id.toolbarTitleText);
        expandedTitleText = root.findViewById(R.id.expandedTitleText);
        playboxSerialLayout = root.findViewById(R.id.playboxSerialLayout);
        playboxSerialText = root.findViewById(R.id.playboxSerialText);
        serialImageButton = root.findViewById(R.id.serialImageButton);
        serialText = root.findViewById(R.id.serialText);
        symptomLayout = root.findViewById(R.id.symptomLayout);
        symptomText = root.findViewById(R.id.symptomText);
        connectionLayout = root.findViewById(R.id.connectionLayout);
        connectionText = root.findViewById(R.id.connectionText);
        appointmentLayout = root.findViewById(R.id.appointmentLayout);
        appointmentText = root.findViewById(R.id.appointmentText);
        channelLayout = root.findViewById(R.id.channelLayout);
        channelText = root.findViewById(R.id.channelText);
        suggestionButton = root.findViewById(R.id.suggestionButton);
        descriptionEditText = root.findViewById(R.id.descriptionEditText);
        descriptionHintText = root.findViewById(R.id.descriptionHintText);
        descriptionErrorLayout = root.findViewById(R.id.descriptionErrorLayout);
        descriptionErrorText = root.findViewById(R.id.descriptionErrorText);
        contactEditText = root.findViewById(R.id.contactEditText);
        submitButton = root.findViewById(R.id.submitButton);
    }

    public void setViewModel(HelpAndSupportCaseFormPlayboxViewModel viewModel) {
        this.viewModel = viewModel;
        changed();
    }

    public HelpAndSupportCaseFormPlayboxViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void bind() {
        HelpAndSupportCaseFormPlayboxViewModel vm = viewModel;
        symptomText.setText(vm == null ? null : watch(0, vm.getSymptomText()));
        connectionText.setText(vm == null ? null : watch(1, vm.getConnectionText()));
        appointmentText.setText(vm == null ? null : watch(2, vm.getAppointmentText()));
        appointmentLayout.setOnClickListener(vm == null ? null : v -> vm.onAppointmentDateClick());
        suggestionButton.setOnClickListener(vm == null ? null : v -> vm.onSuggestionClick());
        channelText.setText(vm == null ? null : watch(3, vm.getChannelText()));
        channelLayout.setOnClickListener(vm == null ? null : v -> vm.onChannelClick());
    }

    public static FragmentHelpAndSupportCaseFormPlayboxBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_help_and_support_case_form_playbox, parent, attach);
    }
}
