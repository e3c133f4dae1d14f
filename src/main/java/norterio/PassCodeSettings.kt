package norterio

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.AnimBuilder
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import javax.inject.Inject
import kotlinx.coroutines.launch
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The passcode server's calls: a number's passcode and biometric state, setting, checking and turning them off. */
interface PasscodeApiService {
    @GET("passcode/status")
    suspend fun status(@Query("number") number: String): PassCodeStatus

    /** Sets the number's passcode (six digits). */
    @POST("passcode/set")
    suspend fun setPassCode(@Body request: SetPassCodeRequest): PassCodeStatus

    /** Turns the passcode off, and the biometric sign-in with it. */
    @POST("passcode/disable")
    suspend fun disablePassCode(@Body request: PassCodeNumberRequest): PassCodeStatus

    /** Turns the biometric sign-in on or off (on needs a passcode). */
    @POST("passcode/biometric")
    suspend fun setBiometric(@Body request: BiometricRequest): PassCodeStatus

    /** Checks the passcode typed for the number (a wrong one is refused). */
    @POST("passcode/verify")
    suspend fun verify(@Body request: SetPassCodeRequest): PassCodeVerifyAnswer
}

data class PassCodeStatus(val number: String, val passCodeEnabled: Boolean, val biometricEnabled: Boolean)

data class SetPassCodeRequest(val number: String, val passCode: String)

data class PassCodeNumberRequest(val number: String)

data class BiometricRequest(val number: String, val enabled: Boolean)

/** The passcode part's resources the screens name. */
object PasscodeR {
    object string {
        val biometric_prompt_info_title = R.string.dpass_biometric_prompt_title
        val biometric_prompt_info_subtitle = R.string.dpass_biometric_prompt_subtitle
        val do_not_allow = R.string.dpass_do_not_allow
    }
}

/** The passcode screens' screen-change animations. */
val navAnimOpen: AnimBuilder.() -> Unit = defaultNavAnim()

val navAnimClose: AnimBuilder.() -> Unit = {
    enter = android.R.anim.fade_in
    exit = android.R.anim.fade_out
}

fun defaultNavOption(): AnimBuilder.() -> Unit = defaultNavAnim()

fun defaultAnimBuilder(): AnimBuilder.() -> Unit = defaultNavAnim()

/** Leaves the activity's current screen, as its back button does. */
@Suppress("DEPRECATION")
fun Activity.closeScreen() = onBackPressed()

/** The passcode set-up's arguments as the settings open it: where it pops back to when done. */
data class PassCodeFragmentArgs(val popUpToId: Int) {
    fun toBundle() = SetPassCodeFragmentArgs(PassCodeType.SET, R.id.dpass_action_pass_code_done, popUpToId).toBundle()
}

object PassCodeType {
    const val SET = "SET"
    const val RESET = "RESET"
}

class SetPassCodeBiometricSettingsFragmentDirections private constructor() {
    companion object {
        /** The passcode is on: the warning before turning it off. */
        fun actionToPassCodeSettings(hasBiometric: Boolean = false): NavDirections = object : NavDirections {
            override val actionId = R.id.dpass_action_to_disable_pass_code
            override val arguments = Bundle().apply { putBoolean("hasBiometric", hasBiometric) }
        }

        /** The biometric sign-in is on: the warning before turning it off. */
        fun actionToFingerPrintSettings(): NavDirections = ActionOnlyNavDirections(R.id.dpass_action_to_disable_finger_print)

        /** Turning the biometric sign-in on: the device's prompt. */
        fun actionToFingerPrintSetup(): NavDirections = ActionOnlyNavDirections(R.id.dpass_action_to_set_up_biometric)

        /** The device has no biometric ready: how to set one up. */
        fun actionToBiometricSetting(isBiometricEnable: Boolean): NavDirections = object : NavDirections {
            override val actionId = R.id.dpass_action_to_how_to_biometric
            override val arguments = Bundle().apply { putBoolean("isBiometricEnable", isBiometricEnable) }
        }
    }
}

class SetUpBiometricDirections private constructor() {
    companion object {
        /** The biometric sign-in is on: back to the settings, shown again. */
        fun success(): NavDirections = ActionOnlyNavDirections(R.id.dpass_action_biometric_done)
    }
}

data class DisablePassCodeWarningDialogFragmentArgs(val hasBiometric: Boolean = false) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = DisablePassCodeWarningDialogFragmentArgs(bundle.getBoolean("hasBiometric", false))
    }
}

/**
 * The passcode and biometric settings of the signed-in number, kept by the server: turning the
 * passcode on sets one up; turning it off (after the warning) turns the biometric sign-in off too;
 * the biometric sign-in needs the passcode and a biometric set up on the device (else how to set
 * one up is shown).
 */
