package norterio

import android.app.Activity
import android.os.Bundle
import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import com.norterio.common.core.domain.my_ids.model.MyIdsGetAuthRequest
import com.norterio.common.core.domain.my_ids.model.MyIdsGetAuthResponse
import com.norterio.common.core.domain.my_ids.model.MyIdsResult
import com.norterio.common.core.domain.my_ids.model.MyIdsResultStatus
import com.norterio.common.core.domain.shared.model.Language
import javax.inject.Inject
import kotlinx.coroutines.launch

/** The face step's argument: the PIN the step before set or checked (empty when none). */
data class PrepareArgs(val data: String? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(b: Bundle) = PrepareArgs(b.getString("pin"))
    }
}

/** The result step's arguments: the verification result ("Y" or not), the partner's code, and whether the face was checked. */
data class ResultArgs(val result: String = "", val code: String = "", val isFaceRecognition: Boolean = true) : NavArgs {
    fun toBundle() = Bundle().apply {
        putString("result", result)
        putString("code", code)
        putBoolean("isFaceRecognition", isFaceRecognition)
    }

    companion object {
        @JvmStatic
        fun fromBundle(b: Bundle) = ResultArgs(b.getString("result") ?: "", b.getString("code") ?: "", b.getBoolean("isFaceRecognition", true))
    }
}

/** Turns the server's verification answer into the way to the result step. */
object AuthResultMapper {
    fun actionToResult(result: String, code: String, isFaceRecognition: Boolean): NavDirections = object : NavDirections {
        override val actionId = R.id.my_ids_action_face_result
        override val arguments = ResultArgs(result, code, isFaceRecognition).toBundle()
    }

    /** The result step of a verification that failed. */
    fun actionToDefaultResult(): NavDirections = actionToResult("N", "", true)
}

/**
 * The face step. The face check itself is a device SDK: here it is a plain stand-in that takes
 * the face as checked; the server then answers the verification's result and the partner's code
 * for the consent given ([authResponse]), or refuses ([errorEvent]).
 */
class MyIdsFaceRecognitionPrepareViewModel @Inject constructor(
    private val service: MyIdsApiService,
    private val flow: MyIdsFlow,
) : BaseViewModel() {
    private val start = SingleLiveEvent<Unit>()
    private val auth = SingleLiveEvent<MyIdsGetAuthResponse>()
    private val error = SingleLiveEvent<String>()
    private var language = Language.TH
    private var pin: String? = null

    val startFaceRecognitionEvent: LiveData<Unit> get() = start
    val authResponse: LiveData<MyIdsGetAuthResponse> get() = auth
    val errorEvent: LiveData<String> get() = error

    /** The language the face check speaks, and the PIN of the step before. */
    fun initialize(language: Language, data: String?) {
        this.language = language
        this.pin = data
    }

    fun onStart() {
        start.value = Unit
    }

    /** Runs the face check (stand-in: passed) on [activity], then asks the server for the result. */
    fun startFaceRecognition(activity: Activity?) {
        if (activity == null) return
        viewModelScope.launch {
            runCatching { service.getAuth(MyIdsGetAuthRequest(flow.consentToken)) }
                .onSuccess { auth.value = it }
                .onFailure { error.value = ekycError(it)?.description ?: it.message.orEmpty() }
        }
    }
}

/**
 * The result step: its title tells whether the citizen was verified; after its countdown (or its
 * button) the partner is answered with [result].
 */
class MyIdsFaceRecognitionResultFragmentViewModel @Inject constructor() : BaseViewModel() {
    private val finish = SingleLiveEvent<Unit>()
    private val title = MutableLiveData<Int>()
    private var timer: CountDownTimer? = null
    val countdownText = MutableLiveData("")
    var result = MyIdsResult()
        private set

    val finishEvent: LiveData<Unit> get() = finish
    val titleRes: LiveData<Int> get() = title

    fun initialize(args: ResultArgs) {
        val verified = args.result == "Y"
        result = if (verified) MyIdsResult(code = args.code, verificationResult = "Y")
        else MyIdsResult(verificationResult = "N", status = MyIdsResultStatus.ERROR)
        title.value = if (verified) R.string.my_ids_face_result_verified else R.string.my_ids_face_result_failed
    }

    fun setCountDownTimer(timer: CountDownTimer) {
        this.timer?.cancel()
        this.timer = timer
    }

    /** The citizen goes on at once: the countdown stops. */
    fun onDone() {
        timer?.cancel()
        finish.value = Unit
    }

    override fun onCleared() {
        timer?.cancel()
    }
}
