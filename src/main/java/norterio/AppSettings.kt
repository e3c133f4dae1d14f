package norterio

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import com.norterio.common.core.domain.shared.model.Language
import javax.inject.Inject

object AppSettingsIds {
    val navHostFragment = R.id.d_app_settings_nav_host
}

object AppSettingsNavigation {
    val appSettingsGraph = R.xml.d_app_settings_nav_graph
}

object AppSettingsStyles {
    val appSettingsTheme = R.style.D_AppSettingsTheme
}

/** The app settings graph's start arguments: the app's label and the menu title it was opened from. */
data class AppSettingsNavGraphArgs(val label: String? = null, val menu: String? = null) : NavArgs {
    fun toBundle() = Bundle().apply {
        putString("label", label)
        putString("menu", menu)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = AppSettingsNavGraphArgs(bundle.getString("label"), bundle.getString("menu"))
    }
}

/** The app settings screen's arguments (the graph's start arguments). */
typealias AppSettingsArgs = AppSettingsNavGraphArgs

/** The app settings activity's arguments: whether back from its first screen closes it. */
data class AppSettingsActivityArgs(val finishOnBack: Boolean = true) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = AppSettingsActivityArgs(bundle.getBoolean("finishOnBack", true))
    }
}

/** The app settings activity: back on its first screen closes it, elsewhere goes back a screen. */
class AppSettingsActivityViewModel @Inject constructor() : ViewModel() {
    private val finish = SingleLiveEvent<Unit>()
    private val back = SingleLiveEvent<Unit>()
    private var args = AppSettingsActivityArgs()

    fun finishEvent(): LiveData<Unit> = finish
    fun backEvent(): LiveData<Unit> = back

    fun setArgs(args: AppSettingsActivityArgs) {
        this.args = args
    }

    fun onBackPressed(destinationId: Int?) {
        if (destinationId == null || (destinationId == R.id.appSettingsFragment && args.finishOnBack)) finish.call() else back.call()
    }
}

/** How the sign-in shows the user: with or without the user's card. */
enum class UserInfoCardMode { WITH_USER_INFO_CARD, WITHOUT_USER_INFO_CARD }

/** What a navigation to another screen carries. */
sealed class NavigationParams {
    data class Login(val userInfoCardMode: UserInfoCardMode = UserInfoCardMode.WITH_USER_INFO_CARD) : NavigationParams()
}

/** The app settings screen's steps to the screens of its graph. */
class AppNavDirections private constructor() {
    companion object {
        fun setPassCode(): NavDirections = ActionOnlyNavDirections(R.id.d_action_settings_to_set_pass_code)
        fun wifiSetting(): NavDirections = ActionOnlyNavDirections(R.id.d_action_settings_to_wifi)
    }
}

/** The language dialog's argument: the language chosen now. */
data class LanguageDialogArgs(val language: Language) {
    fun toBundle() = Bundle().apply { putString("language", language.value) }
}

/** The language dialog's arguments as it reads them. */
data class LanguageViewModel(private val language: String) : NavArgs {
    fun getLanguage(): Language = Language.from(language)

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = LanguageViewModel(bundle.getString("language") ?: Language.EN.value)
    }
}

/**
 * The app settings: the language, the passcode (which needs a signed-in user: without one, sign-in
 * is asked for), the Wi-Fi setting and the terms.
 */
class AppSettingsViewModel @Inject constructor(private val session: UserSessionStore) : ViewModel() {
    private val language = MutableLiveData<Language?>()
    private val appLabel = MutableLiveData<String?>()
    private val wifiSectionVisible = MutableLiveData(false)
    val title = MutableLiveData<String?>()
    val signedInNumber = MutableLiveData<String?>()

    private val termAndCondition = SingleLiveEvent<Unit>()
    private val languageSetting = SingleLiveEvent<Unit>()
    private val setPassCode = SingleLiveEvent<Unit>()
    private val login = SingleLiveEvent<Unit>()
    private val wifiSetting = SingleLiveEvent<Unit>()

    fun languageLiveData() = language
    fun appLabelLiveData() = appLabel
    fun wifiSectionVisibleLiveData() = wifiSectionVisible
    fun termAndConditionEvent(): LiveData<Unit> = termAndCondition
    fun languageSettingEvent(): LiveData<Unit> = languageSetting
    fun setPassCodeEvent(): LiveData<Unit> = setPassCode
    fun loginEvent(): LiveData<Unit> = login
    fun wifiSettingEvent(): LiveData<Unit> = wifiSetting

