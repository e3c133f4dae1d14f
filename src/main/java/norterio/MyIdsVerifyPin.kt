package norterio

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavArgs
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.norterio.common.core.domain.my_ids.model.MyIdsVerifyPinRequest
import javax.inject.Inject
import kotlinx.coroutines.launch

/** The controller of the navigation graph that holds this fragment. */
fun Fragment.findNavController(): NavController = NavigationHelper.findController(this)

/** Runs work on the main thread after a delay (see [Delays]). */
object DelayUtils {
    fun postDelayed(delayMillis: Long, action: () -> Unit) = Delays.runAfter(delayMillis, action)
}

/** The verify-PIN step's argument: the reference the PIN is checked for (the citizen's request when none). */
data class MyIdsVerifyPinFragmentArgs(val requestReferenceId: String? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(b: Bundle) = MyIdsVerifyPinFragmentArgs(b.getString("requestReferenceId"))
    }
}

/** The forgot-PIN dialog's argument: the title it shows. */
data class ResetPinArgs(val module: String) : NavArgs {
    /** The NDID cancellation's forgot-PIN step names its title subTitle. */
    constructor(subTitle: String, unused: Unit = Unit) : this(module = subTitle)

    fun build() = toBundle()

    fun toBundle() = Bundle().apply { putString("module", module) }

    companion object {
        @JvmStatic
        fun fromBundle(b: Bundle) = ResetPinArgs(b.getString("module") ?: "")
    }
}

/** The PIN retry error's (and the exceed-limit dialog's) argument: the server's message. */
data class PinErrorArgs(val message: String?) : NavArgs {
    fun toBundle() = Bundle().apply { putString("message", message) }

    companion object {
        @JvmStatic
        fun fromBundle(b: Bundle) = PinErrorArgs(b.getString("message"))
    }
}

/** Where the verify-PIN step goes: on with the PIN checked, or to set a PIN when none is set. */
object PinDirections {
    fun actionGlobalInputPinForRegistrationType(pin: String): NavDirections = object : NavDirections {
        override val actionId = R.id.my_ids_action_pin_done
        override val arguments = Bundle().apply {
            putBoolean("isDone", true)
            putString("pin", pin)
        }
    }

    fun actionGlobalInputDefaultPin(): NavDirections = ActionOnlyNavDirections(R.id.action_to_setPinFragment)
}

typealias MyIdsVerifyPinViewModelFactory = ViewModelFactoryHolder<MyIdsVerifyPinViewModel>

/**
 * The verify-PIN step: the server checks the PIN typed for the citizen's request; a right PIN goes
 * on ([navigateWithPinEvent]), a wrong one shows the server's message, and the one past the tries
 * shows the retry error ([navigateWithMessageEvent]). No PIN set or no enrollment opens its dialog.
 */
open class MyIdsVerifyPinViewModel @Inject constructor(
    private val service: MyIdsApiService,
    private val flow: MyIdsFlow,
) : BaseViewModel() {
    private val withPin = SingleLiveEvent<String>()
    private val back = SingleLiveEvent<Unit>()
    private val forgotPin = SingleLiveEvent<Unit>()
    private val withMessage = SingleLiveEvent<String>()
    private val noSetUpPin = SingleLiveEvent<Unit>()
    private val noEnrollment = SingleLiveEvent<Unit>()
    val pin = MutableLiveData("")
    val errorMessage = MutableLiveData<String?>()
    var args = MyIdsVerifyPinFragmentArgs()
    private var sequence = 0

    fun navigateWithPinEvent(): LiveData<String> = withPin
    fun navigateBackEvent(): LiveData<Unit> = back
    fun showForgotPinEvent(): LiveData<Unit> = forgotPin
    fun navigateWithMessageEvent(): LiveData<String> = withMessage
    fun showNoSetUpPinEvent(): LiveData<Unit> = noSetUpPin
    fun showNoEnrollmentEvent(): LiveData<Unit> = noEnrollment

    open fun onConfirm() {
        val typed = pin.value.orEmpty()
        sequence++
        val request = MyIdsVerifyPinRequest(typed, sequence.toString(), args.requestReferenceId ?: flow.request.nationalId)
        viewModelScope.launch {
            runCatching { service.verifyPin(request) }
                .onSuccess {
                    errorMessage.value = null
                    flow.pinToken = it.pinToken
                    withPin.value = typed
                }
                .onFailure {
                    val refusal = ekycError(it)
                    when (refusal?.code) {
                        MyIdsApiService.PIN_LIMIT -> withMessage.value = refusal?.description.orEmpty()
                        MyIdsApiService.NO_PIN -> noSetUpPin.value = Unit
                        MyIdsApiService.NOT_ENROLLED -> noEnrollment.value = Unit
                        else -> errorMessage.value = refusal?.description ?: it.message
                    }
                }
        }
    }

    open fun onForgotPin() {
        forgotPin.value = Unit
    }

    fun onBack() {
        back.value = Unit
    }

    /** Back to the start of the step: no PIN typed, no error. */
    fun resetState() {
        pin.value = ""
        errorMessage.value = null
    }
}

/** The forgot-PIN dialog: its button closes it. */
class MyIdsForgotPinDialogFragmentViewModel @Inject constructor() : BaseViewModel() {
    private val dismiss = SingleLiveEvent<Unit>()
    val dismissEvent: LiveData<Unit> get() = dismiss

    fun onDismiss() {
        dismiss.value = Unit
    }
}

/** The no-PIN dialog: the citizen goes on to set a PIN, or closes it. */
class MyIdsNoSetUpPinDialogFragmentViewModel @Inject constructor() : ViewModel() {
    private val confirm = SingleLiveEvent<Unit>()
    private val dismiss = SingleLiveEvent<Unit>()

    fun confirmEvent(): LiveData<Unit> = confirm
    fun dismissEvent(): LiveData<Unit> = dismiss

    fun onConfirm() {
        confirm.value = Unit
    }

    fun onDismiss() {
        dismiss.value = Unit
    }
}

/** The no-enrollment dialog: its button closes it. */
class MyIdsNoEnrollmentDialogFragmentViewModel @Inject constructor() : ViewModel() {
    private val dismiss = SingleLiveEvent<Unit>()

    fun dismissEvent(): LiveData<Unit> = dismiss

    fun onDismiss() {
        dismiss.value = Unit
    }
}

/** The exceed-limit dialog's view model: the dialog only shows the server's message. */
class MyidsExceedLimitDialogFragmentViewModel @Inject constructor() : BaseViewModel()
