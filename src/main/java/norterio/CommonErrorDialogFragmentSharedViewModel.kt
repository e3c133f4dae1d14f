package norterio

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Shared with the activity: the request id of the error dialog that was closed. The feature
 * screens read it under the other names below.
 */
class CommonErrorDialogFragmentSharedViewModel : ViewModel() {
    val requestId = MutableLiveData<Int>()

    val dialogResult: LiveData<Int> get() = requestId
    val result: LiveData<Int> get() = requestId
    val resultEvent: LiveData<Int> get() = requestId
    fun resultEvent(): LiveData<Int> = requestId
    val errorEvents: LiveData<Int> get() = requestId
    val serverErrorEvent: LiveData<Int> get() = requestId
    val buttonClickEvent: LiveData<Int> get() = requestId
    val dismissEvent: LiveData<Int> get() = requestId
    fun dismissedErrorCode(): LiveData<Int> = requestId
    fun dialogResult(): LiveData<Int> = requestId
    val dismissResult: LiveData<Int> get() = requestId
    val resultOkEvent: LiveData<Int> get() = requestId
    val errorCode: LiveData<Int> get() = requestId
    fun resultCode(): LiveData<Int> = requestId
}

typealias CommonErrorDialogSharedViewModel = CommonErrorDialogFragmentSharedViewModel
