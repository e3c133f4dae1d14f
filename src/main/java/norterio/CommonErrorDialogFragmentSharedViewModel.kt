package norterio

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Shared with the activity: the request id of the error dialog that was closed. */
class CommonErrorDialogFragmentSharedViewModel : ViewModel() {
    val requestId = MutableLiveData<Int>()
}
