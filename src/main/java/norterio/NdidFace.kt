package norterio

import androidx.databinding.DataBindingComponent
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.google.gson.annotations.SerializedName
import com.norterio.android.features.ndid.ui.verification.face_recog.NdidVerificationFaceRecogFragment
import com.norterio.common.core.domain.ndid.model.NdidCancellation
import com.norterio.common.core.domain.ndid.model.NdidFaceRecogResult
import com.norterio.common.core.domain.shared.model.Language
import dagger.Binds
import dagger.MembersInjector
import dagger.Module
import dagger.Provides
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import javax.inject.Inject
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST

// ---- The face check of a partner's request and of the NDID cancellation, and their result pages ----

/** The result pages' arguments: the face check's result (as the enrolment's result page reads it). */
typealias NdidFaceRecogResultViewModel = NdidFaceResultArgsViewModel
typealias NdidCancellationFaceRecogResultArgsViewModel = NdidFaceResultArgsViewModel

private fun NdidFaceRecogResult.toArgs() =
    NdidFaceResultArgsViewModel(isSuccess, isIncorrectFaceRecognize5Times, frToken).toBundle()

/** The language the face check speaks: the activity's, else Thai. */
fun localeFor(activity: Activity?): Language = activity?.currentLanguage() ?: Language.TH

data class NdidfVerificationFaceRequest(
    @SerializedName("citizenId") val citizenId: String,
    @SerializedName("requestReferenceId") val requestReferenceId: String,
)

data class NdidfCancellationFaceRequest(@SerializedName("citizenId") val citizenId: String)

/** The face checks of the stand-in's NdidRoutes (the host has no camera: the server decides the match). */
interface NdidFaceApiService {
    /** Checks the face for a waiting request; a match approves it. */
    @POST("ndid/verification/face")
    suspend fun verificationFace(@Body request: NdidfVerificationFaceRequest): NdidFaceRecogResult

    /** Checks the face after the cancellation's PIN; a match ends the enrolment. */
    @POST("ndid/terminate/face")
    suspend fun cancellationFace(@Body request: NdidfCancellationFaceRequest): NdidFaceRecogResult
}

object NdidFaceRecogDirections {
    /** The verification's face result page, with the result. */
    fun fromResult(result: NdidFaceRecogResult): NavDirections =
        ndidcDirections(R.id.ndidf_action_to_verification_face_result, result.toArgs())
}

/** The verification's face result page's ways out: to the waiting requests. */
object NdidResultDirections {
    fun createDefault(type: String?): NavDirections = NdidVerificationPendingDirections.actionToDefault()
    fun create(type: String): NavDirections = NdidDirections.toNdidVerify(type)
}

object NdidCancellationFaceRecogFragmentDirections {
    fun actionNdidCancellationFaceRecogFragmentToNdidCancellationFaceRecogResultFragment(result: NdidFaceRecogResult): NavDirections =
        ndidcDirections(R.id.ndidf_action_to_cancellation_face_result, result.toArgs())

    fun actionNdidCancellationFaceRecogFragmentToNdidCancellationFragment(cancellation: NdidCancellation): NavDirections =
        toCancellation(cancellation)
}

object NdidCancellationFaceRecogResultFragmentDirections {
    fun actionNdidCancellationFaceRecogResultFragmentToNdidCancellationFragment(cancellation: NdidCancellation): NavDirections =
        toCancellation(cancellation)

    /** The enrolment ended: the landing page, which checks the enrolment again. */
    fun actionNdidCancellationFaceRecogResultFragmentToNdidCancel(type: String): NavDirections =
        ndidcDirections(R.id.ndidv_action_to_landing, android.os.Bundle().apply { putString("type", type) })
}

/** The cancel page again, told how the face step went. */
private fun toCancellation(cancellation: NdidCancellation): NavDirections =
    ndidcDirections(R.id.ndidv_action_to_cancellation, android.os.Bundle().apply {
        putString("service", NdidNavigationRoutes.CANCELLATION)
        putParcelable("cancellation", cancellation)
    })

// ---- View models ----

