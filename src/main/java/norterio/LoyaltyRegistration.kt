package norterio

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norterio.common.core.domain.loyalty.model.AisPointRegisterRequest
import com.norterio.common.core.domain.loyalty.model.CardType
import com.norterio.common.core.domain.loyalty.model.RegisterCode
import javax.inject.Inject
import kotlinx.coroutines.launch

/** The registration's name for the points-registered event the home hears. */
typealias SharedStateViewModel = RegisterPointEventViewModel

/** The app's dialog themes. */
object DialogTheme {
    val FULL_SCREEN = R.style.LoyaltyFullScreenDialog
}

/** Shows and hides a dialog's own loading view (the view tagged "loading" in its layout). */
class LoadingHandler(private val dialog: DialogFragment) {
    private fun loading(): View? = dialog.view?.findViewWithTag("loading")

    fun showLoading() {
        loading()?.visibility = View.VISIBLE
    }

    fun hideLoading() {
        loading()?.visibility = View.GONE
    }
}

/**
 * Points registration of the signed-in number: with the number alone, or with an ID card number
 * (13 digits); a failure can be retried.
 */
class AisPointRegisterViewModel @Inject constructor(private val api: LoyaltyApiService, private val session: UserSessionStore) : ViewModel() {
    val registerSuccessEvent = SingleLiveEvent<Any?>()
    val idCard = MutableLiveData("")
    val isLoading = MutableLiveData(false)
    val message = MutableLiveData<String?>()
    private var lastRequest: AisPointRegisterRequest? = null

    /** Registers with the ID card typed, or with the number alone when none is typed. */
    fun register() {
        val id = idCard.value.orEmpty().trim()
        val request = if (id.isEmpty()) {
            AisPointRegisterRequest(RegisterCode.REGISTER_CODE, CardType.REGISTER)
        } else {
            if (!id.matches(Regex("\\d{13}"))) {
                message.value = "An ID card number has 13 digits"
                return
            }
            AisPointRegisterRequest(RegisterCode.ID_CARD_CODE, CardType.IDCARD, id)
        }
        send(request)
    }

    private fun send(request: AisPointRegisterRequest) {
        val number = session.activeNumber
        if (number == null) {
            message.value = "Sign in to register"
            return
        }
        lastRequest = request
        isLoading.value = true
        message.value = null
        viewModelScope.launch {
            runCatching { api.registerPoints(number, request) }
                .onSuccess { registerSuccessEvent.value = it.msg }
                .onFailure { message.value = serverMessage(it) }
            isLoading.value = false
        }
    }

    fun retryRegister() {
        lastRequest?.let(::send)
    }
}
