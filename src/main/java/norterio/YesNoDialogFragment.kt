package norterio

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgs

/** The yes/no dialog's arguments: its texts and the request code its answer carries. */
data class YesNoDialogArgs(
    val message: String,
    val title: String? = null,
    val positiveButtonLabel: String? = null,
    val positiveButtonColor: Int = 0,
    val positiveButtonTextColor: Int = 0,
    val negativeButtonLabel: String? = null,
    val negativeBackground: Int = 0,
    val negativeButtonTextColor: Int = 0,
    val requestCode: Int = 0,
    val isCancelable: Boolean = true,
    val replaceCurrentDestination: Boolean = false
) : NavArgs {
    /** The IoT summary's question: its message, title, confirm and cancel labels and request code. */
    constructor(message: String, title: String?, confirmText: String?, cancel: String?, requestCode: Int) :
        this(message, title, positiveButtonLabel = confirmText, negativeButtonLabel = cancel, requestCode = requestCode)

    fun build() = toBundle()

    fun toBundle() = Bundle().apply {
        putString("message", message)
        putString("title", title)
        putString("positiveButtonLabel", positiveButtonLabel)
        putInt("positiveButtonColor", positiveButtonColor)
        putInt("positiveButtonTextColor", positiveButtonTextColor)
        putString("negativeButtonLabel", negativeButtonLabel)
        putInt("negativeBackground", negativeBackground)
        putInt("negativeButtonTextColor", negativeButtonTextColor)
        putInt("requestCode", requestCode)
        putBoolean("isCancelable", isCancelable)
        putBoolean("replaceCurrentDestination", replaceCurrentDestination)
    }

    companion object {
        @JvmStatic
        fun fromBundle(b: Bundle) = YesNoDialogArgs(
            b.getString("message").orEmpty(), b.getString("title"), b.getString("positiveButtonLabel"),
            b.getInt("positiveButtonColor"), b.getInt("positiveButtonTextColor"), b.getString("negativeButtonLabel"),
            b.getInt("negativeBackground"), b.getInt("negativeButtonTextColor"), b.getInt("requestCode"),
            b.getBoolean("isCancelable", true), b.getBoolean("replaceCurrentDestination")
        )
    }
}

/**
 * A question with two answers. The answer goes to the activity's [YesNoDialogFragmentViewModel]
 * with the request code the dialog was opened with, so its opener can tell it from others.
 */
class YesNoDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = YesNoDialogArgs.fromBundle(requireArguments())
        val answers = ViewModelProvider(requireActivity()).get(YesNoDialogFragmentViewModel::class.java)
        isCancelable = args.isCancelable
        return AlertDialog.Builder(requireContext())
            .setTitle(args.title)
            .setMessage(args.message)
            .setPositiveButton(args.positiveButtonLabel ?: getString(android.R.string.ok)) { _, _ ->
                answers.positiveClickEvent.value = args.requestCode
            }
            .setNegativeButton(args.negativeButtonLabel ?: getString(android.R.string.cancel)) { _, _ ->
                answers.negativeClickEvent.value = args.requestCode
            }
            .create()
    }
}
