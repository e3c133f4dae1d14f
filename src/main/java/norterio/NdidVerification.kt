package norterio

import androidx.databinding.DataBindingComponent
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.annotations.SerializedName
import com.norterio.android.features.ndid.ui.cancel_dialog.NdidCancelDialogFragment
import com.norterio.android.features.ndid.ui.cancel_dialog.NdidVerificationCancelDialogFragment
import com.norterio.android.features.ndid.ui.verification.pin.NdidVerificationVerifyPinFragment
import com.norterio.android.features.ndid.ui.verification.summary.NdidVerificationSummaryFragment
import com.norterio.common.core.domain.ndid.model.EnrollmentInfo
import com.norterio.common.core.domain.ndid.model.NdidVerificationPending
import com.norterio.common.core.domain.ndid.model.NdidVerificationPendingResponse
import com.norterio.common.core.domain.ndid.model.NdidVerificationResult
import dagger.Binds
import dagger.MembersInjector
import dagger.Module
import dagger.Provides
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

// ---- NDID verification requests: a partner asks the citizen to confirm who they are ----

/** A request of the citizen answered (approved or cancelled). */
data class NdidVerificationActionRequest(
    @SerializedName("citizenId") val citizenId: String,
    @SerializedName("requestReferenceId") val requestReferenceId: String,
)

/** The NDID server's verification calls (the stand-in's NdidRoutes). */
interface NdidVerificationApiService {
    /** The citizen's requests still waiting for an answer. */
    @GET("ndid/verification/pending")
    suspend fun pending(@Query("citizenId") citizenId: String): NdidVerificationPendingResponse

    /** Approves a waiting request (after the PIN); one no longer waiting is refused (NDID-409). */
    @POST("ndid/verification/approve")
    suspend fun approve(@Body request: NdidVerificationActionRequest): NdidAboutResponse

    /** Cancels (denies) a waiting request; it leaves the list. */
    @POST("ndid/verification/cancel")
    suspend fun cancel(@Body request: NdidVerificationActionRequest): NdidAboutResponse
}

/** The request chosen on the list, shared by the verification steps. */
@Singleton
class NdidVerificationState @Inject constructor() {
    var selected: NdidVerificationPending? = null
}

/** How the verify-PIN page was opened: to approve with the PIN, or to recover it. */
enum class VerifyPinMode { VERIFY, FORGOT_PIN }

/** The pending list's arguments (the graph's service and pinResult). */
data class NdidVerificationPendingSharedViewModel(val service: String = "", val pinResult: String = "") : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(b: Bundle) = NdidVerificationPendingSharedViewModel(b.getString("service").orEmpty(), b.getString("pinResult").orEmpty())
    }
}

/** The verification verify-PIN page's arguments: why it was opened; leaving it may end the flow. */
data class SharedViewModel(val type: String = "", val exit: Boolean = false) : NavArgs {
    fun shouldExit() = exit

    companion object {
        @JvmStatic
        fun fromBundle(b: Bundle) = SharedViewModel(b.getString("type").orEmpty(), b.getBoolean("exit"))
    }
}

/** The summary's argument: how the citizen was checked (the PIN). */
data class NdidVerificationSummaryArgs(val result: String = "") : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(b: Bundle) = NdidVerificationSummaryArgs(b.getString("result").orEmpty())
    }
}

data class NdidVerificationResultArgs(val result: NdidVerificationResult = NdidVerificationResult()) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(b: Bundle) = NdidVerificationResultArgs(
            androidx.core.os.BundleCompat.getParcelable(b, "result", NdidVerificationResult::class.java) ?: NdidVerificationResult()
        )
    }
}

/** A cancel dialog's texts (its navigation arguments). */
data class NdidCancelViewModel(val title: String = "", val message: String? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(b: Bundle) = NdidCancelViewModel(b.getString("title").orEmpty(), b.getString("message"))
    }
}

/** The cancel dialogs' arguments as their openers build them. */
data class NdidCancelDialogBuilder(val title: String, val message: String?) {
    fun toBundle() = Bundle().apply { putString("title", title); putString("message", message) }
}

typealias NdidCancelDialogArguments = NdidCancelDialogBuilder

data class CancelDialogArgsBuilder(val title: String, val message: String?) {
    fun build() = CancelDialogArgs(title = title, message = message).toBundle()
}

private fun ndidvDirections(id: Int, args: Bundle = Bundle()): NavDirections = object : NavDirections {
    override val actionId = id
    override val arguments = args
}

/** Back to a fresh pending list (what the verification steps call "verify"). */
private fun toPendingList(type: String): NavDirections =
    ndidvDirections(R.id.ndidv_action_to_pending_list, NdidVerificationPendingSharedViewModel(type).let {
        Bundle().apply { putString("service", it.service) }
    })

