package norterio;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.function.BiFunction;

/**
 * Part J's layouts (the QR scanner and help screens) to their bindings; each layout's root
 * carries the tag "layout/NAME_0".
 */
public class SupportBindingMapper extends DataBinderMapper {
    private static final SparseArray<String> TAGS = new SparseArray<>();
    private static final SparseArray<BiFunction<DataBindingComponent, View, ViewDataBinding>> MAKERS = new SparseArray<>();

    private static void put(int layout, String name, BiFunction<DataBindingComponent, View, ViewDataBinding> maker) {
        TAGS.put(layout, "layout/" + name + "_0");
        MAKERS.put(layout, maker);
    }

    static {
        put(R.layout.activity_help_and_support, "activity_help_and_support", ActivityHelpAndSupportBinding::new);
        put(R.layout.fragment_help_and_support_landing, "fragment_help_and_support_landing", FragmentHelpAndSupportLandingBinding::new);
        put(R.layout.help_and_support_case_status_tracking, "help_and_support_case_status_tracking", HelpAndSupportCaseStatusTrackingBinding::new);
        put(R.layout.help_and_support_case_detail, "help_and_support_case_detail", HelpAndSupportCaseDetailBinding::new);
        put(R.layout.dialog_help_and_support_alert, "dialog_help_and_support_alert", DialogHelpAndSupportAlertBinding::new);
        put(R.layout.help_and_support_additional_hint_dialog, "help_and_support_additional_hint_dialog", HelpAndSupportAdditionalHintDialogBinding::new);
        put(R.layout.help_and_support_incident_dialog, "help_and_support_incident_dialog", HelpAndSupportIncidentDialogBinding::new);
        put(R.layout.help_and_support_incident_suspended_dialog, "help_and_support_incident_suspended_dialog", HelpAndSupportIncidentSuspendedDialogBinding::new);
        put(R.layout.help_and_support_image_dialog, "help_and_support_image_dialog", HelpAndSupportImageDialogBinding::new);
        put(R.layout.fragment_help_and_support_case_form_playbox, "fragment_help_and_support_case_form_playbox", FragmentHelpAndSupportCaseFormPlayboxBinding::new);
        put(R.layout.help_and_support_selectable_list, "help_and_support_selectable_list", HelpAndSupportSelectableListBinding::new);
        put(R.layout.help_and_support_case_form_select_date, "help_and_support_case_form_select_date", HelpAndSupportCaseFormSelectDateBinding::new);
        put(R.layout.fragment_help_and_support_case_form_appointment_date, "fragment_help_and_support_case_form_appointment_date", HelpAndSupportCaseFormAppointmentDateBinding::new);
        put(R.layout.j4_help_and_support_auto_reboot, "j4_help_and_support_auto_reboot", HelpAndSupportAutoRebootBinding::new);
        put(R.layout.j4_help_and_support_aunjai_asking, "j4_help_and_support_aunjai_asking", HelpAndSupportAunjaiAskingBinding::new);
        put(R.layout.j4_help_and_support_internet_issue_select, "j4_help_and_support_internet_issue_select", HelpAndSupportInternetIssueSelectBinding::new);
        put(R.layout.j4_help_and_support_channel_select, "j4_help_and_support_channel_select", HelpAndSupportChannelSelectBinding::new);
        put(R.layout.j4_help_and_support_change_number, "j4_help_and_support_change_number", HelpAndSupportChangeNumberBinding::new);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        String tag = TAGS.get(layoutId);
        if (tag == null) {
            return null;
        }
        if (!tag.equals(view.getTag())) {
            throw new IllegalArgumentException("The tag for " + tag + " is invalid. Received: " + view.getTag());
        }
        return MAKERS.get(layoutId).apply(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (int i = 0; i < TAGS.size(); i++) {
            if (TAGS.valueAt(i).equals(tag)) {
                return TAGS.keyAt(i);
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
