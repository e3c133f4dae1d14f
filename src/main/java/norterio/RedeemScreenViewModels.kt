package norterio

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norterio.common.core.domain.loyalty.model.PrivilegeType
import javax.inject.Inject
import kotlinx.coroutines.launch
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/** The redeem part's server call. */
interface RedeemApiService {
    /** Redeems [request]'s code for [number]; an empty, unknown or used code is refused. */
    @POST("redeem/code")
    suspend fun redeemCode(@Query("number") number: String?, @Body request: RedeemCodeRequest): RedeemCodeResponse
}

data class RedeemCodeRequest(val code: String, val platinum: Boolean, val specialRedeem: Boolean)

data class RedeemCodeResponse(
    val orderId: String? = null,
    val txnDate: String? = null,
    val txnAmount: String? = null,
    val redeemCode: String? = null,
    val parking: Boolean = false,
    val overviewImageUrl: String? = null,
    val sapMaterialNumber: String? = null
)

/** The redeem confirmation: confirming redeems the code on the server; its answer opens the code screen. */
class RedeemConfirmationDialogFragmentViewModel @Inject constructor(
    private val service: RedeemApiService,
    private val session: UserSessionStore,
    private val app: Application
) : ViewModel() {
    val redeemCodeEvent = SingleLiveEvent<String>()
    val parkingRedeemCodeEvent = SingleLiveEvent<String>()
    val closeEvent = SingleLiveEvent<Unit>()
    val sharedDataEvent = SingleLiveEvent<Any>()
    val code = MutableLiveData<String>()
    val orderId = MutableLiveData<String>()
    val errorMessage = MutableLiveData<String?>()
    val isLoading = MutableLiveData(false)
    var txnDate: String? = null
    var txnAmount: String? = null
    var overviewImageUrl: String? = null
    var sapMaterialNumber: String? = null
    var privilegeType: PrivilegeType? = null
    private var args: RedeemConfirmationDialogFragmentArgs? = null

    fun setDialogArgs(args: RedeemConfirmationDialogFragmentArgs) {
        this.args = args
        code.value = args.orderNumber
    }

    fun setPrivilege(privilege: PrivilegeType?) {
        privilegeType = privilege
    }

    fun onConfirm() {
        val args = args ?: return
        val entered = args.orderNumber.trim()
        if (entered.isEmpty()) {
            errorMessage.value = app.getString(R.string.redeem_code_empty)
            return
        }
        if (isLoading.value == true) return
        isLoading.value = true
        errorMessage.value = null
        viewModelScope.launch {
            runCatching { service.redeemCode(session.activeNumber, RedeemCodeRequest(entered, args.platinum, args.isSpecialRedeem)) }
                .onSuccess { answer ->
                    val redeemed = answer.redeemCode.orEmpty()
                    orderId.value = answer.orderId.orEmpty()
                    txnDate = answer.txnDate
                    txnAmount = answer.txnAmount
                    overviewImageUrl = answer.overviewImageUrl
                    sapMaterialNumber = answer.sapMaterialNumber
                    sharedDataEvent.value = redeemed
                    if (answer.parking) parkingRedeemCodeEvent.value = redeemed else redeemCodeEvent.value = redeemed
                }
                .onFailure { if (it !is kotlinx.coroutines.CancellationException) errorMessage.value = it.toErrorResponse().description }
            isLoading.value = false
        }
    }

    fun onClose() = closeEvent.call()
}

/** The redeemed code's screen: shows the code, copies it, goes back. */
class RedeemCodeFragmentViewModel @Inject constructor() : ViewModel() {
    private val uiState = MutableLiveData<RedeemCodeUiState>()
    private val backEvent = SingleLiveEvent<Unit>()
    private val copyEvent = SingleLiveEvent<String>()
    private val openUrlEvent = SingleLiveEvent<String>()
    private val retryEvent = SingleLiveEvent<Unit>()

    fun uiStateData(): MutableLiveData<RedeemCodeUiState> = uiState
    fun backEvent(): LiveData<Unit> = backEvent
    fun copyEvent(): LiveData<String> = copyEvent
    fun openUrlEvent(): LiveData<String> = openUrlEvent
    fun retryEvent(): LiveData<Unit> = retryEvent

    fun onBack() = backEvent.call()

    fun onCopy() {
        uiState.value?.redeemCode?.takeIf { it.isNotEmpty() }?.let { copyEvent.value = it }
    }

    /** Shows the state again (the screen waits a second between tries). */
    fun retry() {
        uiState.value = uiState.value
    }
}

/** The parking redeem code's screen. */
class RedeemCodePakingViewModel @Inject constructor() : ViewModel() {
    val redeemCodeArgs = MutableLiveData<RedeemCodePakingFragmentArgs>()
}
