/*
 * Shows the OTP confirmation screen and runs a countdown whose state lives in the view model. When
 * the view is created, the fragment either starts or resumes the timer. The view model's
 * timerEvent then calls startCountdown, which builds a CountDownTimer that writes whole seconds
 * into timerText and clears isTimerRunning when it ends. Destination, error and PIN-error events
 * become, in turn, navigation, an error dialog, or the PIN error screen followed by finishing the
 * host activity with an OTP error result.
 */
package com.norterio.android.features.my_ids.ui.otp.confirm

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norterio.android.features.my_ids.ui.myids.MyIdsActivity
import com.norterio.common.core.domain.my_ids.model.MyIdsResult
import com.norterio.common.core.domain.my_ids.model.MyIdsResultStatus
import com.zalvemex.android.library_base.ui.dialog.commonerror.CommonErrorDialogFragment
import norterio.BaseFragment
import norterio.MyIdsOtpConfirmBinding
import norterio.MyIdsOtpConfirmDirections
import norterio.MyIdsOtpConfirmViewModel
import norterio.PinErrorArgs
import norterio.R
import norterio.ServerClock
import norterio.ViewModelProvider
import norterio.observe

class MyIdsOtpConfirmFragment : BaseFragment<MyIdsOtpConfirmViewModel>() {

    lateinit var binding: MyIdsOtpConfirmBinding

    override fun setupViews() {
        super.setupViews()
        observeViewModels()
    }

    private fun observeViewModels() {
        with(viewModel) {
            // A null start time is passed on as 0.
            observe(timerEvent) { startTime -> startCountdown(startTime ?: 0L) }
            observe(destinationEvent) { navigateToDestination(it) }
            // A null message falls back to the generic error string.
            observe(errorEvent) { error ->
                CommonErrorDialogFragment.factory.create(
                    2,
                    error ?: getString(R.string.error_message_generic)
                ).show(childFragmentManager, CommonErrorDialogFragment::class.java.simpleName)
            }
            observe(pinErrorEvent) { errorType ->
                navController.navigate(R.id.ERROR_PIN, PinErrorArgs(errorType).toBundle())
                // The PIN error screen is navigated to first, then the activity is asked to
                // finish.
                finishWithOtpError()
            }
        }
    }

    /**
     * The safe cast makes this a no-op when the host is not MyIdsActivity.
     */
    private fun finishWithOtpError() {
        (activity as? MyIdsActivity)?.finishAfterDelay(
            MyIdsResult(
                result = MyIdsResultStatus.ERROR_OTP,
                addAsNewUser = "N"
            )
        )
    }


    private fun navigateToDestination(destination: String) {
        val action = MyIdsOtpConfirmDirections.actionToNext(destination)
        navController.navigate(action)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return MyIdsOtpConfirmBinding.inflate(inflater)
            .apply {
                binding = this
                viewModel = this@MyIdsOtpConfirmFragment.viewModel
                lifecycleOwner = viewLifecycleOwner
            }
            .root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The running CountDownTimer is handed to the view model in startCountdown, so it is
        // cancelled through the view model on each view teardown.
        viewModel.cancelTimer()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The timer is started only on a fresh creation that already has a start time; restored
        // state, or no start time, takes the resume path instead.
        if (savedInstanceState == null && viewModel.hasStartTime()) {
            viewModel.startTimer()
        } else {
            viewModel.resumeTimer()
        }
    }

    /**
     * Scoped to this fragment, so its timer state lasts only as long as this fragment does.
     */
    override fun initViewModel() {
        bindViewModel(
            ViewModelProvider(
                this,
                viewModelFactory
            ).get(MyIdsOtpConfirmViewModel::class.java)
        )
    }

    private fun startCountdown(startTime: Long) {
        // Records the local wall-clock moment this countdown began, separate from the server-clock
        // startTime used for its length.
        viewModel.setStartTime(System.currentTimeMillis())
        viewModel.isTimerRunning.value = true
        // For example, a server time of 50000 and a startTime of 20000 give a 30000 ms timer.
        val millisFromNow: Long = ServerClock.nowMillis() - startTime
        val timer: CountDownTimer =
            object : CountDownTimer(millisFromNow, COUNTDOWN_INTERVAL_SECONDS) {
                override fun onFinish() {
                    viewModel.isTimerRunning.value = false
                }

                override fun onTick(millisUntilFinished: Long) {
                    (millisUntilFinished / 1000).toString().apply {
                        viewModel.timerText.value = this
                    }
                }
            }.start()
        viewModel.setCountDownTimer(timer)
    }

    companion object {
        private const val COUNTDOWN_INTERVAL_SECONDS = 1000L
    }

}
