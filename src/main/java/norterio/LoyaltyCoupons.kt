package norterio

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.AnimBuilder
import androidx.navigation.NavArgs
import com.norterio.android.features.mycoupon.ui.CouponState
import com.norterio.common.core.domain.base.model.ErrorResponse
import com.norterio.common.core.domain.login.model.UserInfo
import com.norterio.common.core.domain.loyalty.model.PointHistoryResponse
import com.norterio.common.core.domain.loyalty.model.TodayVoucher
import com.norterio.common.core.domain.loyalty.model.Voucher
import com.norterio.common.core.domain.shared.model.Language
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

/** The text in the app's language: Thai when it is Thai, else English. */
fun Context.localizedText(english: String?, thai: String?): String =
    (if (currentLanguage() == Language.TH) thai else english).orEmpty()

/** A date the server sent. */
class ServerDate(private val date: Date) {
    fun toMillis(): Long = date.time
}

/** A server date ("yyyy-MM-dd HH:mm:ss"); null when it isn't one. */
fun String.toDate(): ServerDate? =
    runCatching { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(this) }.getOrNull()?.let(::ServerDate)

/** The app's screen-change animation. */
fun defaultNavAnim(): AnimBuilder.() -> Unit = {
    enter = android.R.anim.fade_in
    exit = android.R.anim.fade_out
    popEnter = android.R.anim.fade_in
    popExit = android.R.anim.fade_out
}

/** Observes [liveData] for the life of this owner, each result once. */
fun <T> LifecycleOwner.observeResult(liveData: LiveData<T>, body: (T) -> Unit) = observeEvent(liveData, body)

/** A list screen's state: loading, shown, or failed. */
enum class ListState { LOADING, LOADED, ERROR }

/** A coupon tab's arguments: the coupons of one state. */
data class MyCouponPageArgs(val couponState: CouponState) : NavArgs {
    fun toBundle() = Bundle().apply { putString("couponState", couponState.name) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = MyCouponPageArgs(CouponState.valueOf(bundle.getString("couponState") ?: CouponState.VALID.name))
    }
}

/** What the barcode screen shows of a coupon to use. */
data class BarcodeArgs(
    val prefixCode: String,
    val brandName: String,
    val headLine: String,
    val imgUrl: String,
    val bottomText: String,
    val memberId: String,
    val usedDate: Long,
    val extUrl: String?,
    val barcodeType: String
) : NavArgs {
    fun toBundle() = Bundle().apply {
        putString("prefixCode", prefixCode)
        putString("brandName", brandName)
        putString("headLine", headLine)
        putString("imgUrl", imgUrl)
        putString("bottomText", bottomText)
        putString("memberId", memberId)
        putLong("usedDate", usedDate)
        putString("extUrl", extUrl)
        putString("barcodeType", barcodeType)
    }
}

/** My coupons: the three tabs (valid, used, expired). */
class MyCouponViewModel @Inject constructor() : ViewModel()

/** The signed-in member whose coupons show. */
class MemberInfo(private val session: UserSessionStore) {
    fun getMemberId(): String = session.activeNumber.orEmpty()
}

/** One coupon tab: the signed-in number's coupons of one state. */
class MyCouponPageViewModel @Inject constructor(private val api: LoyaltyApiService, private val session: UserSessionStore) : ViewModel() {
    val couponList = MutableLiveData<List<Voucher>>()
    val navigateToErrorDialog = SingleLiveEvent<Int>()
    val prefixCode = MutableLiveData<String?>()
    val isLoading = MutableLiveData(false)
    val memberInfo = MemberInfo(session)
    private var state = CouponState.VALID

    fun setCouponState(state: CouponState) {
        this.state = state
    }

    fun loadCoupons() {
        val number = session.activeNumber
        if (number == null) {
            couponList.value = emptyList()
            navigateToErrorDialog.value = R.string.loyalty_sign_in_first
            return
        }
        isLoading.value = true
        viewModelScope.launch {
            runCatching { api.getVouchers(number, state.name) }
                .onSuccess {
                    prefixCode.value = it.sysdate
                    couponList.value = it.voucher.orEmpty()
                }
                .onFailure { navigateToErrorDialog.value = R.string.loyalty_load_failed }
            isLoading.value = false
        }
    }

