package norterio

import android.os.Bundle
import androidx.navigation.NavArgs

/** The arguments of the alert dialog, as the navigation build step makes them. */
data class AlertDialogArgs(
    val title: String?,
    val message: String?,
    val backgroundRes: Int = 0,
    val textColorRes: Int = 0,
    val requestCode: Int = 0,
    val cancelText: String? = null,
    val cancelIcon: Int = 0,
    val dismissOnConfirm: Boolean = false
) : NavArgs {

    /** The eKYC question's form: its confirm text as [message], a cancel button, the request [code]. */
    constructor(title: String?, message: String?, backgroundRes: Int, textColorRes: Int, cancelText: String?,
                cancelIcon: Int = 0, code: Int = 0, dismissOnConfirm: Boolean = false) :
        this(title, message, backgroundRes, textColorRes, code, cancelText, cancelIcon, dismissOnConfirm)

    fun toBundle(): Bundle = Bundle().apply {
        putString("title", title)
        putString("message", message)
        putInt("backgroundRes", backgroundRes)
        putInt("textColorRes", textColorRes)
        putInt("requestCode", requestCode)
        putString("cancelText", cancelText)
        putInt("cancelIcon", cancelIcon)
        putBoolean("dismissOnConfirm", dismissOnConfirm)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AlertDialogArgs {
            bundle.classLoader = AlertDialogArgs::class.java.classLoader
            require(bundle.containsKey("title")) { "Required argument \"title\" is missing and does not have an android:defaultValue" }
            require(bundle.containsKey("message")) { "Required argument \"message\" is missing and does not have an android:defaultValue" }
            return AlertDialogArgs(
                bundle.getString("title"),
                bundle.getString("message"),
                bundle.getInt("backgroundRes", 0),
                bundle.getInt("textColorRes", 0),
                bundle.getInt("requestCode", 0),
                bundle.getString("cancelText"),
                bundle.getInt("cancelIcon", 0),
                bundle.getBoolean("dismissOnConfirm", false)
            )
        }
    }
}
