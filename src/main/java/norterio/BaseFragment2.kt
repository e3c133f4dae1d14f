package norterio

import androidx.lifecycle.ViewModel

/** The second base of the app's fragments; it works as [BaseFragment]. */
abstract class BaseFragment2<VM : ViewModel> : BaseFragment<VM>()