object NdidVerificationListDirections {
    fun actionToDetail(): NavDirections = ndidvDirections(R.id.ndidv_action_list_to_detail)
}

object NdidVerificationPendingDirections {
    fun actionToDefault(): NavDirections = toPendingList(NdidNavigationRoutes.VERIFICATION)
    fun actionToVerify(type: String): NavDirections =
        ndidvDirections(R.id.ndidv_action_to_verify_pin, Bundle().apply { putString("type", type) })
    fun actionToFaceRecognize(type: String): NavDirections =
        ndidvDirections(R.id.ndidv_action_to_verification_face, Bundle().apply { putString("type", type) })
}

object NdidVerificationSummaryFragmentDirections {
    fun actionToResult(result: NdidVerificationResult): NavDirections =
        ndidvDirections(R.id.ndidv_action_to_verification_result, Bundle().apply { putParcelable("result", result) })
    fun actionToVerify(type: String): NavDirections = toPendingList(type)
}

object NdidVerificationResultFragmentDirections {
    fun actionToVerify(type: String): NavDirections = toPendingList(type)
}

/** The verification verify-PIN page's ways on, and the confirm step's way to the face check. */
object NdidDirections {
    fun actionToConfirmResult(requestReferenceId: String, cardPhoto: String): NavDirections =
        ndidcDirections(R.id.ndid_action_to_face, Bundle().apply {
            putString("requestReferenceId", requestReferenceId)
            putString("cardPhoto", cardPhoto)
        })
    fun toForgotPin(): NavDirections = ndidvDirections(R.id.ndid_action_to_verify_id_card)
    fun toNdidVerify(type: String): NavDirections = toPendingList(type)
    fun toNext(): NavDirections = ndidvDirections(R.id.ndidv_action_to_summary, Bundle().apply { putString("result", "PIN") })
    fun toStart(): NavDirections = ndidvDirections(R.id.ndidv_action_to_landing)
    /** The cancellation's PIN checked: its face check, which ends the enrolment. */
    fun toDefaultFlow(): NavDirections = ndidvDirections(R.id.ndidf_action_to_cancellation_face)
    /** The verification terms page's ways on: the PIN, or the face check. */
    fun destination(type: String): NavDirections = NdidVerificationPendingDirections.actionToVerify(type)
    fun verificationDestination(type: String): NavDirections = NdidVerificationPendingDirections.actionToFaceRecognize(type)
    fun toNdidCancel(type: String): NavDirections =
        ndidvDirections(R.id.ndidv_action_to_cancellation, Bundle().apply { putString("service", type) })
}

private val ndidvTimeFormat get() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)

// ---- View models ----

/**
 * The citizen's waiting requests from the server. Choosing one shows its reference code and
 * counts down to its expiry; Next (on while it has not expired) opens its detail.
 */
class NdidVerificationPendingListViewModel @Inject constructor(
    private val service: NdidVerificationApiService,
    private val flow: NdidFlow,
    private val state: NdidVerificationState,
) : ViewModel() {
    val scrollToTopEvent = SingleLiveEvent<Unit>()
    val navigateToDetailEvent = SingleLiveEvent<Unit>()
    val countdownEvent = SingleLiveEvent<Long>()
    val pendingListData = MutableLiveData<List<NdidVerificationPending>>()
    val countdownActive = MutableLiveData(false)
    val errorMessage = MutableLiveData<String?>()
    val loading = MutableLiveData(false)
    var pendingList: List<NdidVerificationPending> = emptyList()
        private set
    var selectedPending: NdidVerificationPending? = null
        private set
    private var args = NdidVerificationPendingSharedViewModel()
    private var timer: CountDownTimer? = null

    fun NdidVerificationPending.setActive(value: Boolean) {
        active = value
    }

    fun setup(args: NdidVerificationPendingSharedViewModel) {
        this.args = args
    }

    fun loadPendingList() {
        loading.value = true
        viewModelScope.launch {
            runCatching { service.pending(flow.model.citizenId) }
                .onSuccess {
                    errorMessage.value = null
                    pendingList = it.requestItems
                    selectedPending = null
                    pendingListData.value = pendingList
                }
                .onFailure { errorMessage.value = ndidError(it) }
            loading.value = false
        }
    }

    fun selectPending(value: NdidVerificationPending) {
        selectedPending = value
        state.selected = value
        flow.enrollmentInfo = value.services.firstOrNull { it.serviceOutputValue != null }?.serviceOutputValue
    }

    /** Only the chosen request is marked; its time left starts counting down. */
    fun updatePendingSelection(value: NdidVerificationPending) {
        pendingList.forEach { if (it.requestReferenceId != value.requestReferenceId) it.active = false }
        pendingListData.value = pendingList
        timer?.cancel()
        val expiry = runCatching { ndidvTimeFormat.parse(value.expiredTime)?.time }.getOrNull() ?: 0L
        val left = expiry - System.currentTimeMillis()
        countdownActive.value = left > 0
        if (left > 0) countdownEvent.value = left
    }

    fun setCountDownTimer(timer: CountDownTimer) {
        this.timer = timer
    }

    fun onNextClick() {
        if (selectedPending != null && countdownActive.value == true) navigateToDetailEvent.value = Unit
    }

    fun onScrollClick() {
        scrollToTopEvent.value = Unit
    }

    override fun onCleared() {
        timer?.cancel()
    }
}

