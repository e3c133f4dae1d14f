/*
 * Confirms the NDID PIN and moves on once it is saved, working with two view models: this screen's
 * own and an NdidViewModel shared through the host activity. Entered PINs are stored in the shared
 * model, and its submit click sends that PIN with the reference and transaction ids to this
 * screen's model. A saved PIN or a finish event leads to navigateAfterPinSet, which picks the
 * destination from the shared model's PIN flow, while the shared model's enroll and home clicks go
 * to their own screens. onViewCreated shows the progress bar and hands the navigation arguments to
 * the view model.
 */
package com.norterio.android.features.ndid.ui.pin.set

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.zalvemex.android.library_base.ui.dialog.commonerror.CommonErrorDialogFragment
import javax.inject.Inject
import norterio.BaseFragment
import norterio.MyIdsConfirmSetPinBinding
import norterio.NdidConfirmSetPinFragmentArgs
import norterio.NdidConfirmSetPinFragmentDirections
import norterio.NdidConfirmSetPinViewModel
import norterio.NdidPinFlow
import norterio.NdidViewModel
import norterio.ViewModelFactoryHolder
import norterio.observe

class NdidConfirmSetPinFragment : BaseFragment<NdidConfirmSetPinViewModel>() {
    lateinit var binding: MyIdsConfirmSetPinBinding

    @Inject
    lateinit var ndidViewModelFactory: ViewModelFactoryHolder<NdidViewModel>

    private val args: NdidConfirmSetPinFragmentArgs by navArgs()
    private val ndidViewModel by lazy {
        ViewModelProvider(requireActivity(), ndidViewModelFactory).get(NdidViewModel::class.java)
    }

    override fun navigateBack() {
        navigator.goBack()
    }

    /**
     * FORGOT_PIN goes through navigateWithService with the reset-success key; every other flow
     * opens the confirm screen with a key: VERIFY_FROM_MENU or VERIFY_FROM_DEEPLINK give
     * "NDID_VERIFY", RESET_PIN gives "RESET_PIN_SUCCESS", and any other value gives "NDID_ENROLL".
     */
    private fun navigateAfterPinSet() {
        if (ndidViewModel.pinFlow() == NdidPinFlow.FORGOT_PIN) {
            NdidConfirmSetPinFragmentDirections.navigateWithService("NDID_SERVICE", "RESET_PIN_SUCCESS")
        } else {
            NdidConfirmSetPinFragmentDirections.actionNdidConfirmSetPinFragmentToNdidConfirmFragment(
                when (ndidViewModel.pinFlow()) {
                    NdidPinFlow.VERIFY_FROM_MENU,
                    NdidPinFlow.VERIFY_FROM_DEEPLINK -> "NDID_VERIFY"
                    NdidPinFlow.RESET_PIN -> "RESET_PIN_SUCCESS"
                    else -> "NDID_ENROLL"
                }
            )
        }.also { navigator.navigate(it) }
    }

    private fun navigateHome() {
        NdidConfirmSetPinFragmentDirections.actionToHome().also { navigator.navigate(it) }
    }

    private fun navigateEnroll() {
        NdidConfirmSetPinFragmentDirections.actionToEnroll("NDID_ENROLL").also {
            navigator.navigate(it)
        }
    }

    private fun showError(msg: String) {
        // The dialog is shown on the child fragment manager, tagged with its class's simple name,
        // so it belongs to this fragment rather than to the activity.
        CommonErrorDialogFragment.newInstance(
            4,
            msg
        ).show(
            childFragmentManager,
            CommonErrorDialogFragment::class.java.simpleName
        )
    }

    override fun observeLiveData() {
        super.observeLiveData()

        with(viewModel) {
            pinInputEvent().observe(viewLifecycleOwner) {
                ndidViewModel.setPin(it)
            }
            retryEvent().observe(viewLifecycleOwner) {
                ndidViewModel.resendOtp()
            }
            finishEvent().observe(viewLifecycleOwner) {
                navigateAfterPinSet()
            }
            // A pin-changed message is shown in the error dialog, and an error-dialog event leaves
            // the screen by going back.
            pinChangedEvent().observe(viewLifecycleOwner) { showError(it) }
            errorDialogEvent().observe(viewLifecycleOwner) {
                navigateBack()
            }
        }


        with(ndidViewModel) {
            observe(pinSaved()) { navigateAfterPinSet() }
            observe(enrollClicked()) { navigateEnroll() }
            observe(homeClicked()) { navigateHome() }

            observe(errorReceived()) { response ->
                response?.let {
                    errorHandler().invoke(it)
                }
            }
            // A missing pin, reference id or transaction id is sent as an empty string, so the
            // submit call always gets three non-null values.
            observe(submitClicked()) { viewModel.submitPin(
                ndidViewModel.pin() ?: "",
                ndidViewModel.referenceId() ?: "",
                ndidViewModel.transactionId() ?: "",
            ) }
        }
    }

    // System function
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MyIdsConfirmSetPinBinding.inflate(inflater).also {
            it.viewModel = viewModel
            it.lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The progress bar is made visible before the view model is given the navigation
        // arguments.
        binding.progressBar.visibility = View.VISIBLE
        viewModel.initWith(args)
    }

    override fun initViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(NdidConfirmSetPinViewModel::class.java)
    }

    companion object {

    }
}
