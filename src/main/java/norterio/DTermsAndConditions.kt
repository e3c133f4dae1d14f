package norterio

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.AnimBuilder
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.navigation.navOptions
import com.norterio.common.core.domain.login.model.LoginTermResponse
import com.norterio.common.core.domain.shared.model.Language
import javax.inject.Inject
import kotlinx.coroutines.launch

data class TermsAcceptRequest(val number: String, val type: String)

data class TermsAcceptAnswer(val termAcceptFlag: String, val version: Int)

/** The sign-in terms page's arguments: which terms ("login" unless named). */
data class TermsAndConditionsViewModelArgs(val termType: String = "login") : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = TermsAndConditionsViewModelArgs(bundle.getString("termType") ?: "login")
    }
}

/**
 * The sign-in terms page: the terms loaded in the language shown; Accept records the signed-in
 * user's acceptance on the server and goes on ([acceptEvent]); Decline leaves ([dismissEvent]);
 * the language button opens the language choice ([navigateEvent]).
 */
class TermsAndConditionsViewModel @Inject constructor(
    private val service: TermsApiService,
    private val session: UserSessionStore,
    private val acceptance: TermAcceptance
) : ViewModel() {
    var args: TermsAndConditionsViewModelArgs? = null
    var config: String = "login"
    val language = MutableLiveData<Language?>()
    val isLoading = MutableLiveData(false)
    val errorMessage = MutableLiveData<String?>()
    private val terms = MutableLiveData<LoginTermResponse>()
    private val accept = SingleLiveEvent<Unit>()
    private val dismiss = SingleLiveEvent<Unit>()
    private val navigate = SingleLiveEvent<Unit>()

    /** The terms type the page shows. */
    val screenConfig: String
        get() = args?.termType ?: "login"

    fun termsEvent(): LiveData<LoginTermResponse> = terms
    fun acceptEvent(): LiveData<Unit> = accept
    fun dismissEvent(): LiveData<Unit> = dismiss
    fun navigateEvent(): LiveData<Unit> = navigate

    fun loadTerms(lang: String) {
        run({ service.getTerms(config, lang) }) { terms.value = it }
    }

    fun onAcceptClicked() {
        val number = session.userInfo?.loginNumber
        if (number.isNullOrEmpty()) {
            errorMessage.value = NOT_SIGNED_IN
            return
        }
        run({ service.acceptTerms(TermsAcceptRequest(number, config)) }) {
            acceptance.accepted = it.termAcceptFlag.equals("Y", ignoreCase = true)
            accept.call()
        }
    }

    fun onDeclineClicked() = dismiss.call()

    fun onLanguageClicked() = navigate.call()

    private fun <T> run(call: suspend () -> T, onResult: (T) -> Unit) {
        isLoading.value = true
        viewModelScope.launch {
            val result = runCatching { call() }
            isLoading.value = false
            result.onSuccess { errorMessage.value = null; onResult(it) }
                .onFailure { errorMessage.value = it.toErrorResponse().description }
        }
    }

    companion object {
        const val NOT_SIGNED_IN = "Sign in to accept the terms"
    }
}

/** The binding of layout/dterm_toolbar. */
class ToolbarLayoutBinding(val root: View)

/** The binding of layout/fragment_terms_and_conditions. */
class FragmentTermsAndConditionsBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root) {
    val toolbar = ToolbarLayoutBinding(root.findViewById(R.id.toolbar))
    val scrollView: ScrollView = root.findViewById(R.id.scrollView)
    val termsText: TextView = root.findViewById(R.id.termsText)
    val progress: ProgressBar = root.findViewById(R.id.dterm_progress)
    val errorText: TextView = root.findViewById(R.id.dterm_error_text)

    var viewModel: TermsAndConditionsViewModel? = null
        set(value) {
            field = value
            changed()
        }

    init {
        root.findViewById<View>(R.id.dterm_accept_button).setOnClickListener { viewModel?.onAcceptClicked() }
        root.findViewById<View>(R.id.dterm_decline_button).setOnClickListener { viewModel?.onDeclineClicked() }
        root.findViewById<View>(R.id.dterm_language_button).setOnClickListener { viewModel?.onLanguageClicked() }
    }

    override fun bindViews() {
        val vm = viewModel ?: return
        show(progress, live(vm.isLoading) == true)
        val error = live(vm.errorMessage)
        text(errorText, error ?: "")
        show(errorText, error != null)
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            FragmentTermsAndConditionsBinding(null, inflater.inflate(R.layout.fragment_terms_and_conditions, null, false))
    }
}

/**
 * The terms dialog: the terms (of the type its arguments name) in the language shown; the language
 * button opens the language choice ([changeLanguageEvent]), Close leaves ([refreshEvent]).
 */
class TermsAndConditionsDialogViewModel @Inject constructor(private val service: TermsApiService) : ViewModel() {
    val language = MutableLiveData<Language?>()
    val content = MutableLiveData("")
    val errorMessage = MutableLiveData<String?>()
    val refreshEvent = SingleLiveEvent<Unit>()
    val changeLanguageEvent = SingleLiveEvent<Unit>()
    private var termType = "login"

    fun initialize(arguments: Bundle?) {
        termType = arguments?.getString("termType") ?: "login"
    }

    fun loadContent(lang: String) {
        viewModelScope.launch {
            runCatching { service.getTerms(termType, lang) }
                .onSuccess { content.value = it.termOfService; errorMessage.value = null }
                .onFailure { errorMessage.value = it.toErrorResponse().description }
        }
    }

