package norterio

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** The dialog shown when loading failed: retry loads again, close gives up. */
class DialogBuilder : DialogFragment() {

    private var onClose: () -> Unit = {}
    private var onRetry: () -> Unit = {}
    private var fragmentManager: FragmentManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated, it has lost its callbacks: the host loads again and shows a fresh dialog.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        return AlertDialog.Builder(requireContext())
            .setMessage(R.string.start_retry_message)
            .setPositiveButton(R.string.start_retry) { _, _ -> onRetry() }
            .setNegativeButton(R.string.start_close) { _, _ -> onClose() }
            .create()
    }

    fun show() {
        show(fragmentManager ?: return, TAG)
    }

    class Builder(private val fragmentManager: FragmentManager) {
        private var onClose: () -> Unit = {}
        private var onRetry: () -> Unit = {}

        fun onClose(action: () -> Unit) = apply { onClose = action }

        fun onRetry(action: () -> Unit) = apply { onRetry = action }

        fun build() = DialogBuilder().also {
            it.onClose = onClose
            it.onRetry = onRetry
            it.fragmentManager = fragmentManager
        }
    }

    companion object {
        const val TAG = "RetryDialog"
    }
}
