/*
 * Shows an error result screen whose texts come in Thai or English. Once the view exists,
 * bindTexts reads the view model's language and calls one of two setters. Each setter first runs
 * applyTextStyles and then writes its eight strings into the same eight views. Styles, sizes and
 * texts are all set in code, so a view added to the layout needs a line in applyTextStyles and in
 * both setters.
 */
package com.norterio.android.features.ekyc.widget

import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.ViewModelProvider
import com.norterio.common.core.domain.ekyc.model.LanguageEkyc
import norterio.BaseFragment2
import norterio.ErrorResultToIotBinding
import norterio.ErrorResultToIotViewModel
import norterio.R

/**
 * Fragment สำหรับแสดงหน้าจอแจ้งผล (Error Result to IOT)
 */
internal class ErrorResultToIotFragment : BaseFragment2<ErrorResultToIotViewModel>() {

    /**
     * Set in onCreateView; bindTexts and the methods it calls read it from onViewCreated, after it
     * has been assigned.
     */
    lateinit var binding: ErrorResultToIotBinding

    override fun initViewModel() {
        // Scoped to this fragment, so the provider returns the same instance for as long as the
        // fragment's ViewModel store lives.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ErrorResultToIotViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Handing the view model and a lifecycle owner to the binding lets the layout's binding
        // expressions use the view model.
        binding = ErrorResultToIotBinding.inflate(inflater).apply {
            viewModel = this@ErrorResultToIotFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindTexts()
    }

    fun bindTexts() {
        // Only TH selects Thai; every other value of languageEkyc gets the English texts.
        val ekyc = viewModel.languageEkyc
        if (ekyc == LanguageEkyc.TH) {
            setThaiTexts()
        } else {
            setEnglishTexts()
        }
    }

    fun applyTextStyles() {
        // The View method that takes only a style id exists from API 23; TextViewCompat applies
        // the same styles on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.titleText.setTextAppearance(R.style.TextTitle)
            binding.descriptionText.setTextAppearance(R.style.TextBody)
            binding.firstDetailText.setTextAppearance(R.style.TextBody)
            binding.secondDetailText.setTextAppearance(R.style.TextBody)
            binding.thirdDetailText.setTextAppearance(R.style.TextBody)
            binding.footerText.setTextAppearance(R.style.TextBody)
            binding.primaryButton.setTextAppearance(R.style.ButtonPrimary)
            binding.secondaryButton.setTextAppearance(R.style.ButtonSecondary)
        } else {
            TextViewCompat.setTextAppearance(binding.titleText, R.style.TextTitle)
            TextViewCompat.setTextAppearance(binding.descriptionText, R.style.TextBody)
            TextViewCompat.setTextAppearance(binding.firstDetailText, R.style.TextBody)
            TextViewCompat.setTextAppearance(binding.secondDetailText, R.style.TextBody)
            TextViewCompat.setTextAppearance(binding.thirdDetailText, R.style.TextBody)
            TextViewCompat.setTextAppearance(binding.footerText, R.style.TextBody)
            TextViewCompat.setTextAppearance(binding.primaryButton, R.style.ButtonPrimary)
            TextViewCompat.setTextAppearance(binding.secondaryButton, R.style.ButtonSecondary)
        }
        // Sizes are set after the appearances because a text appearance can carry its own size,
        // which these calls then override. getDimension already returns pixels for the device, so
        // the PX unit keeps them unscaled: a 16sp dimen at a scale of 2 gives 32f, applied as 32
        // px rather than 64.
        binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_title))
        binding.descriptionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_body))
        binding.firstDetailText.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_body))
        binding.secondDetailText.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_body))
        binding.thirdDetailText.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_body))
        binding.footerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_body))
        binding.primaryButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_button))
        binding.secondaryButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_button))
    }

    fun setEnglishTexts() {
        // Styles go first, so the texts below land on views that are already styled and sized.
        applyTextStyles()
        binding.titleText.text = getString(R.string.error_result_iot_title_en)
        binding.descriptionText.text = getString(R.string.error_result_iot_description_en)
        binding.firstDetailText.text = getString(R.string.error_result_iot_first_detail_en)
        binding.secondDetailText.text = getString(R.string.error_result_iot_second_detail_en)
        binding.thirdDetailText.text = getString(R.string.error_result_iot_third_detail_en)
        binding.footerText.text = getString(R.string.error_result_iot_footer_en)
        binding.primaryButton.text = getString(R.string.error_result_iot_primary_button_en)
        binding.secondaryButton.text = getString(R.string.error_result_iot_secondary_button_en)
    }

    fun setThaiTexts() {
        // Mirrors setEnglishTexts view for view and differs only in using the _th string
        // resources, so both setters must be changed together.
        applyTextStyles()
        binding.titleText.text = getString(R.string.error_result_iot_title_th)
        binding.descriptionText.text = getString(R.string.error_result_iot_description_th)
        binding.firstDetailText.text = getString(R.string.error_result_iot_first_detail_th)
        binding.secondDetailText.text = getString(R.string.error_result_iot_second_detail_th)
        binding.thirdDetailText.text = getString(R.string.error_result_iot_third_detail_th)
        binding.footerText.text = getString(R.string.error_result_iot_footer_th)
        binding.primaryButton.text = getString(R.string.error_result_iot_primary_button_th)
        binding.secondaryButton.text = getString(R.string.error_result_iot_secondary_button_th)
    }
}
