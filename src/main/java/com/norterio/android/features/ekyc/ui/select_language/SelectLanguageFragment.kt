/*
 * Shows the language selection screen. The title is picked from the device's current language, and
 * a scroll listener shows or hides the toolbar label. Each submit event from the view model
 * navigates onward. A flag shared by every instance lets a later onResume replay the view model's
 * resume action once.
 */
package com.norterio.android.features.ekyc.ui.select_language

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.norterio.common.core.domain.shared.model.Language
import norterio.BaseFragment2
import norterio.R
import norterio.SelectLanguageAction
import norterio.SelectLanguageBinding
import norterio.SelectLanguageViewModel
import norterio.currentLanguage

internal class SelectLanguageFragment : BaseFragment2<SelectLanguageViewModel>() {

    companion object {
        /**
         * Held in the companion, so it is shared by all instances and outlives any one fragment;
         * onResume clears it before calling resumeAction, so setting it once gives exactly one
         * call.
         */
        var pendingResume: Boolean = false
    }

    lateinit var binding: SelectLanguageBinding
    override fun initViewModel() {

        viewModel = ViewModelProvider(this, viewModelFactory).get(SelectLanguageViewModel::class.java)
    }


    override fun observeEvents() {
        super.observeEvents()
        // Every emission navigates, so an event delivered twice navigates twice.
        viewModel.submitEvent.observe(viewLifecycleOwner) {
            submitLanguage()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SelectLanguageBinding.inflate(inflater).apply {
            viewModel = this@SelectLanguageFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if (pendingResume) {
            pendingResume = false
            viewModel.resumeAction()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupScrollListener()
        // A null context, or a language not listed here, falls through to the English title.
        when (context?.currentLanguage()) {
            Language.EN -> binding.titleText.text = getString(R.string.select_language_title_en)
            Language.TH -> binding.titleText.text = getString(R.string.select_language_title_th)
            Language.MY -> binding.titleText.text = getString(R.string.select_language_title_my)
            Language.KM -> binding.titleText.text = getString(R.string.select_language_title_km)
            else -> binding.titleText.text = getString(R.string.select_language_title_en)
        }
    }

    fun setupScrollListener() {
        // The View-level scroll listener exists from API 23; below that no listener is set, and
        // the toolbar label keeps the visibility given in the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
               binding.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                updateToolbarVisibility(v, scrollX, scrollY, oldScrollX, oldScrollY)
            })
        }
    }

    private fun updateToolbarVisibility(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Shown only while scrolling down: scrollY going from 40 to 55 shows it, while 55 to 40 or
        // an unchanged position hides it.
        binding.toolbarTextSelect.visibility = if (scrollY > oldScrollY) View.VISIBLE else View.GONE
    }

    fun submitLanguage() {
        navigator.navigate(SelectLanguageAction.submit())
    }
}
