package norterio

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.norterio.common.core.domain.my_ids.model.ConfirmMyIdsOtpRequest
import com.norterio.common.core.domain.my_ids.model.RequestOtpRequest
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The OTP confirm step goes on to the PIN step [destination] names (the OTP verification's
 * destinations: the graph gives this step the same action ids).
 */
object MyIdsOtpConfirmDirections {
    fun actionToNext(destination: String): NavDirections =
        MyIdsOtpVerificationFragmentDirections.actionToDestination(destination)
}

/**
 * The OTP confirm step: it asks the server to send an OTP for the consent when it has none, counts
 * down the OTP's time from its start time, and confirms the OTP entered; a confirmed OTP goes on to
 * set the PIN (or to verify it, when the citizen has one), a refusal is shown ([errorEvent]), and
 * the one past the tries ends the flow ([pinErrorEvent], with the server's message).
 */
class MyIdsOtpConfirmViewModel @Inject constructor(
    private val service: MyIdsApiService,
    private val flow: MyIdsFlow,
) : BaseViewModel() {
    private val timer = SingleLiveEvent<Long?>()
    private val destination = SingleLiveEvent<String>()
    private val error = SingleLiveEvent<String?>()
    private val pinError = SingleLiveEvent<String>()
    val isTimerRunning = MutableLiveData(false)
    val timerText = MutableLiveData("")
    val referenceNumber = MutableLiveData("")
    val otp = MutableLiveData("")

    val timerEvent: LiveData<Long?> get() = timer
    val destinationEvent: LiveData<String> get() = destination
    val errorEvent: LiveData<String?> get() = error
    val pinErrorEvent: LiveData<String> get() = pinError

    private var transactionId = ""
    private var otpStartTime = 0L
    private var startTime = 0L
    private var countDownTimer: CountDownTimer? = null
    private var sequence = 0
    private var resent = false

    /** A countdown was started on this step (its view is built again). */
    fun hasStartTime() = startTime != 0L

    fun setStartTime(time: Long) {
        startTime = time
    }

    fun setCountDownTimer(timer: CountDownTimer) {
        countDownTimer = timer
    }

    fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun timeLeft() = (otpStartTime + OtpSettings.countdownDuration - ServerClock.nowMillis()).coerceAtLeast(0L)

    /** The screen counts down the server clock's now minus this: the OTP's time left. */
    private fun countdownBase() = ServerClock.nowMillis() - timeLeft()

    /** Counts down the time left of the OTP sent. */
    fun startTimer() {
        timer.value = countdownBase()
    }

    /** With no OTP sent yet, asks for one (its answer starts the countdown); else the countdown goes on while time is left. */
    fun resumeTimer() {
        if (transactionId.isEmpty()) requestOtp() else if (timeLeft() > 0) startTimer()
    }

    private fun requestOtp() {
        viewModelScope.launch {
            runCatching { service.requestOtp(RequestOtpRequest(flow.consentToken)) }
                .onSuccess {
                    transactionId = it.transactionId
                    referenceNumber.value = it.referenceNumber
                    otpStartTime = ServerClock.nowMillis()
                    sequence = 0
                    startTimer()
                }
                .onFailure { error.value = ekycError(it)?.description ?: it.message }
        }
    }

    /** A new OTP replaces the one sent. */
    fun onResend() {
        cancelTimer()
        resent = true
        requestOtp()
    }

    /** Confirms the OTP entered; the server answers the OTP token, or why it refuses it. */
    fun onConfirm() {
        if (transactionId.isEmpty()) return
        sequence++
        val request = ConfirmMyIdsOtpRequest(transactionId, otp.value.orEmpty(), if (resent) "Y" else "N", sequence.toString())
        confirmMyIdsOtp(service, flow, request, ::cancelTimer, destination, pinError, error)
    }
}
