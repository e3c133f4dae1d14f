package norterio

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider

/**
 * A message with a title and one button (layout/dialog_fragment_alert). The button hands the
 * request code the dialog was opened with to the activity's [DialogResultViewModel] of the
 * subclass, then closes the dialog.
 */
abstract class ResultDialogFragment<VM : DialogResultViewModel>(
    private val resultClass: Class<VM>
) : DialogFragment() {

    lateinit var binding: AlertDialogBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        binding = AlertDialogBinding.inflate(inflater)
        binding.title = args.getString(TITLE)
        binding.message = args.getString(MESSAGE)
        args.getString(BUTTON)?.takeIf { it.isNotEmpty() }?.let { binding.okButton.text = it }
        binding.okButton.setOnClickListener {
            ViewModelProvider(requireActivity())[resultClass].resultCode.value = args.getInt(REQUEST_CODE)
            dismissAllowingStateLoss()
        }
        return binding.root
    }

    /** Shows the dialog unless the state is already saved. */
    fun showDialog(manager: FragmentManager, tag: String?) {
        if (!manager.isStateSaved) show(manager, tag)
    }

    companion object {
        const val REQUEST_CODE = "request_code"
        const val TITLE = "title"
        const val MESSAGE = "message"
        const val BUTTON = "button"

        fun <T : ResultDialogFragment<*>> T.withArgs(requestCode: Int, title: String?, message: String?, button: String?): T =
            apply {
                arguments = Bundle().apply {
                    putInt(REQUEST_CODE, requestCode)
                    putString(TITLE, title)
                    putString(MESSAGE, message)
                    putString(BUTTON, button)
                }
            }
    }
}

/** A message dialog; its button reports to [EkycErrorDialogFragmentSharedViewModel]. */
class MessageDialogFragment : ResultDialogFragment<EkycErrorDialogFragmentSharedViewModel>(
    EkycErrorDialogFragmentSharedViewModel::class.java
) {
    /** On a partner-point form the button also tells the partner-point complete answer its request code. */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        super.onCreateView(inflater, container, savedInstanceState).also {
            val code = requireArguments().getInt(REQUEST_CODE)
            binding.okButton.setOnClickListener {
                val provider = ViewModelProvider(requireActivity())
                provider[EkycErrorDialogFragmentSharedViewModel::class.java].resultCode.value = code
                provider[PartnerPointCompleteDialogFragmentSharedViewModel::class.java].resultCode.value = code
                dismissAllowingStateLoss()
            }
        }

    companion object {
        @JvmStatic
        fun newInstance(requestCode: Int, title: String?, message: String?, button: String?): MessageDialogFragment =
            MessageDialogFragment().withArgs(requestCode, title, message, button)

        @JvmStatic
        fun newInstance(requestCode: Int, title: String?, message: String?): MessageDialogFragment =
            newInstance(requestCode, title, message, null)

        @JvmStatic
        fun newInstance(requestCode: Int, message: String?): MessageDialogFragment =
            newInstance(requestCode, null, message, null)

        /** The eKYC question with its one answer [btnText] (a second, reject button is not shown). */
        @JvmStatic
        fun newInstance(key: Int, rejectText: CharSequence?, title: String?, btnText: String?): MessageDialogFragment =
            MessageDialogFragment().withArgs(key, title, null, btnText)
    }
}

typealias EkycErrorDialogFragment = MessageDialogFragment

/** An error dialog; its button reports to [AlertErrorDialogFragmentSharedViewModel]. */
class AlertErrorDialogFragment : ResultDialogFragment<AlertErrorDialogFragmentSharedViewModel>(
    AlertErrorDialogFragmentSharedViewModel::class.java
) {
    companion object {
        @JvmStatic
        fun newInstance(requestCode: Int, title: String?, message: String?, button: String?): AlertErrorDialogFragment =
            AlertErrorDialogFragment().withArgs(requestCode, title, message, button)

        @JvmStatic
        fun newInstance(requestCode: Int, message: String?): AlertErrorDialogFragment =
            newInstance(requestCode, null, message, null)
    }
}

typealias ErrorDialogFragment = AlertErrorDialogFragment
