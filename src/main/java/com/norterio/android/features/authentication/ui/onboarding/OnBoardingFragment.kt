/*
 * Shows onboarding as a full-screen dialog. Its view model is set up with the locale manager and
 * the context's current language. It reacts to view-model events by opening the language dialog,
 * opening the language selection screen, or hiding the activity's loading dialog. A second view
 * model, scoped to the activity, delivers language-loaded events shared across that activity's
 * fragments. On such an event the navigation flow is cleared before applyLanguage runs.
 */
package com.norterio.android.features.authentication.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import norterio.BaseDialogFragment
import norterio.Destinations
import norterio.FragmentOnboardingBinding
import norterio.LanguageArgs
import norterio.LanguageSelectionArgs
import norterio.OnBoardingViewModel
import norterio.SwitchLanguageDialogSharedEventViewModel
import norterio.currentLanguage
import norterio.hideLoadingDialog

class OnBoardingFragment : BaseDialogFragment<OnBoardingViewModel>() {

    lateinit var binding: FragmentOnboardingBinding

    /**
     * Lazy creation defers requireActivity until first use, after the fragment is attached.
     */
    val sharedViewModel by lazy {
        ViewModelProvider(
            requireActivity()
        ).get(SwitchLanguageDialogSharedEventViewModel::class.java)
    }

    override fun initViewModel() {
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(OnBoardingViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is built, which is why it is called here.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Material_Light_NoActionBar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOnboardingBinding.inflate(inflater)
        viewModel.initialize(localeManager)
        // This is null when the fragment has no context.
        viewModel.selectedLanguage.value = context?.currentLanguage()
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog is built. This overrides its default size so the
        // dialog fills the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun observeEvents() {
        super.observeEvents()
        viewModel.languageChangedEvent.observe(viewLifecycleOwner) { language ->
            openLanguageDialog(language)
        }
        viewModel.loadingEvent.observe(viewLifecycleOwner) {
            hideLoadingDialog()
        }
        viewModel.openLanguageSelectionEvent.observe(viewLifecycleOwner) {
            // The language is read when the event fires, not taken from the value stored at
            // creation.
            val currentLanguage = requireContext().currentLanguage()
            val bundle = LanguageSelectionArgs(currentLanguage).toBundle()
            navigator.navigate(Destinations.LANGUAGE_SELECTION, bundle)
        }
        sharedViewModel.languageLoadedEvent.observe(viewLifecycleOwner) { language ->
            navigator.clearFlow()
            applyLanguage(language)
        }
    }

    fun openLanguageDialog(language: String) {
        val bundle = LanguageArgs(language).toBundle()
        navigator.navigate(Destinations.LANGUAGE_DIALOG, bundle)
    }

    /**
     * Throws if the fragment is no longer attached to an activity.
     */
    fun hideLoadingDialog() {
        requireActivity().hideLoadingDialog()
    }
}
