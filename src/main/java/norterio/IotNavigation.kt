package norterio

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment

/** The IoT page's arguments: a serial handed in (scanned), which fills its first field. */
data class IotArgsViewModel(val args: String? = null) : NavArgs {
    fun toBundle() = Bundle().apply { putString("args", args) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = IotArgsViewModel(bundle.getString("args"))
    }
}

/** The confirmation's arguments: the serial of the SIM to register (else the one found). */
data class IotConfirmationFragmentArgs(val serial: String? = null) : NavArgs {
    fun toBundle() = Bundle().apply { putString("serial", serial) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = IotConfirmationFragmentArgs(bundle.getString("serial"))
    }
}

/** The complete page's arguments: the server's message. */
data class IotCompleteArgsViewModel(val text: String? = null) : NavArgs {
    fun toBundle() = Bundle().apply { putString("text", text) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = IotCompleteArgsViewModel(bundle.getString("text"))
    }
}

private class IotDirection(override val actionId: Int, override val arguments: Bundle = Bundle()) : NavDirections

object IotPrePareDirections {
    fun actionPrepare(): NavDirections = IotDirection(R.id.action_prepare)
}

object IotFragmentDirections {
    fun toTop(): NavDirections = IotDirection(R.id.action_iot_to_top)
    fun toPage(url: String): NavDirections = IotDirection(R.id.action_iot_to_page, Bundle().apply { putString("url", url) })
    fun back(): NavDirections = IotDirection(R.id.action_iot_back)
}

object IotConfirmationFragmentDirections {
    fun actionToNextScreen(): NavDirections = IotDirection(R.id.action_iot_confirmation_to_summary)
}

object IotSummaryDirections {
    fun actionMessage(message: String): NavDirections =
        IotDirection(R.id.action_iot_summary_to_complete, IotCompleteArgsViewModel(message).toBundle())
}

/** An error dialog's arguments, shown by the yes/no dialog (its button answers with [requestCode]). */
data class CommonErrorArgs(
    val title: String?,
    val message: String?,
    val button: String?,
    val iconRes: Int = 0,
    val buttonColor: Int = 0,
    val secondButton: String? = null,
    val iconResId: Int = 0,
    val requestCode: Int = 0,
    val cancelable: Boolean = true
) : NavArgs {
    fun toBundle() = YesNoDialogArgs(
        message.orEmpty(), title, positiveButtonLabel = button, negativeButtonLabel = secondButton,
        requestCode = requestCode, isCancelable = cancelable
    ).toBundle()
}

/** The error dialog destination of the graphs that show [CommonErrorArgs]. */
object CommonErrorNavigation {
    val commonErrorDialog: Int get() = R.id.commonErrorDialog
}

/** The context a view model keeps: a wrapper, not the screen itself. */
fun Context.wrap(): Context = ContextWrapper(applicationContext)

/** The IoT registration's screen: hosts the IoT graph from its prepare page. */
class IotActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_iot)
        if (savedInstanceState == null) {
            val host = NavHostFragment.create(R.xml.iot_nav_graph, intent.extras)
            supportFragmentManager.beginTransaction()
                .replace(R.id.iotNavHost, host)
                .setPrimaryNavigationFragment(host)
                .commitNow()
        }
    }
}
