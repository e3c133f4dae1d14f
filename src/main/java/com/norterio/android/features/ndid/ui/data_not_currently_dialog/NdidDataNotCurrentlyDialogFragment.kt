/*
 * Shows a full-width dialog with a transparent window background, whose message comes from the
 * navigation arguments and is passed through TextFormatter before display. Its model is an
 * NdidDataNotCurrentlySharedEventViewModel taken from the activity's ViewModelProvider, so other
 * fragments of the same activity get the same instance. That model is bound into the layout as
 * viewModel, so events raised from the layout reach everyone holding it.
 */
package com.norterio.android.features.ndid.ui.data_not_currently_dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import norterio.BaseDialogFragment
import norterio.NavArgsLazy
import norterio.NdidDataNotCurrentlyDialogBinding
import norterio.NdidDataNotCurrentlySharedEventViewModel
import norterio.NdidDataNotCurrentlyViewModel
import norterio.TextFormatter
import norterio.ViewModelProvider

class NdidDataNotCurrentlyDialogFragment :
    BaseDialogFragment<NdidDataNotCurrentlySharedEventViewModel>() {

    /**
     * Holds only the navigation arguments; the screen's own model is
     * baseViewModel. Arguments are read on first access and a missing bundle throws.
     */
    private val args: NdidDataNotCurrentlyViewModel by NavArgsLazy(NdidDataNotCurrentlyViewModel::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    private lateinit var binding: NdidDataNotCurrentlyDialogBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NdidDataNotCurrentlyDialogBinding.inflate(inflater).apply {
            viewModel = this@NdidDataNotCurrentlyDialogFragment.baseViewModel
            // This is the first read of args, so a fragment opened without arguments throws here
            // while its view is being built.
            tvMessage.text = TextFormatter().format(this@NdidDataNotCurrentlyDialogFragment.args.message)
            // Using the view's lifecycle rather than the fragment's stops bound observers when the
            // view is destroyed, even if the fragment lives on.
            lifecycleOwner = viewLifecycleOwner
        }
        setLoading(false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Sets the width again now that the dialog is started, so the window stays MATCH_PARENT
        // wide at this stage as well as at creation.
        dialog?.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
    }

    override fun initViewModel() {
        // Scoping to requireActivity() shares the instance across the activity and throws if the
        // fragment is not attached yet.
        val shareEvent = ViewModelProvider(
            requireActivity(),
            viewModelFactory
        ).get(NdidDataNotCurrentlySharedEventViewModel::class.java)
        setViewModel(shareEvent)
    }

}
