/*
 * Shows the terms text in a full-screen dialog whose toolbar appears once the scroll offset passes
 * 400. onViewCreated asks the view model to load content in the current language. The content
 * observer then formats it and makes its links clickable. The scroll offset is saved in instance
 * state and used after recreation only to set the toolbar's initial visibility. A language change
 * goes to the switch-language destination. The activity-scoped switchLanguageViewModel reports the
 * chosen language back, and the dialog then pops itself and applies it.
 */
package com.norterio.android.features.terms_and_conditions.ui

import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import norterio.BaseDialogFragment
import norterio.ColorRes
import norterio.ContextColors
import norterio.LanguageDirections
import norterio.SwitchLanguageInTermsConditionsViewModel
import norterio.TermsAndConditionsDialogBinding
import norterio.TermsAndConditionsDialogViewModel
import norterio.TextFormatter
import norterio.ToolbarBinding
import norterio.currentLanguage
import norterio.observeValue

class TermsAndConditionsDialogFragment : BaseDialogFragment<TermsAndConditionsDialogViewModel>() {
    private lateinit var binding: TermsAndConditionsDialogBinding
    private lateinit var toolbarBinding: ToolbarBinding
    /**
     * Only read by updateToolbarVisibility; the scroll position itself is not restored.
     */
    var savedScrollY: Int? = null

    /**
     * Scoped to the activity so that the language switch screen and this dialog share one
     * instance. Lazy, so requireActivity runs only when first used.
     */
    private val switchLanguageViewModel: SwitchLanguageInTermsConditionsViewModel by lazy {
        ViewModelProvider(requireActivity()).get(SwitchLanguageInTermsConditionsViewModel::class.java)
    }

    override fun initViewModel() {
        val viewModel = ViewModelProvider(this, viewModelFactory).get(TermsAndConditionsDialogViewModel::class.java)
        this.viewModel = viewModel
    }

    private fun setupScrollListener() {
        // API 23 and up uses the view's own scroll listener; older versions read scrollY through
        // the view tree observer. Either way 401 shows the toolbar and 400 sets it GONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.scrollView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                toolbarBinding.root.visibility = if (scrollY > 400) View.VISIBLE else View.GONE
            }
        } else {
            binding.scrollView.viewTreeObserver.addOnScrollChangedListener {
                val scrollY = binding.scrollView.scrollY
                toolbarBinding.root.visibility = if (scrollY > 400) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A no-action-bar theme, together with the MATCH_PARENT layout set in onStart, makes the
        // dialog fill the screen.
        setStyle(
            DialogFragment.STYLE_NORMAL,
            android.R.style.Theme_Material_Light_NoActionBar
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding =
            TermsAndConditionsDialogBinding.inflate(inflater)
        with(binding) {
            setLifecycleOwner(viewLifecycleOwner)
            val viewModel: TermsAndConditionsDialogViewModel = this@TermsAndConditionsDialogFragment.viewModel
            // The screen arguments reach the view model before it is bound to the layout.
            viewModel.initialize(screenArguments())
            // Null if the fragment has no context at this point.
            viewModel.language.value = context?.currentLanguage()
            setViewModel(viewModel)
            toolbarBinding = toolbar
            return root
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("extra_scrollY", binding.scrollView.scrollY)
    }

    override fun onStart() {
        super.onStart()

        val dialog = dialog
        if (dialog != null) {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            dialog.window?.setLayout(width, height)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (savedInstanceState != null) {
            // Written under the same key in onSaveInstanceState.
            savedScrollY = savedInstanceState.getInt("extra_scrollY")
        }
        updateToolbarVisibility()

        setupScrollListener()
        viewModel.loadContent(requireActivity().currentLanguage().value)
    }

    private fun updateToolbarVisibility() {
        savedScrollY?.let { scrollY ->
            if (scrollY > 400) {
                toolbarBinding.root.visibility = View.VISIBLE
            } else {
                // Below the threshold the restored state uses INVISIBLE, which keeps the toolbar's
                // space, while the scroll listener uses GONE.
                toolbarBinding.root.visibility = View.INVISIBLE
            }
        }
    }

    override fun setupObservers() {
        super.setupObservers()
        val viewModel: TermsAndConditionsDialogViewModel = this.viewModel
        // A refresh request closes this dialog by navigating up.
        viewModel.refreshEvent.observe(viewLifecycleOwner, {
            requestRefresh()
        })

        observeValue(viewModel.content) {
            // Empty content is ignored, so any text already shown stays.
            if (it.length > 0) {
                val spannableString = TextFormatter().format(it)

                binding.tvContent.text = spannableString
                binding.tvContent.setLinkTextColor(ContextColors.getColor(requireContext(), ColorRes.linkColor))
                // LinkMovementMethod makes the link spans from TextFormatter respond to taps.
                binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
            }
        }

        viewModel.changeLanguageEvent.observe(viewLifecycleOwner, {
            val language = requireContext().currentLanguage()
            val action = LanguageDirections.actionSwitchLanguage(language)
            navigator().navigate(action)
        })

        switchLanguageViewModel.languageChangedEvent.observe(viewLifecycleOwner, { language ->
            navigator().popBackStack()
            changeLanguage(language)
        })
    }

    private fun requestRefresh() {
        navigator().navigateUp()
    }
}
