/*
 * Shows the eKYC portal screen: it binds PortalViewModel to the inflated layout, fills the title,
 * subtitle and note texts in the language the view model reports, and navigates onward when the
 * view model emits its next-step event. The view model must come from initViewModel before
 * onCreateView, which assigns the binding that every text method later writes to. Each language
 * routine first applies one of two text styles and then sets its three strings. Thai and the
 * default labels use the small style, while Chinese, Burmese and Khmer use the large one.
 */
package com.norterio.android.features.ekyc.ui.portal

import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.ViewModelProvider
import com.norterio.common.core.domain.ekyc.model.LanguageEkyc
import javax.inject.Inject
import norterio.AppNavigator
import norterio.BaseFragment2
import norterio.EkycColors
import norterio.EkycDimens
import norterio.EkycStrings
import norterio.EkycStyles
import norterio.PortalBinding
import norterio.PortalDirections
import norterio.PortalViewModel

class PortalFragment : BaseFragment2<PortalViewModel>() {
    @Inject
    lateinit var appNavigator: AppNavigator

    override fun observeEvents() {
        super.observeEvents()

        // The observer is bound to the view lifecycle, so it stops when the view is destroyed and
        // a fresh one is registered for each new view.
        viewModel.nextStepEvent().observe(viewLifecycleOwner) { navigateNext() }
    }

    override fun initViewModel() {

        val viewModelLocal = ViewModelProvider(this, viewModelFactory).get(PortalViewModel::class.java)
        setViewModel(viewModelLocal)
    }

    lateinit var binding: PortalBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Until this runs, any use of binding throws UninitializedPropertyAccessException, so
        // updateTextByLanguage must not be called earlier.
        binding = PortalBinding.inflate(inflater)
        val portalViewModel = viewModel
        // The state is initialised before the view model is handed to the layout binding.
        viewModel.initState()
        binding.setViewModel(portalViewModel)
        // Without a lifecycle owner, LiveData bound in the layout would not refresh the views.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Labels are applied here because the views exist only once onCreateView has returned.
        updateTextByLanguage()
    }

    fun navigateNext() {
        navController().navigate(PortalDirections.actionToNextStep())
    }

    fun applySmallTextStyle() {
        // TextView.setTextAppearance(int) exists only from API 23; older devices go through
        // TextViewCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.titleText.setTextAppearance(EkycStyles.titleTextStyle)
            binding.subtitleText.setTextAppearance(EkycStyles.subtitleTextStyle)
            binding.noteText.setTextAppearance(EkycStyles.noteTextStyle)
        } else {
            TextViewCompat.setTextAppearance(binding.titleText, EkycStyles.titleTextStyle)
            TextViewCompat.setTextAppearance(binding.subtitleText, EkycStyles.subtitleTextStyle)
            TextViewCompat.setTextAppearance(binding.noteText, EkycStyles.noteTextStyle)
        }
        // Sizes are set after the appearance because setTextAppearance can reset text size. Pixel
        // units match getDimension, which already returns pixels.
        binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(EkycDimens.titleTextSize))
        binding.subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(EkycDimens.subtitleTextSize))
        binding.noteText.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(EkycDimens.noteTextSize))
    }

    fun applyLargeTextStyle() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.titleText.setTextAppearance(android.R.style.TextAppearance_DeviceDefault_Large)
            binding.subtitleText.setTextAppearance(android.R.style.TextAppearance_DeviceDefault_Medium)
            binding.noteText.setTextAppearance(android.R.style.TextAppearance_DeviceDefault_Medium)
        } else {
            TextViewCompat.setTextAppearance(binding.titleText, android.R.style.TextAppearance_DeviceDefault_Large)
            TextViewCompat.setTextAppearance(binding.subtitleText, android.R.style.TextAppearance_DeviceDefault_Medium)
            TextViewCompat.setTextAppearance(binding.noteText, android.R.style.TextAppearance_DeviceDefault_Medium)
        }

        // The device default appearances bring their own colours, so the screen colours are
        // reapplied on top of them.
        binding.titleText.setTextColor(ContextCompat.getColor(requireContext(), EkycColors.titleTextColor))
        binding.subtitleText.setTextColor(ContextCompat.getColor(requireContext(), EkycColors.subtitleTextColor))
        binding.noteText.setTextColor(ContextCompat.getColor(requireContext(), EkycColors.noteTextColor))

        // Each size is scaled down to 87.5 percent, so a 16px dimension becomes 14px.
        binding.titleText.setTextSize(
            TypedValue.COMPLEX_UNIT_PX, resources.getDimension(EkycDimens.titleTextSize) * .875f
        )
        binding.subtitleText.setTextSize(
            TypedValue.COMPLEX_UNIT_PX, resources.getDimension(EkycDimens.subtitleTextSize) * .875f
        )
        binding.noteText.setTextSize(
            TypedValue.COMPLEX_UNIT_PX, resources.getDimension(EkycDimens.noteTextSize) * .875f
        )
    }

    fun updateTextByLanguage() {
        // Each branch replaces the style as well as the strings, so calling this again after a
        // language change restyles the texts too.
        when (viewModel.selectedLanguage()) {
            LanguageEkyc.TH -> showThLabels()
            LanguageEkyc.ZH -> showZhLabels()
            LanguageEkyc.MY -> showMyLabels()
            LanguageEkyc.KM -> showKmLabels()
            // Any other or missing language falls back to the default labels
            else -> showEnLabels()
        }
    }

    /**
     * The style is applied before the strings are set. The other label routines follow the same
     * order.
     */
    fun showZhLabels() {
        applyLargeTextStyle()
        binding.titleText.text = getString(EkycStrings.portalTitleZh)
        binding.subtitleText.text = getString(EkycStrings.portalSubtitleZh)
        binding.noteText.text = getString(EkycStrings.portalNoteZh)
    }

    fun showEnLabels() {
        applySmallTextStyle()
        binding.titleText.text = getString(EkycStrings.portalTitleEn)
        binding.subtitleText.text = getString(EkycStrings.portalSubtitleEn)
        binding.noteText.text = getString(EkycStrings.portalNoteEn)
    }

    fun showKmLabels() {
        applyLargeTextStyle()
        binding.titleText.text = getString(EkycStrings.portalTitleKm)
        binding.subtitleText.text = getString(EkycStrings.portalSubtitleKm)
        binding.noteText.text = getString(EkycStrings.portalNoteKm)
    }

    fun showMyLabels() {
        applyLargeTextStyle()
        binding.titleText.text = getString(EkycStrings.portalTitleMy)
        binding.subtitleText.text = getString(EkycStrings.portalSubtitleMy)
        binding.noteText.text = getString(EkycStrings.portalNoteMy)
    }

    fun showThLabels() {
        applySmallTextStyle()
        binding.titleText.text = getString(EkycStrings.portalTitleTh)
        binding.subtitleText.text = getString(EkycStrings.portalSubtitleTh)
        binding.noteText.text = getString(EkycStrings.portalNoteTh)
    }
}
