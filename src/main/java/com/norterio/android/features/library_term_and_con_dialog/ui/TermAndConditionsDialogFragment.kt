/*
 * Shows terms-and-conditions text in a dialog whose window fills the screen over a transparent
 * background. The navigation arguments go to the view model before the binding receives it. The
 * view model is then initialised in onViewCreated, and its content is observed and rendered with
 * clickable links. The visible panel is sized from the screen's dp dimensions, minus fixed
 * amounts, inside 24dp margins.
 */
package com.norterio.android.features.library_term_and_con_dialog.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import norterio.BaseDialogFragment
import norterio.TermAndConditionsDialogBinding
import norterio.TermAndConditionsDialogFragmentArgs
import norterio.TermAndConditionsDialogViewModel
import norterio.TextFormatter
import norterio.dp
import norterio.observe

class TermAndConditionsDialogFragment : BaseDialogFragment<TermAndConditionsDialogViewModel>(

) {
    private lateinit var binding: TermAndConditionsDialogBinding

    private val args by navArgs<TermAndConditionsDialogFragmentArgs>()

    /**
     * A transparent window background leaves only the sized content container visible.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onStart() {
        super.onStart()
        // Full screen. Set here, once the content view has installed the window decor, which
        // resets a floating window to wrap its content.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun createViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory)[TermAndConditionsDialogViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TermAndConditionsDialogBinding.inflate(inflater).apply {
            // setArgs runs before the view model is assigned, so the binding first sees a view
            // model that already holds the arguments.
            viewModel = this@TermAndConditionsDialogFragment.viewModel.apply {
                setArgs(this@TermAndConditionsDialogFragment.args)
            }

            lifecycleOwner = viewLifecycleOwner
        }

        // Size the content from the screen size in dp
        val configuration = activity?.resources?.configuration
        // Example: a 411dp-wide, 891dp-tall screen gives a 357dp by 787dp panel, which .dp
        // converts to pixels. With no configuration the base is 0.
        val width = (configuration?.screenWidthDp ?: 0) - 54
        val height = (configuration?.screenHeightDp ?: 0) - 104
        binding.container.layoutParams = LinearLayout.LayoutParams(width.dp, height.dp).also {
            val margin = 24.dp
            it.setMargins(margin, margin, margin, margin)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initForm runs after the view and binding exist, so content it produces can reach the
        // observer and the layout.
        viewModel.initForm()
        binding.closeButton.setOnClickListener { dismiss() }
    }

    override fun observeContent() {
        super.observeContent()
        observe(viewModel.content()) {
            // The content is converted to a string and formatted. LinkMovementMethod is set so
            // that link spans in the formatted text respond to taps.
            binding.contentText.text = TextFormatter().format(it.toString())
            binding.contentText.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