    fun setTitle(menu: String) {
        title.value = menu
    }

    /** Reads who is signed in. */
    fun load() {
        signedInNumber.value = session.activeNumber
    }

    fun setLanguage(language: Language) {
        this.language.value = language
    }

    fun onLanguageClicked() = languageSetting.call()

    fun onTermsClicked() = termAndCondition.call()

    fun onWifiClicked() = wifiSetting.call()

    /** The passcode needs a signed-in user; without one, sign-in comes first. */
    fun onPassCodeClicked() = if (session.isSignedIn) setPassCode.call() else login.call()

    /** Back from sign-in: who is signed in is read again. */
    fun onActivityResult(requestCode: Int, resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) load()
    }
}

/** The binding of layout/activity_app_settings (the activity's host and the settings screen). */
class ActivityAppSettingsBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root) {
    val contentContainer: FrameLayout = root.findViewById(R.id.contentContainer)
    val settingsContent: View = root.findViewById(R.id.settingsContent)
    val titleText: TextView = root.findViewById(R.id.settingsTitle)
    val signedInText: TextView = root.findViewById(R.id.settingsSignedIn)
    val languageRow: TextView = root.findViewById(R.id.settingsLanguage)
    val passCodeRow: View = root.findViewById(R.id.settingsPassCode)
    val useWifiSettingSection: View = root.findViewById(R.id.settingsWifi)
    val termsRow: View = root.findViewById(R.id.settingsTerms)
    val appLabelText: TextView = root.findViewById(R.id.settingsAppLabel)
    val versionTextView: TextView = root.findViewById(R.id.settingsVersion)

    var viewModel: AppSettingsViewModel? = null
        set(value) {
            field = value
            changed()
        }

    var appLabel: String? = null
        set(value) {
            field = value
            changed()
        }

    var versionText: String? = null
        set(value) {
            field = value
            changed()
        }

    fun v(): View = root

    init {
        languageRow.setOnClickListener { viewModel?.onLanguageClicked() }
        passCodeRow.setOnClickListener { viewModel?.onPassCodeClicked() }
        useWifiSettingSection.setOnClickListener { viewModel?.onWifiClicked() }
        termsRow.setOnClickListener { viewModel?.onTermsClicked() }
    }

    override fun bindViews() {
        text(appLabelText, appLabel ?: "")
        text(versionTextView, versionText ?: "")
        val vm = viewModel
        show(settingsContent, vm != null)
        if (vm == null) return
        text(titleText, live(vm.title) ?: root.context.getString(R.string.d_settings_title))
        val number = live(vm.signedInNumber)
        text(signedInText, number?.let { formatPhoneNumber(it) } ?: root.context.getString(R.string.d_settings_not_signed_in))
        val language = live(vm.languageLiveData())
        text(languageRow, root.context.getString(R.string.d_settings_language,
            root.context.getString(if (language == Language.TH) R.string.d_settings_thai else R.string.d_settings_english)))
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = ActivityAppSettingsBinding(null, inflater.inflate(R.layout.activity_app_settings, null, false))
    }
}

/** The binding of layout/switch_language_dialog: one choice per language. */
class SwitchLanguageDialogBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root) {
    val group: RadioGroup = root.findViewById(R.id.languageGroup)
    val english: RadioButton = root.findViewById(R.id.languageEnglish)
    val thai: RadioButton = root.findViewById(R.id.languageThai)

    var viewModel: SwitchLanguageDialogSharedEventViewModel? = null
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
        val checked = if (live(vm.selectedLanguage) == Language.TH) R.id.languageThai else R.id.languageEnglish
        if (group.checkedRadioButtonId != checked) group.check(checked)
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            SwitchLanguageDialogBinding(null, inflater.inflate(R.layout.switch_language_dialog, null, false))
    }
}

typealias AppSettingsBinding = ActivityAppSettingsBinding

/** The binding of layout/fragment_app_settings. */
class FragmentAppSettingsBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root)

/** The binding of layout/dialog_switching_language. */
class DialogSwitchingLanguageBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root)
