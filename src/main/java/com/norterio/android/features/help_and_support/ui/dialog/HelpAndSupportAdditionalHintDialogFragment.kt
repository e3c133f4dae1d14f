/*
 * Shows a hint dialog whose title, subtitle and HTML text come from navigation arguments, and
 * closes it when the close button is tapped. Setup is spread over the lifecycle in a fixed order.
 * onCreate picks the theme, then onCreateDialog clears the window background. onCreateView binds
 * the texts, and onViewCreated wires the button. onStart widens the window, and onActivityCreated
 * applies the open and close animation.
 */
package com.norterio.android.features.help_and_support.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.text.HtmlCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import norterio.BaseDialogFragment
import norterio.HelpAndSupportAdditionalHintArgs
import norterio.HelpAndSupportAdditionalHintDialogBinding
import norterio.Styles

class HelpAndSupportAdditionalHintDialogFragment : BaseDialogFragment<androidx.lifecycle.ViewModel>() {

    /**
     * Built lazily from the fragment's arguments on first access, which here is in onCreateView.
     */
    private val args by navArgs<HelpAndSupportAdditionalHintArgs>()
    private lateinit var binding: HelpAndSupportAdditionalHintDialogBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A transparent window background leaves only the inflated layout's own drawing visible
        // around the content.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Full screen width, content height. Set here, once the content view has installed the window decor, which
        // resets a floating window to wrap its content.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // By this point the dialog already exists, so the window is there to receive the animation
        // style. If there is no dialog, the safe calls turn this into a no-op.
        applyDialogAnimation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onCreateDialog builds the dialog, because the style and theme are
        // applied when it is created.
        setStyle(STYLE_NORMAL, Styles.dialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is not attached to the container because the dialog installs it as its
        // content itself. binding is only set here, so onViewCreated relies on this having run
        // first.
        binding = HelpAndSupportAdditionalHintDialogBinding.inflate(inflater, container, false)

        // The hint text arrives as HTML and is shown as plain text.
        args.text?.let { additionalHint -> binding.text = HtmlCompat.fromHtml(additionalHint, HtmlCompat.FROM_HTML_MODE_LEGACY).toString() }
        // Unlike the text, the title and subtitle are assigned even when they are null.
        binding.title = args.title
        binding.subtitle = args.subtitle
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener(::handleCloseClick)
    }

    private fun applyDialogAnimation() {
        dialog?.window?.attributes?.windowAnimations = Styles.dialogAnimation
    }

    private fun handleCloseClick(view: View) {
        navController.C()
    }
}
