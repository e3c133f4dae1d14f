package norterio

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.biometric.BiometricManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.norterio.common.core.domain.base.model.ErrorResponse
import java.util.concurrent.Executor
import javax.inject.Inject
import kotlinx.coroutines.launch

/** The base of the view models the second fragment base attaches. */
open class BaseViewModel2 : androidx.lifecycle.ViewModel()

/** The passcode was right: the session it opens. */
data class PassCodeVerifyAnswer(val number: String, val sessionToken: String)

/** Which enter-passcode layout shows: with the user's card, or the plain one. */
enum class LoginCardState { WITH_USER_INFO_CARD, WITHOUT_USER_INFO_CARD }

/** Who the passcode page greets. */
data class PassCodeUserInfo(val welcomeName: String)

/** The passcode page's ways on: into the app after the passcode, or to the forgot-passcode flow. */
class EnterPassCodeDirections private constructor() {
    companion object {
        fun loginWith(userId: String, deviceId: String, sessionToken: String, channel: String): NavDirections =
            object : NavDirections {
                override val actionId = R.id.dpc_action_pass_code_to_home
                override val arguments = Bundle().apply {
                    putString("userId", userId)
                    putString("deviceId", deviceId)
                    putString("sessionToken", sessionToken)
                    putString("channel", channel)
                }
            }

        fun defaultAction(): NavDirections = ActionOnlyNavDirections(R.id.dpc_action_pass_code_to_forgot)
    }
}

/** A challenge the server answers with ("key=value" pairs joined by "&"), as a bundle of its values. */
class ChallengeParser(private val answer: String) {
    fun parse(): Bundle = Bundle().apply {
        answer.split('&').filter { '=' in it }.forEach {
            putString(it.substringBefore('='), it.substringAfter('='))
        }
    }
}

/** Whether the device can check a strong or weak biometric (0 when it can). */
class BiometricChecker private constructor(private val manager: BiometricManager) {
    fun canAuthenticate(): Int = manager.canAuthenticate(
        BiometricManager.Authenticators.BIOMETRIC_WEAK
    )

    companion object {
        @JvmStatic
        fun from(context: Context) = BiometricChecker(BiometricManager.from(context))
    }
}

object ContextUtils {
    @JvmStatic
    fun getMainExecutor(context: Context): Executor = ContextCompat.getMainExecutor(context)
}

/**
 * A yes/no dialog's texts under the passcode page's names; its answer comes back as [dialogType].
 * A dialog without [buttonAction2] has one button ([buttons], which sets it apart from the constructor).
 */
fun DialogParams(
    title: String?,
    message: String?,
    buttonAction1: String?,
    buttonAction2: String?,
    dialogType: Int,
    buttons: Int = if (buttonAction2 == null) 1 else 2
) = DialogParams(title, message, positiveBtnLabel = buttonAction1, negativeBtnLabel = buttonAction2.takeIf { buttons > 1 }, requestCode = dialogType)

/**
 * The passcode asked for on opening the app: six digits typed are checked for the signed-in
 * number by the server; the right one goes on into the app ([loginNavigationEvent]), a wrong one
 * is refused ([errorMessage], typed digits cleared). With no signed-in number the account is
 * invalid; a failed call offers the error dialog (confirmed: checked again).
 */
