package norterio

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.InputFilter
import android.text.Spanned
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import com.norterio.android.features.packages.ui.package_detail.dialog_buy_package_failed.BuyPackageFailedUI
import com.norterio.common.core.domain.packages.model.ApplyPackageResponse
import com.norterio.common.core.domain.packages.model.InternetPackageDetail
import com.norterio.common.core.domain.payment.model.CreditCard
import com.norterio.common.core.domain.shared.model.UserType
import kotlinx.parcelize.Parcelize

/** The package detail's arguments (res/xml/pkg_nav_graph.xml, internetPackageDetailFragment), as Safe Args makes them. */
data class PackageDetailArgsViewModel(val packageId: String) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putString("packageId", packageId) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PackageDetailArgsViewModel {
            bundle.classLoader = PackageDetailArgsViewModel::class.java.classLoader
            val packageId = requireNotNull(bundle.getString("packageId")) { "Argument \"packageId\" is missing" }
            return PackageDetailArgsViewModel(packageId)
        }
    }
}

/** The payment-method page's arguments: the package, whether it is a roundel one, the number paying and the number it is given to. */
data class PackagePaymentMethodFragmentArgs(
    val packageDetail: InternetPackageDetail?,
    val isRoundel: Boolean,
    val mobileNumber: String,
    val recipientNumber: String
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putParcelable("packageDetail", packageDetail)
        putBoolean("isRoundel", isRoundel)
        putString("mobileNumber", mobileNumber)
        putString("recipientNumber", recipientNumber)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PackagePaymentMethodFragmentArgs {
            bundle.classLoader = PackagePaymentMethodFragmentArgs::class.java.classLoader
            return PackagePaymentMethodFragmentArgs(
                bundle.getParcelable("packageDetail"),
                bundle.getBoolean("isRoundel", false),
                bundle.getString("mobileNumber").orEmpty(),
                bundle.getString("recipientNumber").orEmpty()
            )
        }
    }
}

/** What the last confirmation of a purchase shows: the package, how it is paid and what is paid. */
@Parcelize
data class NetGiftConfirmDetail(
    val title: String,
    val price: String,
    val subtitle: String,
    val details: List<String?>?,
    val userType: UserType?,
    val paymentMethod: Int,
    val paymentAmount: String?,
    val creditCard: CreditCard?
) : Parcelable

data class BuyNetGiftPackageConfirmDialogFragmentArgs(val confirmDetail: NetGiftConfirmDetail, val amount: String) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putParcelable("confirmDetail", confirmDetail)
        putString("amount", amount)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BuyNetGiftPackageConfirmDialogFragmentArgs {
            bundle.classLoader = BuyNetGiftPackageConfirmDialogFragmentArgs::class.java.classLoader
            val detail = requireNotNull(bundle.getParcelable<NetGiftConfirmDetail>("confirmDetail")) { "Argument \"confirmDetail\" is missing" }
            return BuyNetGiftPackageConfirmDialogFragmentArgs(detail, bundle.getString("amount").orEmpty())
        }
    }
}

data class BuyPackageFailedDialogFragmentArgs(val ui: BuyPackageFailedUI, val requestCode: Int) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putParcelable("ui", ui)
        putInt("requestCode", requestCode)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BuyPackageFailedDialogFragmentArgs {
            bundle.classLoader = BuyPackageFailedDialogFragmentArgs::class.java.classLoader
            val ui = requireNotNull(bundle.getParcelable<BuyPackageFailedUI>("ui")) { "Argument \"ui\" is missing" }
            return BuyPackageFailedDialogFragmentArgs(ui, bundle.getInt("requestCode", 0))
        }
    }
}

/** What the result page of a purchase shows. */
@Parcelize
data class PackageResultPageUi(
    val toNumber: String?,
    val packagePrice: String,
    val packageUsageDay: String,
    val packageTitle: String,
    val starDate: String?
) : Parcelable

/** The result page's arguments. */
data class ResultPageViewModel(val pageUi: PackageResultPageUi) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putParcelable("pageUi", pageUi) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResultPageViewModel {
            bundle.classLoader = ResultPageViewModel::class.java.classLoader
            return ResultPageViewModel(requireNotNull(bundle.getParcelable("pageUi")) { "Argument \"pageUi\" is missing" })
        }
    }
}

/** The package bought and the language of the page: what the confirmation and result pages show of it. */
class ApplyResultArgs(private val context: Context, private val detail: InternetPackageDetail, private val isThai: Boolean) {
    private fun price(): String = PriceFormatter.format(detail.packageX.price, context)

    internal fun resultUi(response: ApplyPackageResponse): PackageResultPageUi =
        PackageResultPageUi(response.tomobile, price(), detail.packageX.validity, detail.packageX.name, response.effstartdt)

    internal fun confirmDetail(paymentType: Int, creditCard: CreditCard?, userType: UserType?, payments: List<String?>?) =
        NetGiftConfirmDetail(detail.packageX.name, price(), detail.packageX.validity, payments, userType, paymentType,
            detail.packageX.price, creditCard)
}

