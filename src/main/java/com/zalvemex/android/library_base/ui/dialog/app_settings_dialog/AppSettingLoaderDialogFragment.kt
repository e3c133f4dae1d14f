/*
 * Shows a full-screen loader that the user can't dismiss. It passes the result from its own view
 * model to a second view model shared across the activity. The fragment owns its own view model.
 * The shared one is created lazily from the activity with the default factory. On success the
 * loader is hidden and the data goes into successData. On failure the loader is hidden and
 * failureCallback is called. The theme is set in onCreate and the window animation in
 * applyDialogAnimations.
 */
package com.zalvemex.android.library_base.ui.dialog.app_settings_dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.lifecycle.ViewModelProvider
import com.zalvemex.android.library_base.R
import norterio.AppSettingLoaderDialogBinding
import norterio.AppSettingLoaderSharedEventViewModel
import norterio.AppSettingLoaderViewModel
import norterio.BaseDialogFragment

class AppSettingLoaderDialogFragment : BaseDialogFragment<AppSettingLoaderViewModel>() {

    /**
     * Lazy, so requireActivity is called only on first use, which must come after the fragment is
     * attached.
     */
    private val sharedViewModelLazy =
        lazy(SharedViewModelInit())

    private fun createSharedViewModel(): AppSettingLoaderSharedEventViewModel {
        return ViewModelProvider(requireActivity()).get(AppSettingLoaderSharedEventViewModel::class.java)
    }

    /**
     * Builds the lazy value; each fragment instance resolves the shared view model once.
     */
    private inner class SharedViewModelInit : Function0<AppSettingLoaderSharedEventViewModel> {
        override fun invoke(): AppSettingLoaderSharedEventViewModel {
            return createSharedViewModel()
        }
    }

    val sharedEvents: AppSettingLoaderSharedEventViewModel get() = sharedViewModelLazy.value

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
            setLayout(MATCH_PARENT, MATCH_PARENT)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val theme = R.style.AppSettingLoaderDialogTheme
        // setStyle has to run before the dialog is created, and onCreate comes before
        // onCreateDialog.
        setStyle(STYLE_NORMAL, theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = AppSettingLoaderDialogBinding.inflate(inflater)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // With cancel turned off, neither back nor a touch outside closes the loader; only a
        // result event moves things on.
        isCancelable = false

        return binding.root
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Observing with the view's lifecycle stops delivery once the view is destroyed.
        viewModel.successEvent.observe(viewLifecycleOwner) {
            loader.hide()
            sharedEvents.successData.value = it
        }

        viewModel.failureEvent.observe(viewLifecycleOwner) {
            loader.hide()
            sharedEvents.failureCallback(it)
        }
    }

    override fun initViewModel() {
        // Scoped to this fragment, unlike the shared view model, so it goes away with the dialog.
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(AppSettingLoaderViewModel::class.java)
    }

    override fun applyDialogAnimations() {
        dialog?.window?.attributes?.windowAnimations = R.style.AppSettingLoaderDialogAnimation
    }
}
