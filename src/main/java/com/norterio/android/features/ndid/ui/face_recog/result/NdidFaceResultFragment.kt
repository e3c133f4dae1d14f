/*
 * Shows the face recognition result and decides where the user goes next. Both the screen's
 * NdidFaceResultViewModel and the NdidViewModel come from the activity's ViewModelProvider, so
 * they are shared with other screens of that activity. The NdidViewModel's PIN flow type chooses
 * each destination. Navigation arguments are passed to the result model once the view exists. The
 * model then fires the events observed here, which navigate through NdidFaceResultDirections or
 * switch the title, message and button texts.
 */
package com.norterio.android.features.ndid.ui.face_recog.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import norterio.BaseFragment2
import norterio.NavArgsLazy
import norterio.NdidFaceResultArgsViewModel
import norterio.NdidFaceResultBinding
import norterio.NdidFaceResultDirections
import norterio.NdidFaceResultViewModel
import norterio.NdidViewModel
import norterio.PinFlowType
import norterio.Strings
import norterio.ViewModelFactoryHolder
import norterio.ViewModelProvider
import norterio.observe

class NdidFaceResultFragment : BaseFragment2<NdidFaceResultViewModel>() {

    private val args: NdidFaceResultArgsViewModel by NavArgsLazy(NdidFaceResultArgsViewModel::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    // MARK: Bindings and Delegates
    private lateinit var binding: NdidFaceResultBinding

    /**
     * Must be injected before ndidViewModel is first read, otherwise the lateinit access throws.
     */
    @Inject
    lateinit var ndidViewModelFactory: ViewModelFactoryHolder<NdidViewModel>

    /**
     * Lazy, so the activity-scoped model is only looked up on first use, after injection and while
     * attached.
     */
    private val ndidViewModel: NdidViewModel by lazy {
        ViewModelProvider(requireActivity(), ndidViewModelFactory)[NdidViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NdidFaceResultBinding.inflate(layoutInflater).apply {
            viewModel = this@NdidFaceResultFragment.baseViewModel
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so a recreated view pushes the same args again; missing
        // arguments throw here.
        baseViewModel.setArgs(args)
    }

    override fun observeEvents() {
        super.observeEvents()

        apply {
            observe(this, baseViewModel.shouldSendResult) {
                // FORGOT_PIN and RESET_PIN both lead to the resetPin action; every other flow
                // type, including the enroll flows, leads to cancel.
                when (ndidViewModel.getPinFlowType()) {
                    PinFlowType.FORGOT_PIN,
                    PinFlowType.RESET_PIN -> sendResetPinResult()
                    else -> sendCancelResult()
                }
            }
            // Enroll success reuses the resetPin action, not enroll().
            observe(this, baseViewModel.shouldSendEnrollSuccess) { sendResetPinResult() }
            observe(this, baseViewModel.shouldHandleResult) { handleResult() }

            observe(this, baseViewModel.shouldSetAltTexts) { setAltTexts() }
            observe(this, baseViewModel.shouldSetDefaultTexts) { setDefaultTexts() }
        }
    }

    override fun initViewModel() {
        val viewModel = ViewModelProvider(
            requireActivity(),
            viewModelFactory
        ).get(NdidFaceResultViewModel::class.java)
        setViewModel(viewModel)
    }

    private fun handleResult() {
        // RESET_PIN goes to the fail screen with RESET_PIN_FAIL, and FORGOT_PIN goes to the
        // service screen with NDID_SERVICE and the same code. Both enroll flows go to enroll, and
        // any other type finishes the activity, which does nothing if the fragment is detached.
        when (ndidViewModel.getPinFlowType()) {
            PinFlowType.RESET_PIN -> {
                val action = NdidFaceResultDirections.fail(errorCode = "RESET_PIN_FAIL")
                navigator.navigate(action)
            }
            PinFlowType.FORGOT_PIN -> {
                val action = NdidFaceResultDirections.service(
                    api = "NDID_SERVICE",
                    errorCode = "RESET_PIN_FAIL"
                )
                navigator.navigate(action)
            }
            PinFlowType.ENROLL_FROM_DEEPLINK,
            PinFlowType.ENROLL_FROM_MENU -> {
                sendEnrollResult()
            }
            else -> {
                activity?.finish()
            }
        }
    }

    private fun sendEnrollResult() {
        val action = NdidFaceResultDirections.enroll()
        navigator.navigate(action)
    }

    private fun sendResetPinResult() {
        val action = NdidFaceResultDirections.resetPin()
        navigator.navigate(action)
    }

    private fun sendCancelResult() {
        val action = NdidFaceResultDirections.cancel()
        navigator.navigate(action)
    }

    private fun setDefaultTexts() {
        binding.tvFaceResultTitle.setText(Strings.FACE_FAIL_TITLE)
        binding.tvFaceResultMessage.setText(Strings.FACE_FAIL_MESSAGE)
        binding.btnRetry.setText(Strings.RETRY)
    }

    /**
     * Texts for a failed PIN reset; here the retry button is relabelled to send the user back to
     * the main menu.
     */
    private fun setAltTexts() {
        binding.tvFaceResultTitle.setText(Strings.RESET_PIN_FAIL_TITLE)
        binding.tvFaceResultMessage.setText(Strings.RESET_PIN_FAIL_MESSAGE)
        binding.btnRetry.setText(Strings.BACK_TO_MAIN_MENU)
    }
}
