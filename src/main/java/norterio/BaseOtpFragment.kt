package norterio

import androidx.lifecycle.ViewModel

/** Base of the OTP screens: a [BaseFragment] whose keyboard (of the OTP field) is hidden when the screen goes. */
abstract class BaseOtpFragment<VM : ViewModel> : BaseFragment<VM>() {
    override fun onPause() {
        hideKeyboard()
        super.onPause()
    }
}