/** One waiting request: verify it with the PIN (or the face), or cancel it. */
class NdidVerificationPendingConfirmViewModel @Inject constructor(
    private val service: NdidVerificationApiService,
    private val flow: NdidFlow,
    private val state: NdidVerificationState,
) : ViewModel() {
    val scrollToTopEvent = SingleLiveEvent<Unit>()
    val showCancelDialogEvent = SingleLiveEvent<NdidVerificationPending>()
    val navigateToDefaultEvent = SingleLiveEvent<Unit>()
    val navigateToFaceRecognizeEvent = SingleLiveEvent<Unit>()
    val navigateToVerifyEvent = SingleLiveEvent<Unit>()
    val pending = MutableLiveData<NdidVerificationPending?>()

    fun loadPendingVerification() {
        pending.value = state.selected
    }

    /** Asks the server again: a request no longer waiting sends the citizen back to the list. */
    fun refresh() {
        val selected = state.selected ?: return
        viewModelScope.launch {
            runCatching { service.pending(flow.model.citizenId) }
                .onSuccess { answer ->
                    val still = answer.requestItems.firstOrNull { it.requestReferenceId == selected.requestReferenceId }
                    if (still == null) {
                        state.selected = null
                        navigateToDefaultEvent.value = Unit
                    } else {
                        pending.value = still
                    }
                }
        }
    }

    fun onVerifyClick() { navigateToVerifyEvent.value = Unit }
    fun onFaceClick() { navigateToFaceRecognizeEvent.value = Unit }
    fun onCancelClick() { state.selected?.let { showCancelDialogEvent.value = it } }
    fun onScrollClick() { scrollToTopEvent.value = Unit }
}

/**
 * The cancel-request dialog's answers, shared by the dialog and the page that opened it: Yes
 * cancels the chosen request on the server, No closes the dialog.
 */
class NdidVerificationCancelViewModel @Inject constructor(
    private val service: NdidVerificationApiService,
    private val flow: NdidFlow,
    private val state: NdidVerificationState,
) : ViewModel(), NdidCancelQuestion {
    val backEvent = SingleLiveEvent<Unit>()
    val closeEvent = SingleLiveEvent<Unit>()
    val cancelSuccessEvent = SingleLiveEvent<Unit>()
    val cancelCloseEvent = SingleLiveEvent<Unit>()
    val scrollStateEvent: LiveData<Unit> get() = cancelSuccessEvent
    val scrollCompleteEvent: LiveData<Unit> get() = cancelCloseEvent
    val errorMessage = MutableLiveData<String?>()

    override fun onConfirm() {
        val selected = state.selected ?: return
        viewModelScope.launch {
            runCatching { service.cancel(NdidVerificationActionRequest(flow.model.citizenId, selected.requestReferenceId)) }
                .onSuccess { errorMessage.value = null; cancelSuccessEvent.value = Unit }
                .onFailure { errorMessage.value = ndidError(it) }
        }
    }

    override fun onDismiss() { cancelCloseEvent.value = Unit }
    override fun onClose() { closeEvent.value = Unit }
}

typealias NdidVerificationCancelSharedEventViewModel = NdidVerificationCancelViewModel

/** The answers of the flow's cancel dialog (NdidCancelDialogFragment), passed on to [CancelViewModel]. */
object NdidCancelAnswers {
    val confirmed = SingleLiveEvent<Unit>()
    val dismissed = SingleLiveEvent<Unit>()
}

/** The flow's cancel dialog: Yes and No go to the page that opened it; the close button just closes. */
class NdidCancelSharedEventViewModel @Inject constructor() : ViewModel(), NdidCancelQuestion {
    val backEvent = SingleLiveEvent<Unit>()
    val closeEvent = SingleLiveEvent<Unit>()

    override fun onConfirm() { NdidCancelAnswers.confirmed.value = Unit }
    override fun onDismiss() { NdidCancelAnswers.dismissed.value = Unit }
    override fun onClose() { closeEvent.value = Unit }
}

