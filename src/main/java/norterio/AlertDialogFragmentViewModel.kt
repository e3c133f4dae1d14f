package norterio

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

/**
 * The alert dialog's state: its arguments, the dismiss on OK, and the request code that OK hands
 * back to the screen that asked for the dialog.
 */
class AlertDialogFragmentViewModel : ViewModel() {
    private var args: AlertDialogArgs? = null

    val dismissEvent = SingleLiveEvent<Unit>()
    private val finishCode = SingleLiveEvent<Int>()

    fun setArgs(args: AlertDialogArgs) {
        this.args = args
    }

    fun finishCodeEvent(): LiveData<Int> = finishCode

    fun onOkClicked() {
        dismissEvent.call()
        finishCode.value = args?.requestCode
    }
}
