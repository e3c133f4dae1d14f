package norterio

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import androidx.databinding.ViewDataBinding
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import com.norterio.android.library_usage_bar_chart.domain.model.UsageChartType
import com.norterio.android.library_usage_dashboard_header.UsageDashBoardHeaderView
import com.norterio.android.library_usage_dashboard_header.model.HeaderData
import com.norterio.android.library_usage_dashboard_header.model.UsageData
import com.norterio.common.core.domain.shared.model.Language
import com.zalvemex.android.library_header_view.HeaderView2
import com.zalvemex.android.library_header_view.SignInState
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** The usage dashboard's resources by the names its code gives them. */
object IdRes {
    @JvmField val start = R.id.start
    @JvmField val headerConstraintSet = R.id.home_header_constraint_set
    @JvmField val headerSpace = R.id.home_header_space
    @JvmField val ktbPayment = R.id.ktbPayment
    @JvmField val switchLanguageDialog = R.id.switchLanguageDialog
}

object DimenRes {
    @JvmField val section_margin_top = R.dimen.home_section_margin_top
}

object DrawableRes {
    @JvmField val ic_roaming = R.drawable.home_ic_roaming
    @JvmField val ic_aunjai = R.drawable.ic_aun_jai
    @JvmField val searchDivider = R.drawable.search_divider
}

/** The header's balance icons, by state. */
object HeaderIcons {
    @JvmField val ACTIVE_ICON = R.drawable.home_ic_balance_active
    @JvmField val DEFAULT_ICON = R.drawable.home_ic_balance
    @JvmField val WARNING_ICON = R.drawable.home_ic_balance_warning
    @JvmField val ADVANCE_ICON = R.drawable.home_ic_balance_advance
}

/** The text the usage header shows of a user's balance. */
object UsageHeaderTexts {
    @JvmStatic
    fun describe(usage: UsageData?): String? = when (usage) {
        is UsageData.PrePaidUsage -> usage.title + " " + usage.displayBalance
        is UsageData.PostPaidUsage -> usage.title + " " + usage.displayOutStandingBalance
        is UsageData.FiberUsage -> usage.title + " " + usage.displayOutStandingBalance
        else -> null
    }
}

/** Balances as the server sends them ("1,234.50" or "1234.5") read as numbers. */
object BalanceParser {
    @JvmStatic
    fun parse(balance: String?): Double? = NumberParser.normalize(balance)
}

object NumberParser {
    /** A number text with thousands separators read as a number; null when it is none. */
    @JvmStatic
    fun normalize(text: String?): Double? = text?.replace(",", "")?.trim()?.toDoubleOrNull()

    @JvmStatic
    fun parse(text: String?): Double? = normalize(text)
}

/** Usage amounts shown with their unit ("1.5 GB", "120 min"). */
object UsageFormatter {
    @JvmStatic
    fun format(value: Double, unit: String, type: UsageChartType, isThaiLanguage: Boolean): String =
        NumberFormatter.format(value, "#,##0.##", "0") + " " + unit
}

/** The dates of the current billing cycle that the usage detail opens on. */
object UsageDetailNavigation {
    private const val PATTERN = "yyyy-MM-dd"

    val startDate: String
        get() = SimpleDateFormat(PATTERN, Locale.US).format(Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1) }.time)

    val endDate: String
        get() = SimpleDateFormat(PATTERN, Locale.US).format(Date())
}

/** [base] with [params] added as its query. */
fun appendQueryParameters(base: String, params: Map<String, Any?>): String =
    Uri.parse(base).buildUpon().apply { params.forEach { (key, value) -> appendQueryParameter(key, value?.toString()) } }.build().toString()

fun Context.currentLanguageCode(): Language = currentLanguage()

fun runAfterDelay(delayMillis: Long, block: () -> Unit) = runWithDelay(delayMillis, block)

/** The web pages' addresses as the app's web view opens them (the server takes them as they are). */
class WebUrlEncryptor {
    fun encrypt(url: String?): String? = url
}

/** The language button's flag. */
fun ImageView.setLanguageImage(language: Language?) {
    setImageResource(if (language == Language.TH) R.drawable.home_ic_language_th else R.drawable.home_ic_language_en)
}

/** A motion layout's listener by progress and completion. */
abstract class MotionTransitionCallback : TransitionAdapter() {
    abstract fun onProgressChanged(layout: MotionLayout, startId: Int, endId: Int, progress: Float)

    abstract fun onCompleted(layout: MotionLayout, currentId: Int)

    override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
        motionLayout?.let { onProgressChanged(it, startId, endId, progress) }
    }

    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
        motionLayout?.let { onCompleted(it, currentId) }
    }
}

/** Data binding's inflation of a layout chosen at run time. */
object BindingInflater {
    @JvmStatic
    fun <T : ViewDataBinding> inflate(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?, attachToParent: Boolean): T =
        f11.e(inflater, layoutId, parent, attachToParent)
}

/** The usage dashboard header's data and listeners, set by the dashboard. */
object HeaderViewHelper {
    @JvmStatic
    fun setHeaderData(header: UsageDashBoardHeaderView, data: HeaderData) {
        header.headerData = data
        header.setHeaderState(data)
    }

