package norterio

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.norterio.common.core.domain.ekyc.model.LanguageEkyc
import javax.inject.Inject

/**
 * The request-AC page of SIM eKYC: its texts follow the flow ([flowType]: "ekyc", or "redopi" for
 * the re-do of the personal information) and its language; the button ([languageEvent]) leaves it
 * through [onContinue], which forgets the flow's transaction and goes back a step.
 */
class RequestAcViewModel @Inject constructor(private val session: EkycSession) : ViewModel(), BackNavigator {
    var language: LanguageEkyc? = null
        private set
    var flowType: String? = null
        private set

    val languageEvent = SingleLiveEvent<Unit>()
    private val back = SingleLiveEvent<Unit>()
    override val navigateBackEvent: LiveData<Unit> get() = back

    fun load() {
        language = session.flowLanguage()
        flowType = session.entryPoint
    }

    fun onButtonClick() = languageEvent.setValue(Unit)

    fun onContinue(): () -> Unit = {
        session.transaction = null
        session.checkResult = null
        back.value = Unit
    }
}

/**
 * The result page of SIM eKYC for a number that is an IoT SIM, in the flow's language: the primary
 * button goes back to the step before, the secondary one also forgets the flow's transaction.
 */
class ErrorResultToIotViewModel @Inject constructor(private val session: EkycSession) : ViewModel(), BackNavigator {
    val languageEkyc: LanguageEkyc get() = session.flowLanguage()

    private val back = SingleLiveEvent<Unit>()
    override val navigateBackEvent: LiveData<Unit> get() = back

    fun onPrimary() = back.setValue(Unit)

    fun onSecondary() {
        session.transaction = null
        session.checkResult = null
        back.value = Unit
    }
}
