/*
 * Shows the terms and conditions as a full-screen dialog and lets the user accept them, dismiss
 * them or switch language. onCreate sets a no-action-bar theme, and onStart stretches the window
 * to match its parent. onCreateView gives the view model its arguments, screen config and current
 * language. onViewCreated restores toolbar visibility from the saved scroll offset, installs the
 * scroll listener and loads the terms. View model events lead to the package-selection screen,
 * close the activity, fill in the terms text or open the language dialog. A second view model,
 * obtained from the activity, reports the chosen language.
 */
package com.norterio.android.features.authentication.ui.terms_and_conditions

import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import norterio.ArgsBuilder
import norterio.BaseDialogFragment
import norterio.FragmentTermsAndConditionsBinding
import norterio.R
import norterio.SwitchLanguageDialogArgs
import norterio.SwitchLanguageDialogSharedEventViewModel
import norterio.TermsAndConditionsViewModel
import norterio.TermsAndConditionsViewModelArgs
import norterio.TextFormatter
import norterio.ToolbarLayoutBinding
import norterio.closeActivity
import norterio.defaultAnimations
import norterio.getLanguage
import norterio.k5b
import norterio.observeNonNull
import norterio.rs0
import norterio.ue6

class TermsAndConditionsFragment : BaseDialogFragment<TermsAndConditionsViewModel>() {
    lateinit var binding: FragmentTermsAndConditionsBinding
    lateinit var toolbar: ToolbarLayoutBinding
    /**
     * Stays null on first creation, and applyToolbarVisibility then leaves the toolbar as laid
     * out.
     */
    var savedScrollY: Int? = null
    private val viewModelLazy by navArgs<TermsAndConditionsViewModelArgs>()
    /**
     * Built from the activity, whereas createViewModel builds from this fragment. It is lazy, so
     * requireActivity is first called when observeData subscribes.
     */
    private val sharedViewModel by lazy {
        k5b(requireActivity()).a(SwitchLanguageDialogSharedEventViewModel::class.java)
    }

    override fun createViewModel() {
        viewModel = k5b(this, viewModelFactory).a(TermsAndConditionsViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            android.R.style.Theme_Material_Light_NoActionBar
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTermsAndConditionsBinding.inflate(inflater)
        binding.let {
            val vm = viewModel
            vm.run {
                args = viewModelLazy
                this.config = screenConfig
                // If context is null, the language is set to null.
                language.value = context?.getLanguage()
            }
            it.viewModel = vm
        }
        binding.lifecycleOwner = viewLifecycleOwner

        toolbar = binding.toolbar
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onViewCreated under the same key.
        outState.putInt(EXTRA_SCROLLY, binding.scrollView.scrollY)
    }

    override fun onStart() {
        super.onStart()

        // Without this the dialog window keeps its default size instead of filling the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (savedInstanceState != null) {
            // getInt returns 0 when the key is missing, which hides the toolbar.
            savedScrollY = savedInstanceState.getInt(EXTRA_SCROLLY)
        }
        // Sets the state for the restored offset, because the listener only reacts to later scroll
        // changes.
        applyToolbarVisibility()
        setupScrollListener()
        // Uses the activity's language, whereas onCreateView read the language from this
        // fragment's context.
        viewModel.loadTerms(requireActivity().getLanguage().value)
    }

    override fun observeData() {
        super.observeData()

        viewModel.run {
            acceptEvent().observe(viewLifecycleOwner) { navigateAfterAccept() }
            dismissEvent().observe(viewLifecycleOwner) { activity?.closeActivity() }
            observeNonNull(termsEvent()) {
                binding.termsText.text = TextFormatter().format(it.termOfService)
                binding.termsText.setLinkTextColor(rs0.d(requireContext(), R.color.link_text))
                // Without LinkMovementMethod, the links formatted above would not respond to taps.
                binding.termsText.movementMethod = LinkMovementMethod.getInstance()
            }
            navigateEvent().observe(viewLifecycleOwner) {
                val language = requireContext().getLanguage()
                navController.navigate(R.id.switchLanguageDialogFragment, SwitchLanguageDialogArgs(language).toBundle())
            }
        }
        sharedViewModel.languageEvent().observe(viewLifecycleOwner) {
            navController.C()
            applyLanguage(it)
        }
    }

    // The toolbar only shows once the content is scrolled past 400px
    private fun setupScrollListener() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The View scroll listener exists only from API 23. Older versions read scrollY from
            // the view tree observer instead.
            binding.scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                toolbar.root.isVisible = scrollY > 400
            }
        } else {
            binding.scrollView.viewTreeObserver.addOnScrollChangedListener {
                val scrollY = binding.scrollView.scrollY
                toolbar.root.isVisible = scrollY > 400
            }
        }
    }

    private fun applyToolbarVisibility() {
        savedScrollY?.let {
            // For example, 500 gives VISIBLE and 400 gives INVISIBLE, matching the listener's
            // strict > 400. INVISIBLE keeps the toolbar's space, while isVisible = false in the
            // listener sets GONE.
            if (it > 400) {
                toolbar.root.visibility = View.VISIBLE
            } else {
                toolbar.root.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * The bundle built from three destination ids and the options block from ue6.a are passed
     * unchanged with the action id.
     */
    private fun navigateAfterAccept() {
        navController.navigate(
            R.id.action_termsAndConditionsFragment_to_bindMobileSelectPackageFragment,
            ArgsBuilder(
                R.id.initialLoginFragment,
                R.id.bindMobileSelectPackageFragment,
                R.id.termsAndConditionsFragment
            ).toBundle(),
            ue6.a {
                d(true)
                c(R.id.termsAndConditionsFragment) { b(true) }
                a(defaultAnimations())
            })
    }

    companion object {
        /**
         * The key for the scroll offset, written in onSaveInstanceState and read in onViewCreated.
         */
        private const val EXTRA_SCROLLY = "extra_scrollY"
    }
}