    @JvmStatic
    fun setSeasonalTheme(header: UsageDashBoardHeaderView, url: String?) {
        if (!url.isNullOrEmpty()) header.loadHeaderImage(buildImageUrl(url))
    }

    @JvmStatic
    fun setPageName(header: UsageDashBoardHeaderView, name: String) {
        header.updateUsageTab(name)
        header.setPageName(name)
    }

    @JvmStatic
    fun setTitle(header: HeaderView2, title: String) = header.setPageName(title)

    @JvmStatic
    fun setSignInState(header: HeaderView2, state: SignInState) = header.setPhoneNumberLogInOut(state)

    fun setOnSwitchLanguageClickListener(header: UsageDashBoardHeaderView, onClickSwitchLanguageListener: () -> Unit) {
        header.onChangeLanguage = onClickSwitchLanguageListener
    }

    fun setOnLoginClickListener(header: UsageDashBoardHeaderView, onClickLoginListener: () -> Unit) {
        header.onLoginClicked = onClickLoginListener
    }

    fun setOnInitialLoginClickListener(header: UsageDashBoardHeaderView, onClickInitialLoginListener: () -> Unit) {
        header.onLoginDifferentNumber = onClickInitialLoginListener
    }

    fun setOnSearchClickListener(header: UsageDashBoardHeaderView, onSearchMenuListener: () -> Unit) {
        header.onSearchClicked = onSearchMenuListener
    }

    fun setOnNotificationClickListener(header: UsageDashBoardHeaderView, onNotificationListener: () -> Unit) {
        header.onNotificationClicked = onNotificationListener
    }

    fun setOnMenuClickListener(header: UsageDashBoardHeaderView, onClickListener: () -> Unit) {
        header.onHamburgerClicked = onClickListener
    }

    fun setOnRefreshClickListener(header: UsageDashBoardHeaderView, onClickRefreshMenuListener: () -> Unit) {
        header.onRetryClicked = onClickRefreshMenuListener
    }

    fun setOnTopUpClickListener(header: UsageDashBoardHeaderView, onTopUpClickListener: () -> Unit) {
        header.onTopUpClicked = onTopUpClickListener
    }

    fun setOnFiberAddOnClickListener(header: UsageDashBoardHeaderView, onFiberAddOnClickListener: () -> Unit) {
        header.onFiberAddOnClicked = onFiberAddOnClickListener
    }

    fun setOnUsageHistoryClickListener(header: UsageDashBoardHeaderView, onUsageHistoryClickListener: () -> Unit) {
        header.onBillingHistoryClicked = onUsageHistoryClickListener
    }

    fun setOnCurrentChargeDetailClickListener(header: UsageDashBoardHeaderView, onPostPaidCurrentChargeDetailClickListener: () -> Unit) {
        header.onUsageDetailClicked = onPostPaidCurrentChargeDetailClickListener
    }

    fun setOnPayOutstandingBalanceClickListener(header: UsageDashBoardHeaderView, onPayPostPaidOutStandingBalanceClickListener: () -> Unit) {
        header.onPayBalanceClicked = onPayPostPaidOutStandingBalanceClickListener
    }
}

class UsageDashboardFragmentDirections private constructor() {
    companion object {
        fun actionToSearch(): NavDirections = ActionOnlyNavDirections(R.id.action_usage_to_search)

        fun actionToRoamingExcessInfoDialog(): NavDirections = ActionOnlyNavDirections(R.id.action_usage_to_roaming_excess_info_dialog)
    }
}

/** A merchant's QR payment, as the scanner hands it over. */
data class KtbPaymentArgs(
    val transactionIdKtb: String,
    val merchantId: String,
    val merchantName: String,
    val latitude: String,
    val longitude: String,
    val amount: String,
    val qrExpire: String,
    val pointRate: String,
    val channelId: String
) : NavArgs {
    fun toBundle() = MerchantQrFragmentArgs(transactionIdKtb, merchantId, merchantName, latitude, longitude, amount, qrExpire, pointRate, channelId).toBundle()

    companion object {
        @JvmStatic
        fun fromBundle(b: Bundle) = MerchantQrFragmentArgs.fromBundle(b).let {
            KtbPaymentArgs(it.transactionIdKtb, it.merchantId, it.merchantName, it.latitude, it.longitude, it.amount, it.qrExpire, it.pointRate, it.channelId)
        }
    }
}

/** A date read from a server text. */
class DateValue(val date: Date) {
    fun isAfter(other: DateValue?): Boolean = other != null && date.after(other.date)
}

fun String.parseDateValue(pattern: String): DateValue? =
    runCatching { SimpleDateFormat(pattern, Locale.US).parse(this) }.getOrNull()?.let { DateValue(it) }

/** The date in [pattern], in the Thai calendar's year when [isThai]. */
fun DateValue.formatDateValue(pattern: String, isThai: Boolean): String =
    com.norterio.common.core.util.DateUtil.format(date, pattern, isThai)
