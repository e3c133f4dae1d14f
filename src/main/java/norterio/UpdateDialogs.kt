package norterio

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.norterio.common.core.domain.app_config.model.ConfigForceUpdateResponse

/** Base of the update dialogs: the server's message, and an update button that opens the store page. */
abstract class UpdateDialog : DialogFragment() {

    protected var onDone: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated, it has lost its callback: the host checks again and shows a fresh dialog.
        if (savedInstanceState != null) dismiss()
    }

    protected val config: ConfigForceUpdateResponse?
        get() = arguments?.getParcelable(KEY_CONFIG)

    protected fun openStore() {
        val url = config?.url.orEmpty()
        if (url.isNotEmpty()) {
            runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
        }
    }

    protected fun builder(): AlertDialog.Builder = AlertDialog.Builder(requireContext())
        .setTitle(R.string.start_update_title)
        .setMessage(config?.message)

    companion object {
        const val KEY_CONFIG = "config"
    }
}

/** A required update: the app can't be used before it; the dialog closes the app. */
class ForceUpdateDialog : UpdateDialog() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        return builder()
            .setPositiveButton(R.string.start_update) { _, _ ->
                openStore()
                onDone()
            }
            .create()
    }

    companion object {
        @JvmStatic
        fun newInstance(onClose: () -> Unit, config: ConfigForceUpdateResponse) = ForceUpdateDialog().apply {
            onDone = onClose
            arguments = Bundle().apply { putParcelable(KEY_CONFIG, config) }
        }
    }
}

/** An update that may wait: "later" goes on into the app. */
class NormalUpdateDialog : UpdateDialog() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        return builder()
            .setPositiveButton(R.string.start_update) { _, _ ->
                openStore()
                onDone()
            }
            .setNegativeButton(R.string.start_later) { _, _ -> onDone() }
            .create()
    }

    companion object {
        @JvmStatic
        fun newInstance(onLater: () -> Unit, config: ConfigForceUpdateResponse) = NormalUpdateDialog().apply {
            onDone = onLater
            arguments = Bundle().apply { putParcelable(KEY_CONFIG, config) }
        }
    }
}