/** The result page of the purchase the server answered. */
fun ApplyResultArgs.toApplyResultUi(response: ApplyPackageResponse, message: String?): PackageResultPageUi = resultUi(response)

/** The last confirmation of the purchase, paid in the way of [paymentType] by [user]. */
fun ApplyResultArgs.toBuyNetGiftConfirmUI(paymentType: Int, creditCard: CreditCard?, userType: UserType?, user: String?, payments: List<String?>?) =
    confirmDetail(paymentType, creditCard, userType, payments)

internal class PkgBuyDirections(override val actionId: Int, override val arguments: Bundle) : NavDirections

object PackagePaymentMethodFragmentDirections {
    fun actionToApplyResult(pageUi: PackageResultPageUi): NavDirections =
        PkgBuyDirections(R.id.action_to_package_buy_result, ResultPageViewModel(pageUi).toBundle())

    fun actionToNetGiftConfirm(confirmDetail: NetGiftConfirmDetail, amount: String): NavDirections =
        PkgBuyDirections(R.id.action_to_net_gift_confirm, BuyNetGiftPackageConfirmDialogFragmentArgs(confirmDetail, amount).toBundle())

    fun actionToBuyPackageFailed(ui: BuyPackageFailedUI, requestCode: Int): NavDirections =
        PkgBuyDirections(R.id.action_to_buy_package_failed, BuyPackageFailedDialogFragmentArgs(ui, requestCode).toBundle())

    fun actionToPackagePaymentMethod(packageDetail: InternetPackageDetail?): NavDirections =
        PkgBuyDirections(R.id.action_global_package_payment_method, Bundle().apply { putParcelable("packageDetail", packageDetail) })

    fun actionToWebView(url: String?, callBack: String? = null, title: String? = null): NavDirections =
        PkgBuyDirections(R.id.action_to_package_payment_web_view, Bundle().apply {
            putString("url", url)
            putString("title", title)
            putString("reloadUrl", callBack)
        })

    fun actionToCardPayment(cardNumber: String, cardIcon: Int): NavDirections =
        PkgBuyDirections(R.id.action_to_package_card_payment, Bundle().apply {
            putString("cardNumber", cardNumber)
            putInt("cardIcon", cardIcon)
        })
}

/**
 * The package texts the detail page shows: name, description, what it gives, price, campaign,
 * full price and conditions. Without [showFull] the description is its first line.
 */
class PackageDetailFormatter(private val context: Context, private val detail: InternetPackageDetail, private val showFull: Boolean) {
    fun packageName(): String = detail.packageX.name
    fun packageDescription(): String = detail.packageX.validity
    fun carousel(): String = detail.packageX.usage
    fun priceTitle(): String = PriceFormatter.format(detail.packageX.price, context)
    fun hasPackageDetail(): Boolean = detail.packagedetail.isNotBlank()
    fun packageDetail(): String = if (showFull) detail.packagedetail else detail.packagedetail.substringBefore('\n')
    fun hasCampaign(): Boolean = detail.campaign.isNotBlank()
    fun campaign(): String = detail.campaign
    /** A full price is shown when the package sells under it. */
    fun hasFullPrice(): Boolean = detail.packageX.fullprice.isNotBlank() && detail.packageX.fullprice != detail.packageX.price
    fun fullPrice(): String = PriceFormatter.format(detail.packageX.fullprice, context)
    fun condition(): String = detail.packageX.termCondition
    fun hasCondition(): Boolean = detail.packageX.termCondition.isNotBlank()
}

/** Asks for runtime permissions: runs the action when [permission] is held, else asks for it and says why it is needed. */
object PermissionHelper {
    fun checkPermission(requestee: Fragment, permission: String, onPermissionGranted: () -> Unit, onPermissionDenied: () -> Unit) {
        val context = requestee.requireContext()
        if (ContextCompat.checkSelfPermission(context, permission) == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            onPermissionGranted()
        } else {
            requestee.requestPermissions(arrayOf(permission), 0)
            onPermissionDenied()
        }
    }
}

/** Lets only a phone number's characters (digits and dashes) into a field. */
class PhoneNumberFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = source.subSequence(start, end).filter { it.isDigit() || it == '-' }
        return if (kept.length == end - start) null else kept
    }
}

/** Observes [liveData] while the screen's view lives. */
fun <T> Fragment.observeWithNoop(liveData: LiveData<T>, body: (T) -> Unit) {
    liveData.observe(viewLifecycleOwner) { body(it) }
}

/** Runs [body] on the main thread after [delayMillis], while the screen's view is there. */
fun Fragment.postDelayedNoop(delayMillis: Long, body: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed({ if (view != null) body() }, delayMillis)
}

/** An amount with two decimals in groups ("1,250.00"); none gives "0.00". */
fun Double?.toNumberFormat(): String = String.format(java.util.Locale.US, "%,.2f", this ?: 0.0)
