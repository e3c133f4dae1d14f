package norterio

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.lifecycle.ViewModel
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections

/* The auto-reboot page and its asking sheet: their arguments, actions and activity-scoped answers. */

/** The asking sheet's question and its two answers. */
data class AunjaiAskingArgs(val question: String? = null, val firstOption: String? = null, val secondOption: String? = null) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putString("question", question)
        putString("firstOption", firstOption)
        putString("secondOption", secondOption)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = AunjaiAskingArgs(bundle.getString("question"), bundle.getString("firstOption"), bundle.getString("secondOption"))
    }
}

/**
 * The asking sheet's answers (activity scope): the first answer (it works again) enables the auto
 * reboot, the second (it still fails) disables it, closing the sheet closes the flow.
 */
class HelpAndSupportSharedViewModel : ViewModel() {
    val enableAutoRebootEvent = SingleLiveEvent<Unit>()
    val disableAutoRebootEvent = SingleLiveEvent<Unit>()
    val closeEvent = SingleLiveEvent<Unit>()

    fun submitFirstOption() = enableAutoRebootEvent.call()

    fun submitSecondOption() = disableAutoRebootEvent.call()

    fun cancelAsking() = closeEvent.call()
}

/** The asking sheet's own view model: the sheet keeps its state in its views. */
class HelpAndSupportAunjaiAskingViewModel : ViewModel()

/** The help dialogs' answers as the auto-reboot page reads them: the try-again dialog's tag. */
typealias HelpAndSupportDialogViewModel = HelpAndSupportAlertDialogSharedViewModel

/** A help alert dialog opened with its answer's [code], texts and whether it can be cancelled. */
data class DialogBundleBuilder(
    val code: String? = null,
    val title: String? = null,
    val message: String? = null,
    val positiveText: String? = null,
    val isCancelable: Boolean = true
) {
    fun build(): Bundle = HelpAndSupportAlertDialogFragmentArgs(
        tag = code,
        title = title,
        message = message,
        confirmText = positiveText,
        cancelable = isCancelable
    ).toBundle()
}

object HelpAndSupportAutoRebootFragmentDirections {
    /** The support page at [url] in the help graph's web view. */
    fun actionToWebView(featureName: String, url: String?): NavDirections = object : NavDirections {
        override val actionId = R.id.action_to_web_view
        override val arguments = WebViewArgs(url = url).toBundle().apply { putString("featureName", featureName) }
    }
}

/** A progress bar whose value (0 to 100) is set as a float. */
class TimerProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal) {

    fun setProgressWithAnimation(value: Float) {
        progress = value.toInt()
    }
}
