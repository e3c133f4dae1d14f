package norterio

import android.view.View
import androidx.databinding.DataBindingComponent

// The help module mapper's binding classes: each is its layout's binding, as data binding makes it.

class DialogFragmentHelpAndSupportAdditionalHintBinding(component: DataBindingComponent?, root: View) :
    HelpAndSupportAdditionalHintDialogBinding(component, root)

class DialogFragmentHelpAndSupportAlertBinding(component: DataBindingComponent?, root: View) :
    DialogHelpAndSupportAlertBinding(component, root)

class DialogFragmentHelpAndSupportChannelSelectBinding(component: DataBindingComponent?, root: View) :
    HelpAndSupportChannelSelectBinding(component, root)

class DialogFragmentHelpAndSupportImageBinding(component: DataBindingComponent?, root: View) :
    HelpAndSupportImageDialogBinding(component, root)

class DialogFragmentHelpAndSupportIncidentBinding(component: DataBindingComponent?, root: View) :
    HelpAndSupportIncidentDialogBinding(component, root)

class DialogFragmentHelpAndSupportIncidentSuspendedBinding(component: DataBindingComponent?, root: View) :
    HelpAndSupportIncidentSuspendedDialogBinding(component, root)

class DialogFragmentHelpAndSupportSelectDateBinding(component: DataBindingComponent?, root: View) :
    HelpAndSupportCaseFormSelectDateBinding(component, root)

class DialogFragmentHelpAndSupportSelectableListBinding(component: DataBindingComponent?, root: View) :
    HelpAndSupportSelectableListBinding(component, root)

class FragmentHelpAndSupportAutoRebootBinding(component: DataBindingComponent?, root: View) :
    HelpAndSupportAutoRebootBinding(component, root)

class FragmentHelpAndSupportCaseDetailBinding(component: DataBindingComponent?, root: View) :
    HelpAndSupportCaseDetailBinding(component, root)

class FragmentHelpAndSupportCaseFormAppointmentDateBinding(component: DataBindingComponent?, root: View) :
    HelpAndSupportCaseFormAppointmentDateBinding(component, root)

class FragmentHelpAndSupportCaseStatusTrackingBinding(component: DataBindingComponent?, root: View) :
    HelpAndSupportCaseStatusTrackingBinding(component, root)

class FragmentHelpAndSupportInternetIssueSelectBinding(component: DataBindingComponent?, root: View) :
    HelpAndSupportInternetIssueSelectBinding(component, root)

class HelpAndSupportAunjaiAskingBottomSheetDialogBinding(component: DataBindingComponent?, root: View) :
    HelpAndSupportAunjaiAskingBinding(component, root)

class HelpAndSupportChangeNumberBottomSheetDialogBinding(component: DataBindingComponent?, root: View) :
    HelpAndSupportChangeNumberBinding(component, root)

/** layout/fragment_help_and_support_case_form: no views bound. */
class FragmentHelpAndSupportCaseFormBinding(component: DataBindingComponent?, root: View) : LiveLayoutBinding(component, root, 0) {
    override fun bind() {}
}

/** The list items (their adapters' holders read the views): no views bound. */
class ItemHelpAndSupportCaseListBinding(component: DataBindingComponent?, root: View) : LiveLayoutBinding(component, root, 0) {
    override fun bind() {}
}

class ItemHelpAndSupportCaseStatusTrackingBinding(component: DataBindingComponent?, root: View) : LiveLayoutBinding(component, root, 0) {
    override fun bind() {}
}

class ItemHelpAndSupportChangeNumberBinding(component: DataBindingComponent?, root: View) : LiveLayoutBinding(component, root, 0) {
    override fun bind() {}
}

class ItemHelpAndSupportIssueSelectBinding(component: DataBindingComponent?, root: View) : LiveLayoutBinding(component, root, 0) {
    override fun bind() {}
}