/** The face check of the request chosen (Start): a match approves it; a face that didn't match is counted, the fifth locks. */
class NdidVerificationFaceRecogViewModel @Inject constructor(
    private val service: NdidFaceApiService,
    private val flow: NdidFlow,
    private val state: NdidVerificationState,
) : ViewModel() {
    private val refresh = SingleLiveEvent<Unit>()
    private val activity = SingleLiveEvent<Unit>()
    private val frToken = SingleLiveEvent<NdidFaceRecogResult>()
    private val result = SingleLiveEvent<NdidFaceRecogResult>()
    val errorMessage = MutableLiveData<String?>()
    var language = Language.TH
        private set

    fun refreshEvent(): LiveData<Unit> = refresh
    fun activityEvent(): LiveData<Unit> = activity
    fun frTokenEvent(): LiveData<NdidFaceRecogResult> = frToken
    fun resultEvent(): LiveData<NdidFaceRecogResult> = result

    fun updateLanguage(language: Language) {
        this.language = language
    }

    fun onStartClick() { activity.value = Unit }

    fun startFaceRecog(activity: Activity?) {
        val selected = state.selected ?: return
        if (activity == null) return
        viewModelScope.launch {
            runCatching { service.verificationFace(NdidfVerificationFaceRequest(flow.model.citizenId, selected.requestReferenceId)) }
                .onSuccess {
                    errorMessage.value = null
                    if (it.isSuccess) {
                        state.selected = null
                        frToken.value = it
                    } else {
                        if (it.isIncorrectFaceRecognize5Times) refresh.value = Unit
                        result.value = it
                    }
                }
                .onFailure { errorMessage.value = ndidError(it) }
        }
    }
}

/** The verification's face result: verified (back to the requests), not matched (try again), or locked (back to the requests). */
class NdidVerificationFaceRecogResultViewModel @Inject constructor() : ViewModel() {
    private val close = SingleLiveEvent<Unit>()
    private val back = SingleLiveEvent<Unit>()
    private val retry = SingleLiveEvent<Unit>()
    private val pending = SingleLiveEvent<Unit>()
    private val failure = SingleLiveEvent<Unit>()
    private val success = SingleLiveEvent<Unit>()
    private var args = NdidFaceRecogResultViewModel()

    fun closeEvent(): LiveData<Unit> = close
    fun backEvent(): LiveData<Unit> = back
    fun retryEvent(): LiveData<Unit> = retry
    fun pendingEvent(): LiveData<Unit> = pending
    fun failureEvent(): LiveData<Unit> = failure
    fun successEvent(): LiveData<Unit> = success

    fun bindResultViewModel(args: NdidFaceRecogResultViewModel) {
        this.args = args
        when {
            args.success -> success.value = Unit
            args.locked -> failure.value = Unit
            else -> pending.value = Unit
        }
    }

    fun onActionClick() {
        if (args.success || args.locked) close.value = Unit else retry.value = Unit
    }
}

/** The cancellation's face check (after its PIN): a match ends the enrolment; the server's refusal shows as a failed check. */
class NdidCancellationFaceRecogViewModel @Inject constructor(
    private val service: NdidFaceApiService,
    private val flow: NdidFlow,
) : ViewModel() {
    val cancelEvent = SingleLiveEvent<Unit>()
    val openFaceRecogEvent = SingleLiveEvent<Unit>()
    val faceRecogResult = SingleLiveEvent<NdidFaceRecogResult>()
    val faceRecogError = SingleLiveEvent<NdidFaceRecogResult>()
    var locale = Language.TH
        private set

    fun setLocale(locale: Language) {
        this.locale = locale
    }

    fun onStartClick() { openFaceRecogEvent.value = Unit }
    fun onCancelClick() { cancelEvent.value = Unit }

    fun openFaceRecog(activity: Activity?) {
        if (activity == null) return
        viewModelScope.launch {
            runCatching { service.cancellationFace(NdidfCancellationFaceRequest(flow.model.citizenId)) }
                .onSuccess { faceRecogResult.value = it }
                .onFailure { faceRecogError.value = NdidFaceRecogResult(isSuccess = false, isIncorrectFaceRecognize5Times = true) }
        }
    }
}

/** The cancellation's face result: cancelled (on to the landing page), not matched (retry) or refused/locked (error); both back to the cancel page. */
class NdidCancellationFaceRecogResultViewModel @Inject constructor() : ViewModel() {
    val cancellationResult = SingleLiveEvent<NdidCancellation>()
    val ndidCancelEvent = SingleLiveEvent<Unit>()
    val successState = SingleLiveEvent<Unit>()
    val errorState = SingleLiveEvent<Unit>()
    val retryState = SingleLiveEvent<Unit>()
    private var args = NdidCancellationFaceRecogResultArgsViewModel()

    fun loadArgs(args: NdidCancellationFaceRecogResultArgsViewModel) {
        this.args = args
        when {
            args.success -> successState.value = Unit
            args.locked -> errorState.value = Unit
            else -> retryState.value = Unit
        }
    }

    fun onActionClick() {
        if (args.success) ndidCancelEvent.value = Unit else cancellationResult.value = NdidCancellation(isSuccess = false)
    }
}

