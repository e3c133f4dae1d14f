package norterio

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norterio.common.core.domain.ekyc.model.LanguageEkyc
import javax.inject.Inject
import javax.inject.Singleton

/** What the SIM eKYC flow keeps between its steps: the language chosen for it. */
@Singleton
class EkycSession @Inject constructor() {
    var language: LanguageEkyc? = null

    /** The transaction the check-number step (or the re-do step) opened. */
    var transaction: com.norterio.common.core.domain.ekyc.model.CheckSerialResponse? = null

    /** The identity the server gave for [transaction]. */
    var checkResult: com.norterio.common.core.domain.ekyc.model.CheckResultResponse? = null

    /** Which flow runs: "ekyc", or "redopi" (re-doing the personal information). */
    var entryPoint: String = "ekyc"
}

/**
 * The first step of SIM eKYC: the language the flow speaks. Nothing goes on until one is chosen;
 * the choice is kept for the next steps ([EkycSession]).
 */
class SelectLanguageViewModel @Inject constructor(private val session: EkycSession) : ViewModel() {
    val selectedLanguage = MutableLiveData<LanguageEkyc?>(session.language)
    private val submit = SingleLiveEvent<Unit>()
    val submitEvent: LiveData<Unit> get() = submit

    fun onLanguageSelected(language: LanguageEkyc) {
        selectedLanguage.value = language
    }

    fun onSubmit() {
        val language = selectedLanguage.value ?: return
        session.language = language
        submit.value = Unit
    }

    /** Back on the step after the flow left the app: goes on again with the language chosen. */
    fun resumeAction() {
        if (session.language != null) submit.value = Unit
    }
}

/** Where the language step goes (res/xml/ekyc_nav_graph.xml). */
object SelectLanguageAction {
    fun submit(): NavDirections = ActionOnlyNavDirections(R.id.ekyc_action_language_submit)
}
