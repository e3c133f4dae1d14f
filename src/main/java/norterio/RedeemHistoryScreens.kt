package norterio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.akexorcist.localizationactivity.LanguageSetting
import com.norterio.common.core.domain.loyalty.model.PointHistoryResponse
import com.norterio.common.core.domain.loyalty.model.Voucher
import com.norterio.common.core.domain.shared.model.Language
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The redeem history: the coupons the signed-in number collected with its points (valid, then
 * used) and its points by expiry date. Signed out there is nothing to load.
 */
class RedeemHistoryPagerViewModel @Inject constructor(
    private val api: LoyaltyApiService,
    private val session: UserSessionStore
) : ViewModel() {
    val coupons = MutableLiveData<List<RedeemedCoupon>>()
    val points = MutableLiveData<PointHistoryResponse>()
    val signedOut = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String>()
    val pointsErrorMessage = MutableLiveData<String>()

    private val number: String? get() = session.activeNumber?.takeIf { session.isSignedIn }

    fun loadCoupons() {
        val number = number ?: return run { signedOut.value = true }
        viewModelScope.launch {
            runCatching {
                api.getVouchers(number, VALID).voucher.orEmpty().map { RedeemedCoupon(it, false) } +
                    api.getVouchers(number, USED).voucher.orEmpty().map { RedeemedCoupon(it, true) }
            }
                .onSuccess { coupons.value = it }
                .onFailure { fail(it) }
        }
    }

    fun loadPoints() {
        val number = number ?: return run { signedOut.value = true }
        viewModelScope.launch {
            runCatching { api.getPointHistory(number) }
                .onSuccess { points.value = it }
                .onFailure { fail(it, pointsErrorMessage) }
        }
    }

    private fun fail(error: Throwable) = fail(error, errorMessage)

    private fun fail(error: Throwable, target: MutableLiveData<String>) {
        if (error is kotlinx.coroutines.CancellationException) throw error
        LeveledLog.error(error)
        target.value = error.message ?: error.javaClass.simpleName
    }

    companion object {
        const val VALID = "VALID"
        const val USED = "USED"
    }
}

/** A coupon collected, and whether it was used. */
data class RedeemedCoupon(val voucher: Voucher, val used: Boolean)

/** A page of the redeem history: a list of lines, from the pager's view model. */
abstract class RedeemHistoryPage : Fragment() {
    protected lateinit var rows: LinearLayout

    protected val viewModel: RedeemHistoryPagerViewModel
        get() = androidx.lifecycle.ViewModelProvider(requireParentFragment())[RedeemHistoryPagerViewModel::class.java]

    protected val isThai: Boolean get() = LanguageSetting.getLanguage() == Language.TH.value

    protected open val pageError: MutableLiveData<String> get() = viewModel.errorMessage

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rows = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        return ScrollView(inflater.context).apply { addView(rows) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.signedOut.observe(viewLifecycleOwner) { if (it) show(listOf(getString(R.string.redeem_history_sign_in))) }
        pageError.observe(viewLifecycleOwner) { show(listOf(it)) }
    }

    protected fun show(lines: List<String>) {
        rows.removeAllViews()
        lines.forEach { line ->
            rows.addView(TextView(rows.context).apply {
                text = line
                setPadding(16.dp, 12.dp, 16.dp, 12.dp)
            })
        }
    }
}

/** The coupons collected: valid ones first, then the used ones. */
class RedeemHistoryTabOneFragment : RedeemHistoryPage() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.coupons.observe(viewLifecycleOwner) { coupons ->
            show(if (coupons.isEmpty()) listOf(getString(R.string.redeem_history_no_coupons)) else coupons.map {
                getString(
                    if (it.used) R.string.redeem_history_coupon_used else R.string.redeem_history_coupon,
                    if (isThai) it.voucher.headLineTH else it.voucher.headLineEN,
                    it.voucher.voucherID
                )
            })
        }
        viewModel.loadCoupons()
    }
}

/** The points left, in all and by expiry date. */
class RedeemHistoryTabTwoFragment : RedeemHistoryPage() {
    override val pageError: MutableLiveData<String> get() = viewModel.pointsErrorMessage
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.points.observe(viewLifecycleOwner) { answer ->
            show(listOf(getString(R.string.redeem_history_total_points, answer.totalPoints ?: 0)) +
                answer.pointsArr.orEmpty().map { getString(R.string.redeem_history_points_expire, it.points ?: 0, it.expiredDate.orEmpty()) })
        }
        viewModel.loadPoints()
    }
}

@Module
interface RedeemHistoryModule {
    @Binds
    @IntoMap
    @ViewModelKey(RedeemHistoryPagerViewModel::class)
    fun redeemHistoryPager(viewModel: RedeemHistoryPagerViewModel): ViewModel
}