class EnterPassCodeViewModel @Inject constructor(
    private val session: UserSessionStore,
    private val passcodes: PasscodeApiService
) : PassCodeInputViewModel() {
    override val titleRes = R.string.dpc_enter_pass_code_title

    /** The way into the app the right passcode opened. */
    data class LoginNavigation(val userId: String, val deviceId: String, val sessionToken: String, val channel: String)

    private val headerText = MutableLiveData<String?>()
    private val errorResponse = SingleLiveEvent<ErrorResponse>()
    private val biometricAvailable = MutableLiveData(false)
    private val resetLoginEvent = SingleLiveEvent<Unit>()
    private val loginNavigationEvent = SingleLiveEvent<LoginNavigation>()
    private val challengeEvent = SingleLiveEvent<String>()
    private val invalidMobileNumberEvent = SingleLiveEvent<String>()
    private val initialLoginEvent = SingleLiveEvent<Unit>()
    private val errorDialogEvent = SingleLiveEvent<Unit>()
    private val biometricPromptEvent = SingleLiveEvent<Unit>()
    private val defaultActionEvent = SingleLiveEvent<Unit>()
    private var faceOrIrisAvailable = false
    private var pending: String? = null

    private val number: String?
        get() = session.userInfo?.loginNumber ?: session.activeNumber

    fun headerText(): LiveData<String?> = headerText
    fun errorResponse(): LiveData<ErrorResponse> = errorResponse
    fun biometricAvailable(): MutableLiveData<Boolean> = biometricAvailable
    fun resetLoginEvent(): LiveData<Unit> = resetLoginEvent
    fun loginNavigationEvent(): LiveData<LoginNavigation> = loginNavigationEvent
    fun challengeEvent(): LiveData<String> = challengeEvent
    fun invalidMobileNumberEvent(): LiveData<String> = invalidMobileNumberEvent
    fun initialLoginEvent(): LiveData<Unit> = initialLoginEvent
    fun errorDialogEvent(): LiveData<Unit> = errorDialogEvent
    fun biometricPromptEvent(): LiveData<Unit> = biometricPromptEvent
    fun defaultActionEvent(): LiveData<Unit> = defaultActionEvent

    fun userInfo(): PassCodeUserInfo? = number?.let { PassCodeUserInfo(formatPhoneNumber(it)) }

    fun setFaceOrIrisAvailable(available: Boolean) {
        faceOrIrisAvailable = available
    }

    /** The page is ready: it greets the number, and prompts for a biometric when the number signs in with one. */
    fun onBiometricReady() {
        val number = number ?: return
        headerText.value = formatPhoneNumber(number)
        if (biometricAvailable.value != true) return
        viewModelScope.launch {
            runCatching { passcodes.status(number) }.onSuccess { if (it.biometricEnabled) biometricPromptEvent.call() }
        }
    }

    fun onBiometricAuthenticated() {
        val number = number ?: return
        loginNavigationEvent.value = LoginNavigation(number, DEVICE_ID, "", CHANNEL_BIOMETRIC)
    }

    /** The action under the number pad: the forgot-passcode flow. */
    fun onActionClick() {
        defaultActionEvent.call()
    }

    /** The error dialog was confirmed: the passcode typed is checked again. */
    fun onErrorDialogConfirmed() {
        pending?.let { onComplete(it) }
    }

    /** The invalid account was confirmed: back to signing in. */
    fun onInvalidAccountConfirmed() {
        resetLoginEvent.call()
    }

    override fun onComplete(passCode: String) {
        this.passCode.value = ""
        val number = number
        if (number.isNullOrEmpty()) {
            invalidMobileNumberEvent.value = ""
            return
        }
        pending = passCode
        viewModelScope.launch {
            val result = runCatching { passcodes.verify(SetPassCodeRequest(number, passCode)) }
            result.onSuccess {
                pending = null
                loginNavigationEvent.value = LoginNavigation(it.number, DEVICE_ID, it.sessionToken, CHANNEL_PASSCODE)
            }.onFailure {
                val error = it.toErrorResponse()
                if (error.code == WRONG_PASSCODE) {
                    pending = null
                    errorMessage.value = R.string.dpc_wrong_pass_code
                    errorResponse.value = error
                } else {
                    errorDialogEvent.call()
                }
            }
        }
    }

    companion object {
        const val WRONG_PASSCODE = "WRONG_PASSCODE"
        const val CHANNEL_PASSCODE = "passcode"
        const val CHANNEL_BIOMETRIC = "biometric"
        const val DEVICE_ID = "robolectric"
    }
}

/** The binding of layout/layout_enter_passcode_header: the header of the passcode page (its greeting). */
class LayoutEnterPasscodeHeaderBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root) {
    val headerText: TextView = root.findViewById(R.id.dpcHeaderText)
}

class PassCodeActionBinding(root: View) {
    val actionContainer: View = root.findViewById(R.id.dpcActionContainer)
}

class PassCodeBottomBinding(root: View) {
    val actionLayout = PassCodeActionBinding(root)
}

/** The binding of layout/fragment_enter_passcode_with_user_info: the user's card (the collapsing bar), the number pad and the forgot action. */
class FragmentEnterPasscodeWithUserInfoBinding(component: DataBindingComponent?, root: View) : LayoutEnterPasscodeBinding(component, root) {
    val appBarLayout: AppBarLayout = root.findViewById(R.id.dpcAppBar)
    val collapsingToolbar: CollapsingToolbarLayout = root.findViewById(R.id.dpcCollapsingToolbar)
    val headerLayout = LayoutEnterPasscodeHeaderBinding(null, root.findViewById(R.id.dpcHeaderText))
    val bottomLayout = PassCodeBottomBinding(root)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = FragmentEnterPasscodeWithUserInfoBinding(null, inflater.inflate(R.layout.fragment_enter_passcode_with_user_info, null, false))
    }
}

/** The binding of layout/fragment_enter_passcode_without_user_info: the passcode page without the user's card (the number pad alone). */
class FragmentEnterPasscodeWithoutUserInfoBinding(component: DataBindingComponent?, root: View) : LayoutEnterPasscodeBinding(component, root) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = FragmentEnterPasscodeWithoutUserInfoBinding(null, inflater.inflate(R.layout.fragment_enter_passcode_without_user_info, null, false))
    }
}

/** The binding of layout/layout_user_profile: the user's card. */
class LayoutUserProfileBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root)

typealias PassCodeBinding = FragmentEnterPasscodeWithUserInfoBinding

typealias PassCodeWithoutCardBinding = FragmentEnterPasscodeWithoutUserInfoBinding
