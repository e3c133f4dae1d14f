/*
 * Full-screen dialog that cannot be cancelled, which starts a bypass-login flow by calling load on
 * its view model and then reacts to that view model's events and to app-setting events from a
 * shared view model. Navigation events go through ByPassLoginDirections. Success or failure goes
 * through dispatchResult, which calls the view model's onDismiss and then fires onSuccess or
 * onFailure on the bypass event view model. Loaded app settings are handed back to
 * ByPassLoginViewModel, so control passes between the shared loader and this fragment's view
 * model.
 */
package com.norterio.android.features.authentication.ui.bypasslogin

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import norterio.AppSettingLoaderSharedEventViewModel
import norterio.BaseDialogFragment
import norterio.ByPassLoginBinding
import norterio.ByPassLoginDirections
import norterio.ByPassLoginEventViewModel
import norterio.ByPassLoginViewModel
import norterio.Styles
import norterio.k5b

class ByPassLoginDialogFragment : BaseDialogFragment<ByPassLoginViewModel>() {

    private lateinit var binding: ByPassLoginBinding
    /**
     * Both event view models are created lazily from requireActivity() rather than from the
     * fragment, so first use must happen while the fragment is attached or requireActivity throws.
     */
    private val sharedEventViewModel by lazy {
        loadSharedEventViewModel()
    }
    private val bypassLoginEventViewModel by lazy {
        loadBypassEventViewModel()
    }

    fun loadSharedEventViewModel(): AppSettingLoaderSharedEventViewModel {
        return k5b(requireActivity()).a(AppSettingLoaderSharedEventViewModel::class.java)
    }

    fun loadBypassEventViewModel(): ByPassLoginEventViewModel {
        return k5b(requireActivity()).a(ByPassLoginEventViewModel::class.java)
    }

    override fun initViewModel() {
        // Unlike the two event view models, this one is created from the fragment itself together
        // with viewModelFactory.
        val viewModel = k5b(this, viewModelFactory).a(ByPassLoginViewModel::class.java)
        this.viewModel = viewModel
    }

    override fun observeViewModel() {
        super.observeViewModel()
        val viewModel = this.viewModel
        // The observers are bound to the view lifecycle, so they stop when the view is destroyed
        // even if the fragment lives on.
        val lifecycleOwner = viewLifecycleOwner

        viewModel.navigateEvent.observe(lifecycleOwner) {
            navigateWithDefault()
        }

        viewModel.failureEvent.observe(lifecycleOwner) {
            dispatchResult(false)
        }

        viewModel.navigateWithMessageEvent.observe(lifecycleOwner) {
            navigateWithMessage(it)
        }

        viewModel.successEvent.observe(lifecycleOwner) {
            dispatchResult(true)
        }

        // Settings loaded elsewhere are fed into this fragment's view model, while a failure to
        // load them ends the flow as a failure, the same way failureEvent does.
        sharedEventViewModel.appSettingLoadedEvent.observe(lifecycleOwner) {
            this.viewModel.onAppSettingLoaded(it)
        }

        sharedEventViewModel.appSettingFailedEvent.observe(lifecycleOwner) {
            dispatchResult(false)
        }
    }

    fun navigateWithMessage(message: String) {
        val directions = ByPassLoginDirections.actionWithMessage(message)
        navController.navigate(directions)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, Styles.fullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ByPassLoginBinding.inflate(inflater)
            .apply {
                // The binding gets the view model and the view lifecycle owner, so its expressions
                // can observe LiveData.
                vm = this@ByPassLoginDialogFragment.viewModel
                lifecycleOwner = viewLifecycleOwner
            }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart, so it is stretched to match the parent on both axes here
        // and given a transparent background.
        dialog?.window?.apply {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            setLayout(width, height)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // Back presses do not close the dialog, so it can only end through the events observed
        // above.
        dialog?.setCancelable(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // load runs once the view exists, and its results come back through the events observed in
        // observeViewModel.
        viewModel.load()
    }

    fun navigateWithDefault() {
        val directions = ByPassLoginDirections.actionDefault()
        navController.navigate(directions)
    }

    fun dispatchResult(result: Boolean) {
        // onDismiss runs before the result is reported, for both outcomes.
        viewModel.onDismiss.invoke()
        if (result) {
            bypassLoginEventViewModel.onSuccess.invoke()
        } else {
            bypassLoginEventViewModel.onFailure.invoke()
        }
    }

    override fun setupWindowAnimation() {
        // Only the window animation attribute is changed; if the dialog or its window is null,
        // nothing happens.
        dialog?.window?.attributes?.apply {
            windowAnimations = Styles.dialogAnimation
        }
    }
}
