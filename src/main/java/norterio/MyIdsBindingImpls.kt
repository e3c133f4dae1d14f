package norterio

import android.view.View
import androidx.databinding.DataBindingComponent

// The My IDs module mapper's binding classes: each is its layout's binding, as data binding makes it.

class ActivityMyIdsBindingImpl(component: DataBindingComponent?, root: View) : MyIdsActivityBinding(component, root)

class DialogFragmentMyIdsConfirmCancelBindingImpl(component: DataBindingComponent?, root: View) :
    DialogMyIdsConfirmCancelBinding(component, root)

class DialogFragmentMyIdsExceedLimitBindingImpl(component: DataBindingComponent?, root: View) :
    DialogMyIdsExceedLimitBinding(component, root)

class DialogFragmentMyIdsForgotPinBindingImpl(component: DataBindingComponent?, root: View) :
    MyIdsForgotPinDialogBinding(component, root)

class DialogFragmentMyIdsHasSetUpPinBindingImpl(component: DataBindingComponent?, root: View) :
    MyIdsHasSetUpPinDialogBinding(component, root)

class DialogFragmentMyIdsIncorrectExceedLimitV2BindingImpl(component: DataBindingComponent?, root: View) :
    DialogFragmentBinding(component, root)

class DialogFragmentMyIdsNoEnrollmentBindingImpl(component: DataBindingComponent?, root: View) :
    MyIdsNoEnrollmentDialogFragmentBinding(component, root)

class DialogFragmentMyIdsNoSetUpPinBindingImpl(component: DataBindingComponent?, root: View) :
    MyIdsNoSetUpPinDialogBinding(component, root)

class DialogFragmentMyIdsTermConditionBindingImpl(component: DataBindingComponent?, root: View) :
    TermConditionDialogBinding(component, root)

class FragmentMyIdsAccountBindingImpl(component: DataBindingComponent?, root: View) : FragmentMyIdsAccountBinding(component, root)

class FragmentMyIdsConfirmSetPinBindingImpl(component: DataBindingComponent?, root: View) :
    MyIdsConfirmSetPinBinding(component, root)

class FragmentMyIdsFaceRecognitionResultBindingImpl(component: DataBindingComponent?, root: View) :
    FragmentMyIdsFaceRecognitionResultBinding(component, root)

class FragmentMyIdsFaceRecognitionPrepareBindingImpl(component: DataBindingComponent?, root: View) :
    FragmentMyIdsFaceRecognitionPrepareBinding(component, root)

class FragmentMyIdsLandingPageBindingImpl(component: DataBindingComponent?, root: View) :
    FragmentMyIdsLandingPageBinding(component, root)

class FragmentMyIdsOtpConfirmBindingImpl(component: DataBindingComponent?, root: View) : MyIdsOtpConfirmBinding(component, root)

class FragmentMyIdsOtpRequestBindingImpl(component: DataBindingComponent?, root: View) : MyIdsOtpRequestBinding(component, root)

class FragmentMyIdsServiceNotFoundBindingImpl(component: DataBindingComponent?, root: View) :
    FragmentServiceNotFoundBinding(component, root)

class FragmentMyIdsSetPinBindingImpl(component: DataBindingComponent?, root: View) : MyIdsSetPinBinding(component, root)

class FragmentMyIdsTermConditionsBindingImpl(component: DataBindingComponent?, root: View) : TermsFragmentBinding(component, root)

/** The My IDs PIN pages use the shared verify-PIN binding; the account rows are found by their holder: no views bound. */
class FragmentMyIdsPinConfirmBindingImpl(component: DataBindingComponent?, root: View) : LiveLayoutBinding(component, root, 0) {
    override fun bind() {}
}

class LayoutMyIdAccountActiveItemBindingImpl(component: DataBindingComponent?, root: View) : LiveLayoutBinding(component, root, 0) {
    override fun bind() {}
}

class LayoutMyIdAccountInactiveItemBindingImpl(component: DataBindingComponent?, root: View) : LiveLayoutBinding(component, root, 0) {
    override fun bind() {}
}
