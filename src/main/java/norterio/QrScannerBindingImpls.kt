package norterio

import android.view.View
import androidx.databinding.DataBindingComponent

// The QR scanner module mapper's binding classes: each is its layout's binding, as data binding makes it.

class DialogBrowserScannerBarcodeBinding(component: DataBindingComponent?, root: View) :
    ScanBarcodePopupBrowserBinding(component, root)

class DialogFragmentScannerBarcodeBinding(component: DataBindingComponent?, root: View) :
    ScanBarcodeErrorBinding(component, root)

/** layout/activity_scan_barcode: the scanner's host, no views bound. */
class ActivityScanBarcodeBinding(component: DataBindingComponent?, root: View) : LiveLayoutBinding(component, root, 0) {
    override fun bind() {}
}