    fun retry() = loadCoupons()
}

/** A coupon tab's coupons; a valid one opens its barcode, a used or expired one its page. */
class MyCouponPageAdapter(
    private val state: CouponState,
    private val onCouponClicked: (Voucher) -> Unit,
    private val onUsedCouponClicked: (Voucher) -> Unit
) : LoyaltyCardAdapter<Voucher>(
    { voucher -> if (state == CouponState.VALID) onUsedCouponClicked(voucher) else onCouponClicked(voucher) },
    { it, th -> (if (th) it.brandNameTH else it.brandNameEN) to (if (th) it.headLineTH else it.headLineEN) },
    horizontal = false
) {
    fun setItems(items: MutableList<Voucher>) = submitList(items)
}

/** Today's coupons of the signed-in number; none today is told apart from a failure. */
class TodayCouponListViewModel @Inject constructor(private val api: LoyaltyApiService, private val session: UserSessionStore) : ViewModel() {
    val state = MutableLiveData<ListState>()
    val errorResponse = SingleLiveEvent<ErrorResponse>()
    val coupons = MutableLiveData<List<TodayVoucher>>()

    fun fetchData() {
        state.value = ListState.LOADING
        viewModelScope.launch {
            runCatching { api.getTodayVouchers("POINT", session.activeNumber.orEmpty()) }
                .onSuccess {
                    coupons.value = it.couponList.orEmpty()
                    state.value = ListState.LOADED
                }
                .onFailure {
                    state.value = ListState.ERROR
                    errorResponse.value = errorResponseOf(it)
                }
        }
    }
}

/** A server refusal's error (its code and description). */
fun errorResponseOf(error: Throwable): ErrorResponse =
    (error as? retrofit2.HttpException)?.response()?.errorBody()?.string()
        ?.let { runCatching { com.google.gson.Gson().fromJson(it, ErrorResponse::class.java) }.getOrNull() }
        ?: ErrorResponse(description = error.message)

class TodayCouponAdapter(onClick: (TodayVoucher) -> Unit, @Suppress("UNUSED_PARAMETER") isThai: Boolean) :
    LoyaltyCardAdapter<TodayVoucher>(onClick, { it, th -> (if (th) it.brandNameTH else it.brandNameEN) to (if (th) it.featureTH else it.featureEN) }, horizontal = false)

/** Shows a list screen's state: the spinner while loading, the list once loaded. */
class ListStateView(private val progress: View, private val list: View) {
    fun setState(state: ListState?) {
        progress.visibility = if (state == ListState.LOADING) View.VISIBLE else View.GONE
        if (state == ListState.LOADED) list.visibility = View.VISIBLE
    }
}

/** The signed-in number's points: in all, and how many expire on each date. */
class PointHistoryViewModel @Inject constructor(private val api: LoyaltyApiService, private val session: UserSessionStore) : ViewModel() {
    val pointsEvent = SingleLiveEvent<Unit>()
    val isLoading = MutableLiveData(false)
    var points: PointHistoryResponse? = null
        private set
    val userInfo: UserInfo? get() = session.userInfo

    init {
        refresh()
    }

    fun refresh() {
        val number = session.activeNumber ?: return
        isLoading.value = true
        viewModelScope.launch {
            runCatching { api.getPointHistory(number) }.onSuccess {
                points = it
                pointsEvent.call()
            }
            isLoading.value = false
        }
    }
}

/** The points summary: the total and one line per expiry date. */
class PointHistoryPointsUi(val points: PointHistoryResponse?) {
    val total: String get() = (points?.totalPoints ?: 0).toString()
    val expiries: String get() = points?.pointsArr.orEmpty().joinToString("\n") { "${it.points ?: 0} until ${it.expiredDate.orEmpty()}" }
}
