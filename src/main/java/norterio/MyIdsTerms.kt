package norterio

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import com.norterio.common.core.domain.my_ids.model.MyIdsConfirmConsentRequest
import com.norterio.common.core.domain.my_ids.model.MyIdsResult
import com.norterio.common.core.domain.my_ids.model.MyIdsResultStatus
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The arguments of the My IDs terms page: [argument] is the PIN token the consent is confirmed
 * with (empty when the page follows the landing page).
 */
data class FormViewModel(val argument: String = "") : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(b: Bundle) = FormViewModel(b.getString("argument") ?: "")
    }
}

/** Where the terms page goes: on to the next step with the consent token the server gave. */
object TermsNavDirections {
    fun actionToCondition(code: String): NavDirections = object : NavDirections {
        override val actionId: Int = R.id.my_ids_action_terms_next
        override val arguments: Bundle = Bundle().apply { putString("consentToken", code) }
    }
}

/** The My IDs destinations the screens open by id. */
object NavDestination {
    val confirmCancelDialog = R.id.my_ids_cancelled
}

/**
 * The My IDs terms page: it loads the consent text from the server; accepting confirms the consent
 * there and goes on with the token it answers; leaving asks first; a consent refused elsewhere
 * ([onConfirmed]) answers the partner so.
 */
class TermsFragmentViewModel @Inject constructor(
    private val service: MyIdsApiService,
    private val flow: MyIdsFlow,
) : ViewModel() {
    private val terms = MutableLiveData<String>()
    private val condition = SingleLiveEvent<String>()
    private val result = SingleLiveEvent<MyIdsResult>()
    private val confirm = SingleLiveEvent<Unit>()
    val errorMessage = MutableLiveData<String?>()
    private var pinToken = ""

    fun termsText(): LiveData<String> = terms
    fun conditionEvent(): LiveData<String> = condition
    fun resultEvent(): LiveData<MyIdsResult> = result
    fun confirmEvent(): LiveData<Unit> = confirm

    fun setArgument(argument: String) {
        pinToken = argument
    }

    fun loadTerms() {
        viewModelScope.launch {
            runCatching { service.getConsent() }
                .onSuccess { errorMessage.value = null; terms.value = it.consentMessage }
                .onFailure { errorMessage.value = ekycError(it)?.description ?: it.message }
        }
    }

    /** The citizen accepts the terms: the server records the consent and answers its token. */
    fun onAccept() {
        viewModelScope.launch {
            runCatching { service.confirmConsent(MyIdsConfirmConsentRequest("Y", pinToken)) }
                .onSuccess { errorMessage.value = null; flow.consentToken = it.consentToken; condition.value = it.consentToken }
                .onFailure { errorMessage.value = ekycError(it)?.description ?: it.message }
        }
    }

    fun onCancel() {
        confirm.value = Unit
    }

    fun onConfirmed() {
        result.value = MyIdsResult(verificationResult = "N", status = MyIdsResultStatus.ERROR_CONSENT)
    }
}
