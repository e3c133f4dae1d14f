/*
 * Sends the user from the login screen to one of several destinations, driven by events from this
 * fragment's view model and from an activity-scoped bypass view model. Before binding the layout,
 * the fragment copies the bypass view model's session state into the view model's login status. It
 * asks for the route only on a fresh creation. Each navigation event maps to one destination.
 * Loading and error events show indicators on the activity, and a retry event from the bypass view
 * model is passed back to this fragment's view model.
 */
package com.norterio.android.features.authentication.ui.login_route

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import norterio.AuthenticationViewModel
import norterio.BaseFragment
import norterio.ByPassLoginEventViewModel
import norterio.EventViewModel
import norterio.FirstResult
import norterio.LoginRouteBinding
import norterio.LoginRouteDirections
import norterio.LoginRouteViewModel
import norterio.R
import norterio.SecondResult
import norterio.ViewModelProvider
import norterio.showError
import norterio.showLoading

class LoginRouteFragment : BaseFragment<LoginRouteViewModel>() {

    private lateinit var binding: LoginRouteBinding

    lateinit var eventViewModel: EventViewModel

    /**
     * Scoped to the activity, so every fragment that asks for it from the same activity gets this
     * one instance; it is created on first access.
     */
    private val bypassViewModel by lazy {
        createBypassViewModel()
    }

    private val authenticationViewModel by lazy {
        ViewModelProvider(requireActivity())[AuthenticationViewModel::class.java]
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed
     * and added again when a new view is created.
     */
    override fun observeEvents() {
        super.observeEvents()
        viewModel.run {
            secondaryNavEvent.observe(viewLifecycleOwner) {
                navigateSecondary()
            }
            firstResultEvent.observe(viewLifecycleOwner) {
                navigateWithFirstResult(it)
            }
            secondResultEvent.observe(viewLifecycleOwner) {
                navigateWithSecondResult(it)
            }
            primaryNavEvent.observe(viewLifecycleOwner) {
                navigatePrimary()
            }

            bypassDialogEvent.observe(viewLifecycleOwner) {
                showBypassLoginDialog()
            }

            loadingEvent.observe(viewLifecycleOwner) {
                activity?.showLoading()
            }

            // Both error events lead to the same activity-level error display.
            errorDialogEvent.observe(viewLifecycleOwner) {
                activity?.showError()
            }

            errorEvent.observe(viewLifecycleOwner) {
                activity?.showError()
            }
        }

        bypassViewModel.run {
            loadingEvent.observe(viewLifecycleOwner) {
                activity?.showLoading()
            }

            // A retry raised from the bypass side is sent to this fragment's view model, not
            // handled here.
            retryEvent.observe(viewLifecycleOwner) {
                viewModel.retry()
            }
        }
    }

    private fun createBypassViewModel(): ByPassLoginEventViewModel {
        return ViewModelProvider(requireActivity())[ByPassLoginEventViewModel::class.java]
    }

    private fun navigatePrimary() {
        val direction = LoginRouteDirections.toPrimary()
        navController.navigate(direction)
    }

    private fun navigateSecondary() {
        val direction = LoginRouteDirections.toSecondary()
        navController.navigate(direction)
    }

    /**
     * The arguments travel as a bundle to a destination id rather than through a generated
     * direction.
     */
    private fun navigateWithFirstResult(args: FirstResult) {
        navController.navigate(R.id.firstResultDestination, args.toBundle())
    }

    private fun navigateWithSecondResult(args: SecondResult) {
        navController.navigate(R.id.secondResultDestination, args.toBundle())
    }

    // The bypass login dialog is reached through its deep link
    private fun showBypassLoginDialog() {
        navController.navigate("norterio://bypass_login_dialog".toUri())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = LoginRouteBinding.inflate(inflater)
        // The session state is copied once, when the view is created; later changes to the bypass
        // session state are not passed on here.
        viewModel.loginStatus.value = bypassViewModel.sessionState.value
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only on a fresh creation, so a view recreated with saved state does not ask for the
        // route again.
        if (savedInstanceState == null) {
            viewModel.loadRoute()
        }
    }

    override fun createViewModel() {
        // Scoped to this fragment, unlike the two activity-scoped view models above.
        viewModel = ViewModelProvider(this, viewModelFactory)[LoginRouteViewModel::class.java]
    }
}
