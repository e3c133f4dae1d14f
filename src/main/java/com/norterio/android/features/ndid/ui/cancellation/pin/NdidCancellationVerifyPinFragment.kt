/*
 * Shows the PIN check step of NDID cancellation and turns view model events into navigation. The
 * fragment-scoped view model drives the screen through data binding and emits events for the
 * default flow, back, forgot PIN and messages, and observeViewModel routes each event to one
 * navigation call. A second, activity-scoped view model reports when incorrect attempts exceed the
 * limit. The fragment then leaves the PIN screen and opens the NDID cancel flow.
 */
package com.norterio.android.features.ndid.ui.cancellation.pin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norterio.android.R
import javax.inject.Inject
import norterio.BaseFragment
import norterio.DialogArgsBuilder
import norterio.FragmentVerifyPinBinding
import norterio.IncorrectExceedLimitViewModel
import norterio.Navigator
import norterio.NdidCancellationVerifyPinViewModel
import norterio.NdidDirections
import norterio.NdidViewModel
import norterio.ResetPinArgs
import norterio.ViewModelFactoryHolder
import norterio.ViewModelProvider
import norterio.observe

class NdidCancellationVerifyPinFragment: BaseFragment<NdidCancellationVerifyPinViewModel>() {

    @Inject
    lateinit var incorrectExceedLimitV2Factory: ViewModelFactoryHolder<IncorrectExceedLimitViewModel>

    @Inject
    lateinit var ndidFactory: ViewModelFactoryHolder<NdidViewModel>

    @Inject
    lateinit var appFactory: Navigator

    /**
     * Scoped to the activity, so every fragment in that activity that asks for this type gets the
     * same instance and sees the same exceed-limit event. Lazy creation waits for first use,
     * because requireActivity throws if the fragment is not attached.
     */
    private val incorrectExceedLimitViewModel: IncorrectExceedLimitViewModel by lazy {
        ViewModelProvider(requireActivity(), incorrectExceedLimitV2Factory)
            .get(IncorrectExceedLimitViewModel::class.java)
    }

    private lateinit var binding: FragmentVerifyPinBinding

    /**
     * Overwrites the layout's texts with the occupation-registration PIN strings, so this screen
     * reuses that wording.
     */
    private fun bindLabels() {
        binding.tvVerifyPinDetail.text = getString(R.string.ndid_register_occupation_verify_pin_desc_first)
        binding.tvOrText.text = getString(R.string.ndid_register_occupation_verify_pin_or)
        binding.tvFillPin.text = getString(R.string.ndid_register_occupation_verify_pin_fill_pin)
    }

    /**
     * Scoped to this fragment, unlike the exceed-limit view model, so its state ends with this
     * fragment.
     */
    override fun initViewModel() {
        val viewModelFactory =
            ViewModelProvider(this, viewModelFactory).get(NdidCancellationVerifyPinViewModel::class.java)

        setViewModel(viewModelFactory)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a container, so the root is not attached here and the fragment
        // framework adds it.
        binding = FragmentVerifyPinBinding.inflate(layoutInflater)

        // The layout binds to viewModel, so the view model must already be set when the view is
        // created.
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Data loading starts before the labels are set, and both run only once the view and
        // binding exist.
        viewModel.loadData()
        bindLabels()
    }

    override fun navigateBack() {
        navController.popBackStack()
    }

    private fun navigateToDefaultFlow() {
        navController.navigate(NdidDirections.toDefaultFlow())
    }

    private fun navigateToNdidCancelFlow() {
        // The fixed "NDID_CANCEL" value is passed as the argument of the cancel-flow direction.
        navController.navigate(
            NdidDirections.toNdidCancel("NDID_CANCEL")
        )
    }

    private fun navigateToForgotPin() {
        // Builds the reset-PIN arguments with only the forgot-PIN subtitle set and opens the
        // reset_password destination with them.
        val args = ResetPinArgs(
            subTitle = getString(R.string.my_ids_forgot_pin_title),
        ).build()
        navController.navigate(R.id.reset_password, args)
    }

    private fun navigateToMessage(message: String) {
        // Shows the event's message in the message dialog with a single confirm button label.
        val args = DialogArgsBuilder(message, getString(R.string.confirm)).build()
        navController.navigate(R.id.message_dialog, args)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        with(viewModel) {
            observe(defaultFlowEvent) { navigateToDefaultFlow() }
            observe(backEvent) { navigateBack() }
            observe(forgotPinEvent) { navigateToForgotPin() }
            observe(messageEvent) { navigateToMessage(it) }
        }

        // Leave the PIN screen, then start the NDID cancel flow
        observe(incorrectExceedLimitViewModel.exceedLimitEvent) {
            // Without this pop, pressing back in the cancel flow would return to this PIN screen.
            navController.popBackStack()
            navigateToNdidCancelFlow()
        }
    }
}
