/*
 * Shows the PIN-entry screen and routes its events to the NDID flow. Entered PINs and reset
 * requests from the screen's own viewModel are forwarded to NdidViewModel, whose outcomes pick a
 * navigation destination: enroll, enroll after a failed PIN, link account, or error handling. The
 * IncorrectExceedLimitViewModel's limit event sends the user home. Each navigation helper builds a
 * direction from NdidNavigationActions and passes it to navController.
 */
package com.norterio.android.features.ndid.ui.pin.verify

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import norterio.BaseFragment
import norterio.DialogArgsBuilder
import norterio.FragmentDependency
import norterio.FragmentVerifyPinBinding
import norterio.Ids
import norterio.IncorrectExceedLimitViewModel
import norterio.NdidNavigationActions
import norterio.NdidViewModel
import norterio.NdidVerifyPinViewModel
import norterio.Strings
import norterio.ViewModelFactoryHolder
import norterio.k5b
import norterio.observe

/**
 * NdidVerifyPinFragment is responsible for NDID verify PIN use case UI.
 */
class NdidVerifyPinFragment : BaseFragment<NdidVerifyPinViewModel>() {

    @Inject
    lateinit var fragmentDependency: FragmentDependency

    @Inject
    lateinit var ndidViewModelFactory: ViewModelFactoryHolder<NdidViewModel>

    @Inject
    lateinit var incorrectExceedLimitV2Factory: ViewModelFactoryHolder<IncorrectExceedLimitViewModel>

    lateinit var binding: FragmentVerifyPinBinding

    /**
     * Built lazily from requireActivity() and its injected factory, so it is only created on first
     * use, when the fragment must already be attached; initViewModel passes this fragment instead
     * of the activity.
     */
    private val ndidViewModel by lazy {
        k5b(requireActivity(), ndidViewModelFactory).a(NdidViewModel::class.java)
    }

    /**
     * Obtained the same way as ndidViewModel, from the activity and its own injected factory.
     */
    private val incorrectExceedLimitViewModel by lazy {
        k5b(requireActivity(), incorrectExceedLimitV2Factory).a(IncorrectExceedLimitViewModel::class.java)
    }

    private fun openEnrollNdid() {
        navigateToEnrollNdid()
    }

    private fun openLinkAccount() {
        navigateToLinkAccount()
    }

    private fun openEnrollNdidWithArg() {
        navigateToEnrollNdidWithArg()
    }

    private fun navigateToAlternative() {
        val direction = NdidNavigationActions.alternativeAction()
        navController.navigate(direction)
    }

    private fun navigateToHome() {
        val direction = NdidNavigationActions.homeAction()
        navController.navigate(direction)
    }

    private fun navigateToEnrollNdid() {
        // enrollNdidAction and enrollNdidWithArgAction both receive "NDID_ENROLL"; the two helpers
        // differ only in which action they build.
        val direction = NdidNavigationActions.enrollNdidAction("NDID_ENROLL")
        navController.navigate(direction)
    }

    private fun navigateToLinkAccount() {
        val direction = NdidNavigationActions.linkAccountAction()
        navController.navigate(direction)
    }

    private fun navigateToEnrollNdidWithArg() {
        val direction = NdidNavigationActions.enrollNdidWithArgAction("NDID_ENROLL")
        navController.navigate(direction)
    }


    /**
     * Opens the message dialog destination with the given text as the message and the
     * messageDialogTitle string as the title.
     */
    private fun showMessageDialog(message: String) {
        val arguments = DialogArgsBuilder(message, getString(Strings.messageDialogTitle)).build()
        navController.navigate(Ids.messageDialogDestination, arguments)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.apply {
            // The payloads of pinEnteredEvent and messageEvent are cast to String, so a payload of
            // any other type throws ClassCastException.
            observe(pinEnteredEvent) {
                ndidViewModel.submitPin(it as String)
            }

            observe(resetPinEvent) {
                ndidViewModel.resetPin()
            }

            observe(nextStepEvent) {
                navigateToAlternative()
            }

            observe(messageEvent) {
                showMessageDialog(it as String)
            }
        }

        ndidViewModel.apply {
            observe(enrollNdidEvent) {
                openEnrollNdid()
            }

            observe(pinFailedEvent) {
                openEnrollNdidWithArg()
            }

            observe(linkAccountEvent) {
                openLinkAccount()
            }

            // Null error payloads are skipped; non-null ones go to errorHandler.
            observe(errorEvent) {
                it?.let { errorHandler(it) }
            }
        }

        incorrectExceedLimitViewModel.apply {
            observe(incorrectLimitEvent) {
                // Home navigation happens only after navController.C() has run.
                navController.C()
                navigateToHome()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding.viewModel expects viewModel to be set already by initViewModel; tying
        // lifecycleOwner to the view's lifecycle lets the layout's LiveData bindings update only
        // while the view exists.
        binding = FragmentVerifyPinBinding.inflate(layoutInflater)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // start() runs after super.onViewCreated, once the view returned by onCreateView exists.
        viewModel.start()
    }

    override fun initViewModel() {
        viewModel = k5b(this, viewModelFactory).a(NdidVerifyPinViewModel::class.java)
    }
}
