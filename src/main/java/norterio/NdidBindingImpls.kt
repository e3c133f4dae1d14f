package norterio

import android.view.View
import androidx.databinding.DataBindingComponent

// The NDID module mapper's binding classes: each is its layout's binding, as data binding makes it.

class ActivityNdidBinding(component: DataBindingComponent?, root: View) : NdidBinding(component, root)

class DialogFragmentNdidAddOccupationBinding(component: DataBindingComponent?, root: View) : AddOccupationDialogBinding(component, root)

class DialogFragmentNdidCancelBinding(component: DataBindingComponent?, root: View) : NdidCancelDialogBinding(component, root)

class DialogFragmentNdidDataNotCurrentlyBinding(component: DataBindingComponent?, root: View) : NdidDataNotCurrentlyDialogBinding(component, root)

class DialogFragmentNdidRegisterWithMobileBinding(component: DataBindingComponent?, root: View) : FragmentRegisterWithMobileBinding(component, root)

class DialogFragmentNdidTermConditionBinding(component: DataBindingComponent?, root: View) : FragmentNdidTermConditionDialogBinding(component, root)

class DialogFragmentNdidVerificationCancelBinding(component: DataBindingComponent?, root: View) : NdidVerificationCancelDialogBinding(component, root)

class FragmentNdidCancellationBinding(component: DataBindingComponent?, root: View) : NdidCancellationBinding(component, root)

class FragmentNdidCancellationFaceRecogBinding(component: DataBindingComponent?, root: View) : NdidCancellationFaceRecogBinding(component, root)

class FragmentNdidCancellationFaceRecogResultBinding(component: DataBindingComponent?, root: View) : NdidCancellationFaceRecogResultBinding(component, root)

class FragmentNdidConfirmBinding(component: DataBindingComponent?, root: View) : NdidConfirmFragmentBinding(component, root)

class FragmentNdidEnrolledBinding(component: DataBindingComponent?, root: View) : NdidEnrolledBinding(component, root)

class FragmentNdidFaceRecogBinding(component: DataBindingComponent?, root: View) : NdidcFaceRecogBinding(component, root)

class FragmentNdidFaceResultBinding(component: DataBindingComponent?, root: View) : NdidFaceResultBinding(component, root)

class FragmentNdidLandingPageBinding(component: DataBindingComponent?, root: View) : NdidLandingPageBinding(component, root)

class FragmentNdidServiceBinding(component: DataBindingComponent?, root: View) : NdidServiceBinding(component, root)

class FragmentNdidVerificationFaceRecogBinding(component: DataBindingComponent?, root: View) : NdidVerificationFaceRecogBinding(component, root)

class FragmentNdidVerificationFaceRecogResultBinding(component: DataBindingComponent?, root: View) : NdidVerificationFaceRecogResultBinding(component, root)

class FragmentNdidVerificationResultBinding(component: DataBindingComponent?, root: View) : NdidVerificationResultBinding(component, root)

class FragmentNdidVerificationSummaryBinding(component: DataBindingComponent?, root: View) : NdidVerificationSummaryBinding(component, root)

class FragmentNdidVerificationTermsBinding(component: DataBindingComponent?, root: View) : NdidVerificationTermsBinding(component, root)

class FragmentNdidVerifyIdcardBinding(component: DataBindingComponent?, root: View) : FragmentNdidVerifyIdCardBinding(component, root)

class LayoutNdidBottomSheetDialogBinding(component: DataBindingComponent?, root: View) : NdidcSelectionSheetBinding(component, root)

/** The history and pending-request rows (their adapters fill the views) and the selected-request view: no views bound. */
class ItemNdidHistoryBinding(component: DataBindingComponent?, root: View) : LiveLayoutBinding(component, root, 0) {
    override fun bind() {}
}

class ItemNdidHistoryHeaderBinding(component: DataBindingComponent?, root: View) : LiveLayoutBinding(component, root, 0) {
    override fun bind() {}
}

class ItemNdidVerificationPendingBinding(component: DataBindingComponent?, root: View) : LiveLayoutBinding(component, root, 0) {
    override fun bind() {}
}

class ViewNdidVerificationPendingSelectedBinding(component: DataBindingComponent?, root: View) : LiveLayoutBinding(component, root, 0) {
    override fun bind() {}
}

class FragmentNdidVerificationConfirmBinding(component: DataBindingComponent?, root: View) :
    NdidVerificationConfirmBinding(component, root)
