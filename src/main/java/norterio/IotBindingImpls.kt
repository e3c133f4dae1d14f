package norterio

import android.view.View
import androidx.databinding.DataBindingComponent

// The IoT module mapper's binding classes: each is its layout's binding, as data binding makes it.

class FragmentIotBindingImpl(component: DataBindingComponent?, root: View) : IotBinding(component, root)

class FragmentIotCodeMenuPagerBindingImpl(component: DataBindingComponent?, root: View) :
    IotCodeMenuPagerBinding(component, root)

class FragmentIotCompleteBindingImpl(component: DataBindingComponent?, root: View) : IotCompleteBinding(component, root)

class FragmentIotConfirmationBindingImpl(component: DataBindingComponent?, root: View) :
    IotConfirmationBinding(component, root)

class FragmentIotErrorResultBindingImpl(component: DataBindingComponent?, root: View) :
    IotErrorResultBinding(component, root)

class FragmentIotPrepareBindingImpl(component: DataBindingComponent?, root: View) : IotPrePareBinding(component, root)

class FragmentIotSummaryBindingImpl(component: DataBindingComponent?, root: View) : IotSummaryBinding(component, root)

/** layout/fragment_iot_manual_code and layout/fragment_iot_scan_code: no views bound. */
class FragmentIotManualCodeBindingImpl(component: DataBindingComponent?, root: View) : LiveLayoutBinding(component, root, 0) {
    override fun bind() {}
}

class FragmentIotScanCodeBindingImpl(component: DataBindingComponent?, root: View) : LiveLayoutBinding(component, root, 0) {
    override fun bind() {}
}
