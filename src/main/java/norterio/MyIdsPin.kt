package norterio

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import com.norterio.common.core.domain.my_ids.model.MyIdsConfirmPinRequest
import javax.inject.Inject
import kotlinx.coroutines.launch

private val PIN = Regex("\\d{6}")

/** The set-PIN step's argument: the PIN chosen (the has-set-up-PIN dialog's: the module whose PIN is set). */
data class SetPinArgs(val pin: String = "", val module: String = "") : NavArgs {
    fun toBundle() = Bundle().apply {
        putString("pin", pin)
        putString("module", module)
    }

    companion object {
        @JvmStatic
        fun fromBundle(b: Bundle) = SetPinArgs(b.getString("pin") ?: "", b.getString("module") ?: "")
    }
}

/** The confirm-PIN step's argument: the PIN chosen on the step before. */
data class ConfirmSetPinSharedViewModel(val pin: String = "") : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(b: Bundle) = ConfirmSetPinSharedViewModel(b.getString("pin") ?: "")
    }
}

/** Where the set-PIN step goes: on to confirm the PIN, to choose it anew, or on without one. */
object SetPinNavigator {
    fun actionWithPin(pin: String): NavDirections = object : NavDirections {
        override val actionId = R.id.my_ids_action_set_pin_confirm
        override val arguments = SetPinArgs(pin).toBundle()
    }

    fun actionWithNewPin(): NavDirections = ActionOnlyNavDirections(R.id.action_to_setPinFragment)

    fun actionWithoutPin(isDone: Boolean): NavDirections = object : NavDirections {
        override val actionId = R.id.my_ids_action_pin_done
        override val arguments = Bundle().apply { putBoolean("isDone", isDone) }
    }
}

/** The confirm-PIN step goes on once the server has the PIN. */
object ConfirmSetPinNavigator {
    fun actionWithConfirmedPin(isDone: Boolean, pin: String): NavDirections = object : NavDirections {
        override val actionId = R.id.my_ids_action_pin_done
        override val arguments = Bundle().apply {
            putBoolean("isDone", isDone)
            putString("pin", pin)
        }
    }
}

/** The has-set-up-PIN dialog's answer: the citizen goes on with the PIN already set. */
class MyIdsHasSetUpPinDialogFragmentViewModel @Inject constructor() : BaseViewModel() {
    private val done = SingleLiveEvent<Unit>()

    fun doneEvent(): LiveData<Unit> = done

    fun onDone() {
        done.value = Unit
    }
}

/**
 * The set-PIN step: the PIN typed must be six digits (else [errorMessage]); it then goes on to be
 * confirmed ([pinEvent]).
 */
open class MyIdsSetPinViewModel @Inject constructor() : ViewModel() {
    private val pinChosen = SingleLiveEvent<String>()
    private val confirm = SingleLiveEvent<String>()
    private val cancel = SingleLiveEvent<Unit>()
    private val back = SingleLiveEvent<Unit>()
    val pin = MutableLiveData("")
    val errorMessage = MutableLiveData<Int?>()

    fun pinEvent(): LiveData<String> = pinChosen
    fun confirmEvent(): LiveData<String> = confirm
    fun cancelEvent(): LiveData<Unit> = cancel
    fun backEvent(): LiveData<Unit> = back

    /** A new step starts with no PIN typed. */
    fun loadInitialState() {
        pin.value = ""
        errorMessage.value = null
    }

    fun onNext() {
        val typed = pin.value.orEmpty()
        if (!PIN.matches(typed)) {
            errorMessage.value = R.string.my_ids_pin_six_digits
            return
        }
        errorMessage.value = null
        pinChosen.value = typed
    }

    /** The PIN setup ends with the PIN typed. */
    fun finishSetPin() {
        confirm.value = pin.value.orEmpty()
    }

    fun onBack() {
        back.value = Unit
    }
}

/**
 * The confirm-PIN step: the PIN typed again must be the one chosen (else [errorMessage]); the
 * server then sets it for the OTP confirmed, and the step goes on ([confirmPinEvent]).
 */
open class MyIdsConfirmSetPinViewModel @Inject constructor(
    private val service: MyIdsApiService,
    private val flow: MyIdsFlow,
) : ViewModel() {
    private val confirmed = SingleLiveEvent<String>()
    private val back = SingleLiveEvent<Unit>()
    val pin = MutableLiveData("")
    val errorMessage = MutableLiveData<String?>()
    private var chosen = ConfirmSetPinSharedViewModel()
    private var tries = 0

    fun confirmPinEvent(): LiveData<String> = confirmed
    fun backEvent(): LiveData<Unit> = back

    fun setSharedViewModel(args: ConfirmSetPinSharedViewModel) {
        chosen = args
    }

    open fun onConfirm(different: String) {
        val typed = pin.value.orEmpty()
        if (typed != chosen.pin) {
            errorMessage.value = different
            return
        }
        tries++
        viewModelScope.launch {
            runCatching { service.setPin(MyIdsConfirmPinRequest(flow.otpToken, typed, tries.toString())) }
                .onSuccess {
                    errorMessage.value = null
                    flow.pinToken = it.pinToken
                    confirmed.value = typed
                }
                .onFailure { errorMessage.value = ekycError(it)?.description ?: it.message }
        }
    }

    fun onBack() {
        back.value = Unit
    }
}