/**
 * The verify-PIN page of a request: six digits checked by the server (a wrong one told with the
 * tries left; a locked PIN told in the message dialog); a right one goes on to the summary.
 */
class NdidVerificationVerifyPinViewModel @Inject constructor(
    myIds: MyIdsApiService,
    myIdsFlow: MyIdsFlow,
    private val pinService: NdidPinApiService,
    private val flow: NdidFlow,
) : MyIdsVerifyPinViewModel(myIds, myIdsFlow) {
    private val clearPin = SingleLiveEvent<Unit>()
    private val resetPin = SingleLiveEvent<Unit>()
    private val finish = SingleLiveEvent<Unit>()
    private val forgot = SingleLiveEvent<Unit>()
    private val cancel = SingleLiveEvent<Unit>()
    private val message = SingleLiveEvent<String>()
    private val ndidVerify = SingleLiveEvent<Unit>()
    private val start = SingleLiveEvent<Unit>()
    private val next = SingleLiveEvent<Unit>()
    private val pinTexts = SingleLiveEvent<Unit>()
    private val recoveryTexts = SingleLiveEvent<Unit>()

    fun clearPinEvent(): LiveData<Unit> = clearPin
    fun resetPinEvent(): LiveData<Unit> = resetPin
    fun finishEvent(): LiveData<Unit> = finish
    fun forgotPinEvent(): LiveData<Unit> = forgot
    fun cancelEvent(): LiveData<Unit> = cancel
    fun messageEvent(): LiveData<String> = message
    fun ndidVerifyEvent(): LiveData<Unit> = ndidVerify
    fun startEvent(): LiveData<Unit> = start
    fun nextEvent(): LiveData<Unit> = next
    fun setPinTextsEvent(): LiveData<Unit> = pinTexts
    fun setRecoveryTextsEvent(): LiveData<Unit> = recoveryTexts

    fun setSharedViewModel(args: SharedViewModel) {
        if (args.type == "FORGOT_PIN") recoveryTexts.value = Unit else pinTexts.value = Unit
    }

    fun clearPin() {
        pin.value = ""
    }

    fun resetPin() {
        resetState()
    }

    override fun onConfirm() = submitNdidPin(
        call = { pinService.verifyPin(NdidVerifyPinRequest(flow.model.citizenId, it)) },
        onRight = { next.value = Unit },
        onLocked = { message.value = it },
        clear = { clearPin.value = Unit },
    )

    override fun onForgotPin() {
        forgot.value = Unit
    }

    fun onCancelClick() {
        cancel.value = Unit
    }
}

/**
 * What the citizen shares with the partner: the identity data of the request (all of it, or only
 * the names, card and mobile number for a request of assurance level 1). Confirm approves the
 * request on the server; cancel asks first.
 */
class NdidVerificationSummaryViewModel @Inject constructor(
    private val service: NdidVerificationApiService,
    private val flow: NdidFlow,
    private val state: NdidVerificationState,
) : ViewModel() {
    private val scrollToTop = SingleLiveEvent<Unit>()
    private val ndidAction = SingleLiveEvent<Unit>()
    private val cancelClick = SingleLiveEvent<Unit>()
    private val result = SingleLiveEvent<NdidVerificationResult>()
    private val info = MutableLiveData<EnrollmentInfo?>()
    private val limitedInfo = MutableLiveData<EnrollmentInfo?>()
    val errorMessage = MutableLiveData<String?>()
    val requester = MutableLiveData("")
    var checkedBy = ""
        private set

    fun scrollToTopEvents(): LiveData<Unit> = scrollToTop
    fun ndidActions(): LiveData<Unit> = ndidAction
    fun cancelEvents(): LiveData<Unit> = cancelClick
    fun resultEvents(): LiveData<NdidVerificationResult> = result
    fun enrollmentInfoEvents(): LiveData<EnrollmentInfo?> = info
    fun limitedEnrollmentInfoEvents(): LiveData<EnrollmentInfo?> = limitedInfo

    fun setResult(value: String) {
        checkedBy = value
    }

    fun setEnrollmentInfo(value: EnrollmentInfo?) {
        requester.value = state.selected?.requester.orEmpty()
        if (state.selected?.AAL == "1") limitedInfo.value = value else info.value = value
    }

    fun nationalityName(code: String?): String? = when (code) {
        null -> null
        "TH", "THA" -> "Thai"
        else -> code
    }

    fun onConfirmClick() { ndidAction.value = Unit }
    fun onCancelClick() { cancelClick.value = Unit }
    fun onScrollClick() { scrollToTop.value = Unit }

    /** Approves the request; the result page tells how it went. */
    fun onNdidAction() {
        val selected = state.selected ?: return
        viewModelScope.launch {
            runCatching { service.approve(NdidVerificationActionRequest(flow.model.citizenId, selected.requestReferenceId)) }
                .onSuccess {
                    errorMessage.value = null
                    state.selected = null
                    result.value = NdidVerificationResult(true, selected.requester, selected.customerReferenceId)
                }
                .onFailure {
                    errorMessage.value = ndidError(it)
                    result.value = NdidVerificationResult(false, selected.requester, selected.customerReferenceId)
                }
        }
    }
}

