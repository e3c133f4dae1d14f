package norterio

import android.view.View
import androidx.databinding.DataBindingComponent

// The SIM eKYC module mapper's binding classes: each is its layout's binding, as data binding makes it.

class FragmentActivateSimBinding(component: DataBindingComponent?, root: View) : ActivateSimBinding(component, root)

class FragmentCheckNumberBinding(component: DataBindingComponent?, root: View) : CheckNumberBinding(component, root)

class FragmentCompleteBinding(component: DataBindingComponent?, root: View) : CompleteBinding(component, root)

class FragmentDorepiBinding(component: DataBindingComponent?, root: View) : DoRepiBinding(component, root)

class FragmentErrorResultIotBinding(component: DataBindingComponent?, root: View) : ErrorResultToIotBinding(component, root)

class FragmentPortalBinding(component: DataBindingComponent?, root: View) : PortalBinding(component, root)

class FragmentRepiBinding(component: DataBindingComponent?, root: View) : RepiBinding(component, root)

class FragmentRequestAcBinding(component: DataBindingComponent?, root: View) : RequestAcBinding(component, root)

class FragmentSelectLanguageBinding(component: DataBindingComponent?, root: View) : SelectLanguageBinding(component, root)

class FragmentScanMenuPagerBinding(component: DataBindingComponent?, root: View) : ScanMenuPagerBinding(component, root)

/** The scan menu's pages (FirstTabFragment, SecondTabFragment) and the eKYC dialogs' layouts: no views bound. */
class FragmentScanCodeBinding(component: DataBindingComponent?, root: View) : LiveLayoutBinding(component, root, 0) {
    override fun bind() {}
}

class FragmentManaulCodeBinding(component: DataBindingComponent?, root: View) : LiveLayoutBinding(component, root, 0) {
    override fun bind() {}
}

class DialogFragmentAlertErrorBinding(component: DataBindingComponent?, root: View) : LiveLayoutBinding(component, root, 0) {
    override fun bind() {}
}

class DialogFragmentEkycErrorBinding(component: DataBindingComponent?, root: View) : LiveLayoutBinding(component, root, 0) {
    override fun bind() {}
}

class DialogFragmentSerialErrorBinding(component: DataBindingComponent?, root: View) : LiveLayoutBinding(component, root, 0) {
    override fun bind() {}
}
