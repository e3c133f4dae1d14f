/*
 * Shows an error description whose links can be tapped, and reports a request id when the dialog
 * closes. create and newInstance put the id and the description into the arguments. onCreateView
 * reads the description back from them. On dismiss, the id is written to the activity-scoped view
 * model's requestId, and then the callback set through setOnDismiss runs. The callback is a plain
 * field, so a recreated instance starts with the empty default.
 */
package com.zalvemex.android.library_base.ui.dialog.commonerror

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.lifecycle.ViewModelProvider
import norterio.BaseDialogFragment
import norterio.CommonErrorDialogBinding
import norterio.CommonErrorDialogFragmentSharedViewModel

class CommonErrorDialogFragment : BaseDialogFragment<CommonErrorDialogFragmentSharedViewModel>() {

    lateinit var binding: CommonErrorDialogBinding

    /**
     * The empty default lets onDismiss call it without a null check.
     */
    private var onDismissCallback: () -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = CommonErrorDialogBinding.inflate(inflater)
        binding.viewModel = viewModel
        binding.description = arguments?.getString(DESC_EXTRA)
        // Without LinkMovementMethod, link spans in the description would show but could not be
        // tapped.
        binding.descriptionView.movementMethod = LinkMovementMethod.getInstance()
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // With no arguments the id is -1. For example, create(7, "x") gives 7. If the arguments
        // exist but lack the key, getInt returns 0.
        viewModel.requestId.value = arguments?.getInt(REQ_ID) ?: -1
        // Runs after requestId is set, so the callback can already read the new id.
        onDismissCallback()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeButton.setOnClickListener {
            // The dialog's own dismiss (as a back press does) removes this fragment before the
            // dismiss callback runs, so a callback that leaves the screen finds it removed already.
            dialog?.dismiss()
        }
    }

    fun setOnDismiss(onDismiss: () -> Unit) {
        onDismissCallback = onDismiss
    }

    /** The same as [setOnDismiss]. */
    fun onDismiss(onDismiss: () -> Unit) = setOnDismiss(onDismiss)

    override fun initViewModel() {
        // Activity-scoped, so observers elsewhere in the activity see the requestId written on
        // dismiss.
        viewModel = ViewModelProvider(
            requireActivity()
        ).get(CommonErrorDialogFragmentSharedViewModel::class.java)
    }

    /**
     * The companion is named Factory, and factory returns the companion, so Factory.create and
     * factory.create reach the same function.
     */
    companion object Factory {
        /** The factory itself (the form callers use). */
        val factory get() = this

        fun create(requestId: Int, description: String): CommonErrorDialogFragment {
            val fragment = CommonErrorDialogFragment()

            val args = Bundle()
            args.putInt(REQ_ID, requestId)
            args.putString(DESC_EXTRA, description)

            fragment.arguments = args
            return fragment
        }

        /**
         * The same as create.
         */
        fun newInstance(requestId: Int, description: String): CommonErrorDialogFragment = create(requestId, description)

        /**
         * The keys are private, so only create writes these arguments.
         */
        private const val REQ_ID = "req_id"
        private const val DESC_EXTRA = "desc_extra"
    }
}