/** The result page: approved or not, for whom; its button goes back to the waiting requests. */
class NdidVerificationResultViewModel @Inject constructor() : ViewModel() {
    private val verify = SingleLiveEvent<Unit>()
    val result = MutableLiveData(NdidVerificationResult())

    fun verifyRequested(): LiveData<Unit> = verify

    fun setResult(value: NdidVerificationResult) {
        result.value = value
    }

    fun onVerifyClick() { verify.value = Unit }
}

/** The partner's request named by the flow (its reference code): waiting or answered; close ends the flow. */
class NdidVerificationPendingViewModel @Inject constructor(
    private val service: NdidVerificationApiService,
    private val flow: NdidFlow,
) : ViewModel() {
    val finishEvent = SingleLiveEvent<Unit>()
    val status = MutableLiveData("")

    fun refresh() {
        viewModelScope.launch {
            runCatching { service.pending(flow.model.citizenId) }
                .onSuccess { answer ->
                    val request = answer.requestItems.firstOrNull { it.customerReferenceId == flow.model.refCode }
                    status.value = if (request != null) "${request.requester}: ${request.customerReferenceId}" else ""
                }
                .onFailure { status.value = ndidError(it) }
        }
    }

    fun onCloseClick() { finishEvent.value = Unit }
}

// ---- Views ----

/** A NestedScrollView the pages scroll back to the top with N(x, y). */
class NdidScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : NestedScrollView(context, attrs) {
    fun N(x: Int, y: Int) = scrollTo(x, y)
}

/** The waiting requests, the chosen one marked. */
class NdidVerificationPendingListAdapter : RecyclerView.Adapter<NdidVerificationPendingListAdapter.Holder>() {
    private var items: List<NdidVerificationPending> = emptyList()
    private var listener: ((NdidVerificationPending, Int) -> Unit)? = null

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val requester: TextView = view.findViewById(R.id.ndidv_item_requester)
        val reference: TextView = view.findViewById(R.id.ndidv_item_reference)
        val time: TextView = view.findViewById(R.id.ndidv_item_time)
        val radio: RadioButton = view.findViewById(R.id.ndidv_item_radio)
    }

    fun updateItems(list: List<NdidVerificationPending>) {
        items = list
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (NdidVerificationPending, Int) -> Unit) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_ndid_verification_pending, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.requester.text = item.requester
        holder.reference.text = item.customerReferenceId
        holder.time.text = item.getExpiredTimeDisplay()
        holder.radio.isChecked = item.active
        val click = View.OnClickListener { listener?.invoke(item, holder.bindingAdapterPosition) }
        holder.itemView.setOnClickListener(click)
        holder.radio.setOnClickListener(click)
    }
}

// ---- Bindings ----

/** layout/fragment_ndid_verification_pending_list. */
class FragmentNdidVerificationPendingListBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root) {
    constructor(root: View) : this(null, root)

    val appBarLayout: AppBarLayout = root.findViewById(R.id.ndidv_list_app_bar)
    val textViewToolbarTitle: TextView = root.findViewById(R.id.ndidv_list_toolbar_title)
    val layoutHeader: View = root.findViewById(R.id.ndidv_list_header)
    val imageButtonScroll: ImageButton = root.findViewById(R.id.ndidv_list_scroll_top)
    val recyclerView: RecyclerView = root.findViewById(R.id.ndidv_list_recycler)
    val layoutEmpty: View = root.findViewById(R.id.ndidv_list_empty)
    val layoutReferenceCode: View = root.findViewById(R.id.ndidv_list_reference_layout)
    val textViewReferenceCode: TextView = root.findViewById(R.id.ndidv_list_reference)
    val errorText: TextView = root.findViewById(R.id.ndidv_list_error)
    val nextButton: Button = root.findViewById(R.id.ndidv_list_next)
    var viewModel: NdidVerificationPendingListViewModel? = null
        set(value) { field = value; changed() }

    override fun bindViews() {
        val vm = viewModel ?: return
        val error = live(vm.errorMessage)
        text(errorText, error)
        show(errorText, error != null)
        nextButton.isEnabled = live(vm.countdownActive) == true
        nextButton.setOnClickListener { vm.onNextClick() }
        imageButtonScroll.setOnClickListener { vm.onScrollClick() }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = FragmentNdidVerificationPendingListBinding(
            inflater.inflate(R.layout.fragment_ndid_verification_pending_list, null, false)
        )
    }
}

