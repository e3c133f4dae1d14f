package norterio

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import com.norterio.common.core.domain.ekyc.model.CheckRepiResultResponse
import com.norterio.common.core.domain.ekyc.model.CheckResultRequest
import com.norterio.common.core.domain.ekyc.model.DoRepiRequest
import com.norterio.common.core.domain.shared.model.Language
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Re-doing the personal information: the holder's details the server holds for the re-do
 * transaction, with the names to fill where they are missing; submitting records them. A name left
 * empty is told ([firstNameMissingEvent], [lastNameMissingEvent]); a refusal shows the server's
 * message ([activateSimFailedEvent]).
 */
class DoRepiViewModel @Inject constructor(
    private val service: EkycApiService,
    private val session: EkycSession
) : ViewModel() {
    val language = MutableLiveData<Language>()
    val firstName = MutableLiveData<String>()
    val lastName = MutableLiveData<String>()
    val loading = MutableLiveData(false)
    var checkRepiResult: CheckRepiResultResponse? = null
        private set

    val checkResultEvent = SingleLiveEvent<Unit>()
    val errorMessageEvent = SingleLiveEvent<String>()
    val firstNameMissingEvent = SingleLiveEvent<Unit>()
    val lastNameMissingEvent = SingleLiveEvent<Unit>()
    val navigateNextEvent = SingleLiveEvent<Unit>()
    val activateSimFailedEvent = SingleLiveEvent<String>()
    val cancelEvent = SingleLiveEvent<Unit>()

    fun loadData() {
        if (checkRepiResult != null) {
            checkResultEvent.value = Unit
            return
        }
        loading.value = true
        viewModelScope.launch {
            runCatching { service.checkRepiResult(CheckResultRequest(session.transaction?.transactionId)) }
                .onSuccess {
                    checkRepiResult = it
                    firstName.value = it.firstName
                    lastName.value = it.lastName
                    checkResultEvent.value = Unit
                }
                .onFailure { errorMessageEvent.value = ekycError(it)?.description ?: it.message.orEmpty() }
            loading.value = false
        }
    }

    fun onSubmit() {
        val first = firstName.value.orEmpty().trim()
        val last = lastName.value.orEmpty().trim()
        when {
            first.isEmpty() -> firstNameMissingEvent.value = Unit
            last.isEmpty() -> lastNameMissingEvent.value = Unit
            else -> {
                loading.value = true
                viewModelScope.launch {
                    runCatching { service.doRepi(DoRepiRequest(session.transaction?.transactionId, first, last)) }
                        .onSuccess { navigateNextEvent.value = Unit }
                        .onFailure { activateSimFailedEvent.value = ekycError(it)?.description ?: it.message.orEmpty() }
                    loading.value = false
                }
            }
        }
    }

    fun onCancel() = cancelEvent.setValue(Unit)

    fun onCloseConfirmed() {
        session.transaction = null
        session.entryPoint = "ekyc"
    }

    fun onCloseDismissed() {}
}

/** Where the re-do form goes (res/xml/nav_host_nav_graph.xml). */
object DoRepiDirections {
    fun actionDoRepiToSubmit(): NavDirections = ActionOnlyNavDirections(R.id.ekyc2_action_do_repi_submit)
}

/** The cancel question's arguments: its title and message, the button that goes on and the one that goes back, its request number. */
data class CancelDialogArgs(
    val title: String? = null,
    val triggerText: String? = null,
    val triggerBackground: Int = 0,
    val triggerTextColor: Int = 0,
    val cancelText: String? = null,
    val cancelBackground: Int = 0,
    val requestResult: Int = 0,
    val canDoSomethingBeforeClose: Boolean = false,
    val message: String? = null
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putString("title", title)
        putString("message", message)
        putString("firstOptionText", triggerText)
        putString("secondOptionText", cancelText)
        putInt("firstOptionBackground", triggerBackground)
        putInt("secondOptionBackground", cancelBackground)
        putInt("firstOptionTextColor", triggerTextColor)
        putInt("requestResult", requestResult)
        putBoolean("canDoSomethingBeforeClose", canDoSomethingBeforeClose)
    }
}