class SetPassCodeBiometricSettingsViewModel @Inject constructor(
    private val session: UserSessionStore,
    private val api: PasscodeApiService
) : ViewModel() {
    val isBiometricAvailable = MutableLiveData(false)
    val passCodeEnabled = MutableLiveData(false)
    val biometricEnabled = MutableLiveData(false)
    val errorMessage = MutableLiveData<Int?>()

    val biometricSettingEvent = SingleLiveEvent<Boolean>()
    val passCodeSetupEvent = SingleLiveEvent<Unit>()
    val passCodeSettingsEvent = SingleLiveEvent<Unit>()
    val fingerPrintSettingsEvent = SingleLiveEvent<Unit>()
    val fingerPrintSetupEvent = SingleLiveEvent<Unit>()
    val closeEvent = SingleLiveEvent<Unit>()

    private val number: String? get() = session.userInfo?.loginNumber ?: session.activeNumber

    init {
        load()
    }

    private fun load() = call { api.status(it) }

    private fun call(request: suspend (String) -> PassCodeStatus) {
        val number = number ?: return
        viewModelScope.launch {
            try {
                val status = request(number)
                errorMessage.value = null
                passCodeEnabled.value = status.passCodeEnabled
                biometricEnabled.value = status.biometricEnabled
            } catch (e: Exception) {
                LeveledLog.error(e)
                errorMessage.value = R.string.dpass_error
                restoreSettings()
            }
        }
    }

    fun onPassCodeClick() {
        if (passCodeEnabled.value == true) passCodeSettingsEvent.call() else passCodeSetupEvent.call()
    }

    fun onBiometricClick() {
        when {
            passCodeEnabled.value != true -> restoreSettings()
            biometricEnabled.value == true -> fingerPrintSettingsEvent.call()
            isBiometricAvailable.value == true -> fingerPrintSetupEvent.call()
            else -> biometricSettingEvent.value = false
        }
    }

    fun onSecondaryClick() = closeEvent.call()

    fun disablePassCode() = call { api.disablePassCode(PassCodeNumberRequest(it)) }

    fun disableFingerPrint() = call { api.setBiometric(BiometricRequest(it, false)) }

    /** Shows the settings as they are again (a change declined). */
    fun restoreSettings() {
        passCodeEnabled.value = passCodeEnabled.value
        biometricEnabled.value = biometricEnabled.value
    }
}

/** The answers of a turn-off warning: confirm or cancel. */
open class WarningDialogSharedEventViewModel : ViewModel() {
    val confirmEvent = SingleLiveEvent<Unit>()
    val cancelEvent = SingleLiveEvent<Unit>()

    fun onConfirm() = confirmEvent.call()
    fun onCancel() = cancelEvent.call()
}

class DisablePassCodeWarningDialogSharedEventViewModel : WarningDialogSharedEventViewModel()

class DisableFingerPrintWarningDialogSharedEventViewModel : WarningDialogSharedEventViewModel()

/** The how-to dialog: its close button. */
class HowToSetUpBiometricViewModel @Inject constructor() : ViewModel() {
    private val close = SingleLiveEvent<Unit>()
    fun closeEvent(): LiveData<Unit> = close
    fun onCloseClick() = close.call()
}

/** Hears that the how-to dialog went away. */
class HowToSetUpBiometricSharedViewModel : ViewModel() {
    val dismissedEvent = SingleLiveEvent<Unit>()
    fun onDismissed() = dismissedEvent.call()
}

/** The device's biometric prompt: its success turns the number's biometric sign-in on with the server. */
class SetUpBiometricViewModel @Inject constructor(
    private val session: UserSessionStore,
    private val api: PasscodeApiService
) : ViewModel() {
    val successEvent = SingleLiveEvent<Unit>()
    val closeEvent = SingleLiveEvent<Unit>()
    val faceOrIrisAvailable = MutableLiveData<Boolean>()

    fun setBiometricAvailable(available: Boolean) {
        faceOrIrisAvailable.value = available
    }

    fun onBiometricError() = closeEvent.call()

    fun onBiometricSuccess() {
        val number = session.userInfo?.loginNumber ?: session.activeNumber ?: return
        viewModelScope.launch {
            try {
                api.setBiometric(BiometricRequest(number, true))
                successEvent.call()
            } catch (e: Exception) {
                LeveledLog.error(e)
                closeEvent.call()
            }
        }
    }
}

/** A switch that shows a state kept elsewhere: a tap asks for a change, it doesn't flip by itself. */
class PassCodeStateSwitch(context: android.content.Context, attrs: android.util.AttributeSet?) : android.widget.Switch(context, attrs) {
    override fun toggle() {}
}