/** layout/fragment_ndid_verification_pending_confirm: the request and its buttons. */
class FragmentNdidVerificationPendingConfirmBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root) {
    constructor(root: View) : this(null, root)

    val appBarLayout: AppBarLayout = root.findViewById(R.id.ndidv_detail_app_bar)
    val textViewToolbarTitle: TextView = root.findViewById(R.id.ndidv_detail_toolbar_title)
    val layoutHeader: View = root.findViewById(R.id.ndidv_detail_header)
    val imageButtonScroll: ImageButton = root.findViewById(R.id.ndidv_detail_scroll_top)
    val scrollView: NdidScrollView = root.findViewById(R.id.ndidv_detail_scroll)
    val requesterText: TextView = root.findViewById(R.id.ndidv_detail_requester)
    val referenceText: TextView = root.findViewById(R.id.ndidv_detail_reference)
    val informationText: TextView = root.findViewById(R.id.ndidv_detail_information)
    val verifyButton: Button = root.findViewById(R.id.ndidv_detail_verify)
    val faceButton: Button = root.findViewById(R.id.ndidv_detail_face)
    val cancelButton: Button = root.findViewById(R.id.ndidv_detail_cancel)
    var viewModel: NdidVerificationPendingConfirmViewModel? = null
        set(value) { field = value; changed() }

    override fun bindViews() {
        val vm = viewModel ?: return
        val pending = live(vm.pending)
        text(requesterText, pending?.requester)
        text(referenceText, pending?.customerReferenceId)
        text(informationText, pending?.requesterInformation)
        verifyButton.setOnClickListener { vm.onVerifyClick() }
        faceButton.setOnClickListener { vm.onFaceClick() }
        cancelButton.setOnClickListener { vm.onCancelClick() }
        imageButtonScroll.setOnClickListener { vm.onScrollClick() }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = FragmentNdidVerificationPendingConfirmBinding(
            inflater.inflate(R.layout.fragment_ndid_verification_pending_confirm, null, false)
        )
    }
}

/** layout/fragment_ndid_verification_summary: the identity data shared, confirm and cancel. */
open class NdidVerificationSummaryBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root) {
    constructor(root: View) : this(null, root)

    private fun tv(id: Int): TextView = root.findViewById(id)
    val appBarLayout: AppBarLayout = root.findViewById(R.id.ndidv_summary_app_bar)
    val imageButtonScroll: ImageButton = root.findViewById(R.id.ndidv_summary_scroll_top)
    val contentScrollView: NdidScrollView = root.findViewById(R.id.ndidv_summary_scroll)
    val collapsedTitleText = tv(R.id.ndidv_summary_collapsed_title)
    val expandedTitleText = tv(R.id.ndidv_summary_expanded_title)
    val requesterText = tv(R.id.ndidv_summary_requester)
    val thaiFullNameText = tv(R.id.ndidv_summary_thai_name)
    val enFullNameText = tv(R.id.ndidv_summary_en_name)
    val cardNumberText = tv(R.id.ndidv_summary_card_number)
    val mobileText = tv(R.id.ndidv_summary_mobile)
    val additionalInfoTitle = tv(R.id.ndidv_summary_additional_title)
    val additionalInfoDivider: View = root.findViewById(R.id.ndidv_summary_additional_divider)
    val personalInfoGroup: View = root.findViewById(R.id.ndidv_summary_personal_group)
    val birthDateLabel = tv(R.id.ndidv_summary_birth_date_label)
    val birthDateText = tv(R.id.ndidv_summary_birth_date)
    val nationalityLabel = tv(R.id.ndidv_summary_nationality_label)
    val nationalityText = tv(R.id.ndidv_summary_nationality)
    val nationalityLabelAlt = tv(R.id.ndidv_summary_nationality_alt_label)
    val nationalityTextAlt = tv(R.id.ndidv_summary_nationality_alt)
    val maritalStatusLabel = tv(R.id.ndidv_summary_marital_label)
    val maritalStatusText = tv(R.id.ndidv_summary_marital)
    val genderLabel = tv(R.id.ndidv_summary_gender_label)
    val genderText = tv(R.id.ndidv_summary_gender)
    val cardIssueDateLabel = tv(R.id.ndidv_summary_issue_label)
    val cardIssueDateText = tv(R.id.ndidv_summary_issue)
    val cardExpiryDateLabel = tv(R.id.ndidv_summary_expiry_label)
    val cardExpiryDateText = tv(R.id.ndidv_summary_expiry)
    val addressLabel = tv(R.id.ndidv_summary_address_label)
    val addressText = tv(R.id.ndidv_summary_address)
    val occupationLabel = tv(R.id.ndidv_summary_occupation_label)
    val occupationText = tv(R.id.ndidv_summary_occupation)
    val officeNameLabel = tv(R.id.ndidv_summary_office_label)
    val officeNameText = tv(R.id.ndidv_summary_office)
    val officeAddressLabel = tv(R.id.ndidv_summary_office_address_label)
    val officeAddressText = tv(R.id.ndidv_summary_office_address)
    val incomeLabel = tv(R.id.ndidv_summary_income_label)
    val incomeText = tv(R.id.ndidv_summary_income)
    val errorText = tv(R.id.ndidv_summary_error)
    val confirmButton: Button = root.findViewById(R.id.ndidv_summary_confirm)
    val cancelButton: Button = root.findViewById(R.id.ndidv_summary_cancel)
    var viewModel: NdidVerificationSummaryViewModel? = null
        set(value) { field = value; changed() }

