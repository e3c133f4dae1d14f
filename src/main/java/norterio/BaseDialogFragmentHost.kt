package norterio

import androidx.lifecycle.ViewModel

/**
 * A [BaseActivity] that hosts the app's navigation graph, whose dialogs (yes/no, alerts) are
 * dialog destinations of that graph.
 */
abstract class BaseDialogFragmentHost<VM : ViewModel> : BaseActivity<VM>()