/** The binding of layout/fragment_set_passcode_biometric_settings: the passcode and biometric switches. */
class FragmentSetPasscodeBiometricSettingsBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root) {
    val passCodeSwitch: CompoundButton = root.findViewById(R.id.dpassPassCodeSwitch)
    val biometricButton: CompoundButton = root.findViewById(R.id.dpassBiometricSwitch)
    val secondaryButton: Button = root.findViewById(R.id.dpassSettingsDone)
    val errorText: TextView = root.findViewById(R.id.dpassSettingsError)

    private var viewModel: SetPassCodeBiometricSettingsViewModel? = null

    fun setViewModel(viewModel: SetPassCodeBiometricSettingsViewModel) {
        this.viewModel = viewModel
        changed()
    }

    init {
        passCodeSwitch.setOnClickListener { viewModel?.onPassCodeClick() }
    }

    override fun bindViews() {
        val vm = viewModel ?: return
        val passCode = live(vm.passCodeEnabled) == true
        passCodeSwitch.isChecked = passCode
        biometricButton.isChecked = live(vm.biometricEnabled) == true
        biometricButton.isEnabled = passCode
        val error = live(vm.errorMessage)
        show(errorText, error != null)
        if (error != null) text(errorText, root.context.getString(error))
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            FragmentSetPasscodeBiometricSettingsBinding(null, inflater.inflate(R.layout.fragment_set_passcode_biometric_settings, null, false))
    }
}

/** A turn-off warning's buttons answer the shared view model and close the dialog. */
abstract class WarningDialogBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root) {
    val messageText: TextView = root.findViewById(R.id.dpassWarningMessage)
    val textviewBiometricWarning: TextView = root.findViewById(R.id.dpassWarningBiometric)
    val confirmButton: Button = root.findViewById(R.id.dpassWarningConfirm)
    val cancelButton: Button = root.findViewById(R.id.dpassWarningCancel)

    var viewModel: WarningDialogSharedEventViewModel? = null

    init {
        confirmButton.setOnClickListener { close(); viewModel?.onConfirm() }
        cancelButton.setOnClickListener { close(); viewModel?.onCancel() }
    }

    private fun close() = FragmentManager.findFragment<DialogFragment>(root).dismiss()
}

/** The binding of layout/dialog_fragment_disable_passcode_warning. */
class DialogFragmentDisablePasscodeWarningBinding(component: DataBindingComponent?, root: View) : WarningDialogBinding(component, root) {
    fun setViewModel(viewModel: DisablePassCodeWarningDialogSharedEventViewModel) {
        this.viewModel = viewModel
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            DialogFragmentDisablePasscodeWarningBinding(null, inflater.inflate(R.layout.dialog_fragment_disable_passcode_warning, null, false))
    }
}

/** The binding of layout/dialog_fragment_disable_fingerprint_warning (the passcode warning's views). */
class DialogFragmentDisableFingerprintWarningBinding(component: DataBindingComponent?, root: View) : WarningDialogBinding(component, root)

/** The warning before the biometric sign-in is turned off. */
class DisableFingerPrintWarningDialogFragment : BaseDialogFragment<DisableFingerPrintWarningDialogSharedEventViewModel>() {
    override fun onCreateView(inflater: LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogFragmentDisableFingerprintWarningBinding(null, inflater.inflate(R.layout.dialog_fragment_disable_fingerprint_warning, container, false))
        binding.viewModel = viewModel
        binding.messageText.setText(R.string.dpass_disable_biometric_message)
        binding.textviewBiometricWarning.visibility = View.GONE
        isCancelable = false
        return binding.root
    }

    override fun initViewModel() {
        viewModel = androidx.lifecycle.ViewModelProvider(requireActivity())[DisableFingerPrintWarningDialogSharedEventViewModel::class.java]
    }
}

/** The binding of layout/dialog_fragment_how_to_set_up_biometric: the how-to text and its close button. */
class DialogFragmentHowToSetUpBiometricBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root) {
    val closeButton: Button = root.findViewById(R.id.dpassHowToClose)

    var viewModel: HowToSetUpBiometricViewModel? = null

    init {
        closeButton.setOnClickListener { viewModel?.onCloseClick() }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            DialogFragmentHowToSetUpBiometricBinding(null, inflater.inflate(R.layout.dialog_fragment_how_to_set_up_biometric, null, false))
    }
}

typealias DialogHowToSetUpBiometricBinding = DialogFragmentHowToSetUpBiometricBinding

typealias FragmentSetPassCodeBiometricSettingsBinding = FragmentSetPasscodeBiometricSettingsBinding

typealias DisablePassCodeWarningDialogBinding = DialogFragmentDisablePasscodeWarningBinding

/** The binding of layout/fragment_enter_your_old_passcode. */
class FragmentEnterYourOldPasscodeBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root)