    override fun bindViews() {
        val vm = viewModel ?: return
        text(requesterText, live(vm.requester))
        val error = live(vm.errorMessage)
        text(errorText, error)
        show(errorText, error != null)
        confirmButton.setOnClickListener { vm.onConfirmClick() }
        cancelButton.setOnClickListener { vm.onCancelClick() }
        imageButtonScroll.setOnClickListener { vm.onScrollClick() }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = NdidVerificationSummaryBinding(
            inflater.inflate(R.layout.fragment_ndid_verification_summary, null, false)
        )
    }
}

/** layout/fragment_ndid_verification_result. */
open class NdidVerificationResultBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root) {
    constructor(root: View) : this(null, root)

    val titleText: TextView = root.findViewById(R.id.ndidv_result_title)
    val detailText: TextView = root.findViewById(R.id.ndidv_result_detail)
    val verifyButton: Button = root.findViewById(R.id.ndidv_result_verify)
    var viewModel: NdidVerificationResultViewModel? = null
        set(value) { field = value; changed() }

    override fun bindViews() {
        val vm = viewModel ?: return
        val result = live(vm.result) ?: return
        titleText.setText(if (result.isSuccess) R.string.ndidv_result_success else R.string.ndidv_result_failure)
        text(detailText, root.context.getString(R.string.ndid_cancel_prompt_message, result.requester, result.customerReferenceId))
        verifyButton.setOnClickListener { vm.onVerifyClick() }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = NdidVerificationResultBinding(
            inflater.inflate(R.layout.fragment_ndid_verification_result, null, false)
        )
    }
}

/** layout/fragment_ndid_verification_pending. */
class FragmentNdidVerificationPendingBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root) {
    constructor(root: View) : this(null, root)

    val statusText: TextView = root.findViewById(R.id.ndidv_pending_status)
    val closeButton: Button = root.findViewById(R.id.ndidv_pending_close)
    var viewModel: NdidVerificationPendingViewModel? = null
        set(value) { field = value; changed() }

    override fun bindViews() {
        val vm = viewModel ?: return
        text(statusText, live(vm.status))
        closeButton.setOnClickListener { vm.onCloseClick() }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = FragmentNdidVerificationPendingBinding(
            inflater.inflate(R.layout.fragment_ndid_verification_pending, null, false)
        )
    }
}

/** layout/view_empty: the empty list's icon and message. */
class EmptyViewBinding(val root: View) {
    val icon: android.widget.ImageView = root.findViewById(R.id.ndidv_empty_icon)
    val message: TextView = root.findViewById(R.id.ndidv_empty_message)

    companion object {
        @JvmStatic
        fun bind(view: View) = EmptyViewBinding(view)
    }
}

/** What the cancel dialogs' buttons tell: Yes, No, and the close button. */
interface NdidCancelQuestion {
    fun onConfirm()
    fun onDismiss()
    fun onClose()
}

/** layout/dialog_fragment_ndid_cancel: the cancel question (both cancel dialogs). */
abstract class NdidCancelDialogLayoutBinding(component: DataBindingComponent?, root: View) : PkgBinding(component, root) {
    val titleText: TextView = root.findViewById(R.id.ndidv_cancel_title)
    val messageText: TextView = root.findViewById(R.id.ndidv_cancel_message)
    val yesButton: Button = root.findViewById(R.id.ndidv_cancel_yes)
    val noButton: Button = root.findViewById(R.id.ndidv_cancel_no)
    val closeButton: ImageButton = root.findViewById(R.id.ndidv_cancel_close)
    var title: String? = null
        set(value) { field = value; changed() }
    var message: String? = null
        set(value) { field = value; changed() }

