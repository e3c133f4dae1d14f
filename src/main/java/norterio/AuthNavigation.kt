package norterio

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.view.WindowCompat
import android.widget.ScrollView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavArgs
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment

/** The ids of the sign-in host and of its graph's destinations that go back their own way. */
object AuthenticationIds {
    val navHostFragment = R.id.d_auth_nav_host
    val overlayDestination = R.id.d_auth_overlay
    val passCodeOverlayDestination = R.id.d_auth_pass_code_overlay
    val popupDestination = R.id.d_auth_message_dialog
    val passCodeDestination = R.id.d_auth_pass_code
    val exitOnBackDestination = R.id.loginFragment
    val clearOnBackDestination = R.id.loginOtpVerificationFragment
    val conditionalExitDestination = R.id.loginSelectOtpMethodFragment
    val finishOnBackDestination = R.id.loginRouteFragment
    val initialLoginDestination = R.id.loginFragment
    val deepLinkPopUpDestination = R.id.loginRouteFragment
}

object AuthenticationColors {
    val screenBackground = R.color.d_auth_screen_background
}

object AuthenticationStyles {
    val authenticationTheme = R.style.D_AuthTheme
}

/** The sign-in host's arguments (its intent extras). */
data class AuthenticationNavHostActivityArgs(
    val deepLink: String? = null,
    val enterPassCodeData: String? = null,
    val byPassLoginData: String? = null,
    val selectOtpMethodData: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = AuthenticationNavHostActivityArgs(
            bundle.getString("deepLink"),
            bundle.getString("enterPassCodeData"),
            bundle.getString("byPassLoginData"),
            bundle.getString("selectOtpMethodData")
        )
    }
}

class LoginRouteDirections private constructor() {
    companion object {
        fun toPrimary(): NavDirections = ActionOnlyNavDirections(R.id.d_action_route_to_login)
        fun toSecondary(): NavDirections = ActionOnlyNavDirections(R.id.d_action_route_to_home)
    }
}

class LoginFragmentDirections private constructor() {
    companion object {
        fun toHome(): NavDirections = ActionOnlyNavDirections(R.id.d_action_login_to_home)
        fun toOther(): NavDirections = ActionOnlyNavDirections(R.id.d_action_login_to_other)

        /** On to the OTP methods of the number [message] (the number the sign-in page checked). */
        fun toMessage(message: String): NavDirections = object : NavDirections {
            override val actionId = R.id.d_action_login_to_otp_method
            override val arguments = LoginSelectOtpMethodFragmentArgs(phoneNumber = message).toBundle()
        }
    }
}

/** The OTP-method screen's arguments: the number and its country code. */
data class LoginSelectOtpMethodFragmentArgs(val phoneNumber: String, val countryCode: String = "66") : NavArgs {
    fun toBundle() = Bundle().apply {
        putString("phoneNumber", phoneNumber)
        putString("countryCode", countryCode)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = LoginSelectOtpMethodFragmentArgs(
            requireNotNull(bundle.getString("phoneNumber")) { "phoneNumber is required" },
            bundle.getString("countryCode") ?: "66"
        )
    }
}

class LoginSelectOtpMethodFragmentDirections private constructor() {
    companion object {
        fun actionLoginSelectOtpMethodFragmentToLoginRequestOtpFragment(
            otpMethod: String,
            countryCode: String,
            phoneNumber: String,
            sessionId: String
        ): NavDirections = object : NavDirections {
            override val actionId = R.id.d_action_otp_method_to_verification
            override val arguments = LoginOtpVerificationArgs(phoneNumber, countryCode, otpMethod, sessionId).toBundle()
        }
    }
}

/** The OTP check's arguments. */
data class LoginOtpVerificationArgs(
    val phone: String,
    val countryCode: String,
    val otpMethod: String,
    val sessionId: String
) : NavArgs {
    fun toBundle() = Bundle().apply {
        putString("phone", phone)
        putString("countryCode", countryCode)
        putString("otpMethod", otpMethod)
        putString("sessionId", sessionId)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = LoginOtpVerificationArgs(
            requireNotNull(bundle.getString("phone")) { "phone is required" },
            bundle.getString("countryCode") ?: "66",
            bundle.getString("otpMethod") ?: "primary",
            requireNotNull(bundle.getString("sessionId")) { "sessionId is required" }
        )
    }
}

/** Navigation steps named by a screen's view model. */
sealed class NavigationEvent(override val actionId: Int) : NavDirections {
    override val arguments: Bundle get() = Bundle()

    object NextStep : NavigationEvent(R.id.d_action_next_step)
}

/** Finds an activity's navigation controller by its host's id. */
object a6 {
    @JvmStatic
    fun a(activity: FragmentActivity, hostId: Int) = AuthNavControllerRef(activity, hostId)
}

/** An activity's navigation controller, found when first used (after the host is laid out). */
class AuthNavControllerRef(private val activity: FragmentActivity, private val hostId: Int) {
    private val host: NavHostFragment?
        get() = activity.supportFragmentManager.findFragmentById(hostId) as? NavHostFragment

    val controller: NavController
        get() = requireNotNull(host) { "no navigation host in the activity" }.navController