// ---- Bindings (the face check's layouts) ----

/** layout/fragment_ndid_verification_face_recog for a partner's request. */
open class NdidVerificationFaceRecogBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root) {
    constructor(root: View) : this(null, root)

    val startButton: Button = root.findViewById(R.id.ndidc_face_start)
    val errorText: TextView = root.findViewById(R.id.ndidc_face_error)
    var viewModel: NdidVerificationFaceRecogViewModel? = null
        set(value) { field = value; changed() }

    override fun bindViews() {
        val vm = viewModel ?: return
        startButton.setOnClickListener { vm.onStartClick() }
        val error = live(vm.errorMessage)
        text(errorText, error)
        show(errorText, error != null)
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = NdidVerificationFaceRecogBinding(inflater.inflate(R.layout.fragment_ndid_verification_face_recog, null, false))
    }
}

/** layout/fragment_ndid_cancellation_face_recog: the face check with a way back to the cancel page. */
open class NdidCancellationFaceRecogBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root) {
    constructor(root: View) : this(null, root)

    val startButton: Button = root.findViewById(R.id.ndidf_cancellation_face_start)
    val cancelButton: Button = root.findViewById(R.id.ndidf_cancellation_face_cancel)
    var viewModel: NdidCancellationFaceRecogViewModel? = null
        set(value) { field = value; changed() }

    override fun bindViews() {
        val vm = viewModel ?: return
        startButton.setOnClickListener { vm.onStartClick() }
        cancelButton.setOnClickListener { vm.onCancelClick() }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = NdidCancellationFaceRecogBinding(inflater.inflate(R.layout.fragment_ndid_cancellation_face_recog, null, false))
    }
}

/** layout/fragment_ndid_verification_face_recog_result for a partner's request. */
open class NdidVerificationFaceRecogResultBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root) {
    constructor(root: View) : this(null, root)

    val titleText: TextView = root.findViewById(R.id.ndidc_face_result_title)
    val messageText: TextView = root.findViewById(R.id.ndidc_face_result_message)
    val actionButton: Button = root.findViewById(R.id.ndidc_face_result_retry)
    var viewModel: NdidVerificationFaceRecogResultViewModel? = null
        set(value) { field = value; changed() }

    override fun bindViews() {
        val vm = viewModel ?: return
        actionButton.setOnClickListener { vm.onActionClick() }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            NdidVerificationFaceRecogResultBinding(inflater.inflate(R.layout.fragment_ndid_verification_face_recog_result, null, false))
    }
}

/** layout/fragment_ndid_cancellation_face_recog_result for the cancellation. */
open class NdidCancellationFaceRecogResultBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root) {
    constructor(root: View) : this(null, root)

    val txtHeader: TextView = root.findViewById(R.id.ndidc_face_result_title)
    val txtDesc: TextView = root.findViewById(R.id.ndidc_face_result_message)
    val btnAction: Button = root.findViewById(R.id.ndidc_face_result_retry)
    var viewModel: NdidCancellationFaceRecogResultViewModel? = null
        set(value) { field = value; changed() }

    override fun bindViews() {
        val vm = viewModel ?: return
        btnAction.setOnClickListener { vm.onActionClick() }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            NdidCancellationFaceRecogResultBinding(inflater.inflate(R.layout.fragment_ndid_cancellation_face_recog_result, null, false))
    }
}

// ---- Dagger ----

@Module(includes = [NdidFaceViewModels::class])
object NdidFaceModule {
    @Provides
    fun ndidFaceApiService(retrofit: Retrofit): NdidFaceApiService = retrofit.create(NdidFaceApiService::class.java)

    @Provides
    @IntoMap
    @ClassKey(NdidVerificationFaceRecogFragment::class)
    fun verificationFace(members: MembersInjector<NdidVerificationFaceRecogFragment>): AndroidInjector.Factory<*> = injectorFactory(members)
}

@Module
interface NdidFaceViewModels {
    @Binds @IntoMap @ViewModelKey(NdidVerificationFaceRecogViewModel::class)
    fun verificationFace(viewModel: NdidVerificationFaceRecogViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(NdidVerificationFaceRecogResultViewModel::class)
    fun verificationFaceResult(viewModel: NdidVerificationFaceRecogResultViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(NdidCancellationFaceRecogViewModel::class)
    fun cancellationFace(viewModel: NdidCancellationFaceRecogViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(NdidCancellationFaceRecogResultViewModel::class)
    fun cancellationFaceResult(viewModel: NdidCancellationFaceRecogResultViewModel): ViewModel
}