    /** Who the buttons answer (the dialog's shared events). */
    abstract fun question(): NdidCancelQuestion?

    override fun bindViews() {
        text(titleText, title)
        text(messageText, message)
        show(messageText, message != null)
        val vm = question() ?: return
        yesButton.setOnClickListener { vm.onConfirm() }
        noButton.setOnClickListener { vm.onDismiss() }
        closeButton.setOnClickListener { vm.onClose() }
    }
}

open class NdidCancelDialogBinding(component: DataBindingComponent?, root: View) : NdidCancelDialogLayoutBinding(component, root) {
    constructor(root: View) : this(null, root)

    var sharedEvents: NdidCancelSharedEventViewModel? = null
        set(value) { field = value; changed() }

    override fun question() = sharedEvents

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = NdidCancelDialogBinding(inflater.inflate(R.layout.dialog_fragment_ndid_cancel, null, false))
    }
}

open class NdidVerificationCancelDialogBinding(component: DataBindingComponent?, root: View) : NdidCancelDialogLayoutBinding(component, root) {
    constructor(root: View) : this(null, root)

    var sharedEvents: NdidVerificationCancelSharedEventViewModel? = null
        set(value) { field = value; changed() }

    override fun question() = sharedEvents

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            NdidVerificationCancelDialogBinding(inflater.inflate(R.layout.dialog_fragment_ndid_verification_cancel, null, false))
    }
}

// ---- Dagger ----

@Module(includes = [NdidVerificationViewModels::class, NdidVerificationScreens::class, NdidCancellationModule::class])
internal object NdidVerificationModule {
    @Provides
    @Singleton
    fun ndidVerificationApiService(retrofit: Retrofit): NdidVerificationApiService =
        retrofit.create(NdidVerificationApiService::class.java)

    @Provides
    @IntoMap
    @ClassKey(NdidVerificationVerifyPinFragment::class)
    fun verifyPin(members: MembersInjector<NdidVerificationVerifyPinFragment>): AndroidInjector.Factory<*> = injectorFactory(members)

    @Provides
    @IntoMap
    @ClassKey(NdidVerificationSummaryFragment::class)
    fun summary(members: MembersInjector<NdidVerificationSummaryFragment>): AndroidInjector.Factory<*> = injectorFactory(members)
}

@Module
interface NdidVerificationViewModels {
    @Binds @IntoMap @ViewModelKey(NdidVerificationPendingListViewModel::class)
    fun pendingList(viewModel: NdidVerificationPendingListViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(NdidVerificationPendingConfirmViewModel::class)
    fun pendingConfirm(viewModel: NdidVerificationPendingConfirmViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(NdidVerificationCancelViewModel::class)
    fun verificationCancel(viewModel: NdidVerificationCancelViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(NdidCancelSharedEventViewModel::class)
    fun cancelShared(viewModel: NdidCancelSharedEventViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(NdidVerificationVerifyPinViewModel::class)
    fun verifyPin(viewModel: NdidVerificationVerifyPinViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(NdidVerificationSummaryViewModel::class)
    fun summary(viewModel: NdidVerificationSummaryViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(NdidVerificationResultViewModel::class)
    fun result(viewModel: NdidVerificationResultViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(NdidVerificationPendingViewModel::class)
    fun pending(viewModel: NdidVerificationPendingViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(NdidHistoryViewModel::class)
    fun history(viewModel: NdidHistoryViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(NdidMonthViewModel::class)
    fun month(viewModel: NdidMonthViewModel): ViewModel
}

/**
 * Sends the PIN typed (six digits, else told before anything is sent) with [call]: the right one
 * goes [onRight]; a wrong one is [clear]ed and told under the field, a locked one in [onLocked].
 */
internal fun MyIdsVerifyPinViewModel.submitNdidPin(
    call: suspend (String) -> Unit,
    onRight: () -> Unit,
    onLocked: (String) -> Unit,
    clear: () -> Unit,
) {
    val typed = pin.value.orEmpty()
    if (!Regex("\\d{6}").matches(typed)) {
        errorMessage.value = "The PIN must have 6 digits"
        return
    }
    viewModelScope.launch {
        runCatching { call(typed) }
            .onSuccess { errorMessage.value = null; onRight() }
            .onFailure {
                val failure = ndidFailure(it)
                clear()
                if (failure.code == NdidPinApiService.PIN_LOCKED) {
                    errorMessage.value = null
                    onLocked(failure.text)
                } else {
                    errorMessage.value = failure.text
                }
            }
    }
}

/** The place of a marital status code in R.array.ndid_marital_status_list (-1: not one of them). */
fun maritalStatusIndex(status: String): Int = listOf("S", "M", "D", "W").indexOf(status.uppercase())