    /** Sets the graph [graphId] with its start arguments, making the host in the view [hostId] when there is none. */
    fun I(graphId: Int, startArgs: Bundle?) {
        val existing = host
        if (existing != null) {
            existing.navController.setGraph(graphId, startArgs)
        } else {
            val made = NavHostFragment.create(graphId, startArgs)
            activity.supportFragmentManager.beginTransaction().replace(hostId, made).setPrimaryNavigationFragment(made).commitNow()
        }
    }

    /** Calls [listener] on each destination change. */
    fun a(listener: (NavController, AuthDestinationRef, Bundle?) -> Unit) =
        controller.addOnDestinationChangedListener { c, d, b -> listener(c, AuthDestinationRef(d), b) }

    /** Up in the graph. */
    fun A(): Boolean = controller.navigateUp()

    fun i(): AuthDestinationRef? = host?.navController?.currentDestination?.let(::AuthDestinationRef)

    fun p(destinationId: Int) = controller.navigate(destinationId)
}

class AuthDestinationRef(val destination: NavDestination) {
    fun k(): Int = destination.id
}

/** Light system bars for the activity's light screens. */
object z5 {
    @JvmStatic
    fun a(activity: Activity) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = true
    }
}

object ActivityExtensions {
    /** Leaves the activity's flow (cancelled, unless a result was set). */
    @JvmStatic
    fun finishFlow(activity: Activity) = activity.finish()

    @JvmStatic
    fun finishScreen(activity: Activity) = activity.finish()
}

object CommonExtensions {
    /** Runs [body] on each value of [event] while [owner] is active. */
    @JvmStatic
    fun <T> observeEvent(owner: androidx.lifecycle.LifecycleOwner, event: androidx.lifecycle.LiveData<T>, body: (T) -> Unit) =
        owner.observe(event, body)

    /** Opens the destination of an app link, popping back to [popUpTo]; a link no destination takes is logged. */
    @JvmStatic
    fun navigateDeepLink(controller: NavController, uri: Uri, popUpTo: Int) {
        try {
            controller.navigate(uri, NavOptions.Builder().setPopUpTo(popUpTo, false).build())
        } catch (e: IllegalArgumentException) {
            LeveledLog.error(e)
        }
    }

    @JvmStatic
    fun navigateDeepLink(controller: AuthNavControllerRef, uri: Uri, popUpTo: Int) =
        navigateDeepLink(controller.controller, uri, popUpTo)
}

private const val LOADING_TAG = "norterio.loading"

/** Shows the activity's loading spinner over its content. */
fun Activity.showLoading() {
    hideLoadingDialog()
    val decor = window.decorView as ViewGroup
    decor.addView(ProgressBar(this).apply { tag = LOADING_TAG }, FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
}

fun Activity.hideLoadingDialog() {
    val decor = window.decorView as ViewGroup
    decor.findViewWithTag<View>(LOADING_TAG)?.let { decor.removeView(it) }
}

/** Tells the user that something went wrong. */
fun Activity.showError() {
    hideLoadingDialog()
    AlertDialog.Builder(this).setMessage(R.string.d_auth_error_general).setPositiveButton(android.R.string.ok, null).show()
}

fun ScrollView.scrollToEnd() = fullScroll(View.FOCUS_DOWN)

fun Activity.setResultCanceled() {
    setResult(Activity.RESULT_CANCELED)
    finish()
}

fun Activity.setResultSuccess(data: Intent) {
    setResult(Activity.RESULT_OK, data)
    finish()
}

/** A fragment that also hears its resume as [onResumeView]. */
abstract class BaseBindingFragment<VM : androidx.lifecycle.ViewModel> : BaseFragment<VM>() {
    open fun onResumeView() {}

    override fun onResume() {
        super.onResume()
        onResumeView()
    }
}

/**
 * A message of the sign-in screens (its string resource in "messageRes", or its text in "message",
 * with its button text); back or a tap outside closes it. A number that is no mobile number
 * ("number") is offered sign-in with password for it.
 */
class AuthMessageDialogFragment : DialogFragment() {
    override fun onCreateView(inflater: android.view.LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        val layout = android.widget.LinearLayout(inflater.context).apply {
            orientation = android.widget.LinearLayout.VERTICAL
            setPadding(48, 48, 48, 48)
        }
        layout.addView(android.widget.TextView(inflater.context).apply {
            id = R.id.d_auth_message_text
            val res = args.getInt("messageRes")
            if (res != 0) setText(res) else text = args.getString("message").orEmpty()
        })
        args.getString("positiveButtonText")?.let { label ->
            layout.addView(android.widget.Button(inflater.context).apply {
                id = R.id.d_auth_message_button
                text = label
                setOnClickListener { dismiss() }
            })
        }
        args.getString("number")?.let { number ->
            layout.addView(android.widget.Button(inflater.context).apply {
                id = R.id.d_auth_password_button
                setText(R.string.d_auth_sign_in_with_password)
                setOnClickListener {
                    androidx.navigation.fragment.NavHostFragment.findNavController(this@AuthMessageDialogFragment)
                        .navigate(R.id.d_action_to_password, CredentialsArgs(number).toBundle())
                }
            })
        }
        return layout
    }
}