    fun onLanguageClicked() = changeLanguageEvent.call()

    fun onCloseClicked() = refreshEvent.call()
}

/** The binding of layout/dialog_fragment_terms_and_conditions. */
class DialogFragmentTermsAndConditionsBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root) {
    val toolbar = ToolbarBinding(root.findViewById(R.id.toolbar))
    val scrollView: ScrollView = root.findViewById(R.id.scrollView)
    val tvContent: TextView = root.findViewById(R.id.tvContent)
    val errorText: TextView = root.findViewById(R.id.dterm_error_text)
    private var viewModel: TermsAndConditionsDialogViewModel? = null

    fun setViewModel(viewModel: TermsAndConditionsDialogViewModel?) {
        this.viewModel = viewModel
        changed()
    }

    init {
        root.findViewById<View>(R.id.dterm_language_button).setOnClickListener { viewModel?.onLanguageClicked() }
        root.findViewById<View>(R.id.dterm_close_button).setOnClickListener { viewModel?.onCloseClicked() }
    }

    override fun bindViews() {
        val vm = viewModel ?: return
        val error = live(vm.errorMessage)
        text(errorText, error ?: "")
        show(errorText, error != null)
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            DialogFragmentTermsAndConditionsBinding(null, inflater.inflate(R.layout.dialog_fragment_terms_and_conditions, null, false))
    }
}

/** The language choice of the terms dialog, shared with it through the activity. */
class SwitchLanguageInTermsConditionsViewModel : ViewModel() {
    val languageType = MutableLiveData<String?>()
    val languageChangedEvent = SingleLiveEvent<Language>()

    fun onLanguageSelected(language: Language) {
        languageType.value = language.value
        languageChangedEvent.value = language
    }
}

/** The terms dialog's language choice's arguments: the language shown ("en", "th"). */
data class SwitchLanguageInTermsConditionsDialogArgs(val argLanguageTypeValue: String) : NavArgs {
    fun toBundle() = Bundle().apply { putString("argLanguageTypeValue", argLanguageTypeValue) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            SwitchLanguageInTermsConditionsDialogArgs(bundle.getString("argLanguageTypeValue") ?: Language.EN.value)
    }
}

/** The binding of layout/switch_language_dialog for the terms dialog's language choice. */
class SwitchLanguageInTermsConditionsDialogBinding(root: View) : PkgBinding(null, root) {
    val group: RadioGroup = root.findViewById(R.id.languageGroup)
    val english: RadioButton = root.findViewById(R.id.languageEnglish)
    val thai: RadioButton = root.findViewById(R.id.languageThai)

    var viewModel: SwitchLanguageInTermsConditionsViewModel? = null
        set(value) {
            field = value
            changed()
        }

    init {
        english.setOnClickListener { viewModel?.onLanguageSelected(Language.EN) }
        thai.setOnClickListener { viewModel?.onLanguageSelected(Language.TH) }
    }

    override fun bindViews() {
        val vm = viewModel ?: return
        val checked = if (live(vm.languageType) == Language.TH.value) R.id.languageThai else R.id.languageEnglish
        if (group.checkedRadioButtonId != checked) group.check(checked)
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            SwitchLanguageInTermsConditionsDialogBinding(inflater.inflate(R.layout.switch_language_dialog, null, false))
    }
}

class LanguageDirections private constructor() {
    companion object {
        fun actionSwitchLanguage(language: Language): NavDirections = object : NavDirections {
            override val actionId = R.id.dterm_action_switch_language
            override val arguments = SwitchLanguageInTermsConditionsDialogArgs(language.value).toBundle()
        }
    }
}

/** The terms page's way on: where the sign-in began, where it goes, and the page it leaves. */
class ArgsBuilder(private val startId: Int, private val destinationId: Int, private val fromId: Int) {
    fun toBundle() = Bundle().apply {
        putInt("startDestination", startId)
        putInt("destination", destinationId)
        putInt("from", fromId)
    }
}

/** Navigation options under short names: d = single top, c = pop up to (b = inclusive), a = animations. */
object ue6 {
    class Options(private val builder: NavOptionsBuilder) {
        fun d(singleTop: Boolean) {
            builder.launchSingleTop = singleTop
        }

        fun c(id: Int, block: PopUp.() -> Unit) = builder.popUpTo(id) { PopUp(this).block() }

        fun a(animations: AnimBuilder.() -> Unit) = builder.anim(animations)
    }

    class PopUp(private val builder: PopUpToBuilder) {
        fun b(inclusive: Boolean) {
            builder.inclusive = inclusive
        }
    }

    fun a(block: Options.() -> Unit): NavOptions = navOptions { Options(this).block() }
}

/** The screens' enter and exit animations. */
fun defaultAnimations(): AnimBuilder.() -> Unit = {
    enter = android.R.anim.fade_in
    exit = android.R.anim.fade_out
    popEnter = android.R.anim.fade_in
    popExit = android.R.anim.fade_out
}

/** Leaves the activity (the flow it holds). */
fun Activity.closeActivity() = finish()

/** Colours the screens name by their use. */
object ColorRes {
    @JvmField
    val linkColor = R.color.link_text
}

object ContextColors {
    @JvmStatic
    fun getColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)
}

typealias TermsAndConditionsDialogBinding = DialogFragmentTermsAndConditionsBinding
