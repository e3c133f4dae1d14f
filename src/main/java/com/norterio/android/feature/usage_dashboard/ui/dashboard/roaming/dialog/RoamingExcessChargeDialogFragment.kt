/*
 * Shows a dialog from a generated view binding that closes by navigating up. The binding is
 * inflated in onCreateView and must exist before onViewCreated wires the close button. onStart
 * then sizes the dialog window and clears its background.
 */
package com.norterio.android.feature.usage_dashboard.ui.dashboard.roaming.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import norterio.BaseDialogFragment
import norterio.RoamingExcessChargeDialogBinding

class RoamingExcessChargeDialogFragment : BaseDialogFragment<ViewModel>() {
    lateinit var binding: RoamingExcessChargeDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RoamingExcessChargeDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener { onCloseClick(it) }
    }

    override fun onStart() {
        super.onStart()

        // Done in onStart, once the dialog window exists: full width, wrapped height and a
        // transparent window background.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(
                ColorDrawable(
                    android.graphics.Color.TRANSPARENT
                )
            )
        }
    }

    private fun onCloseClick(view: View) {
        // Pops this dialog off the navigation back stack.
        findNavController().navigateUp()
    }
}
