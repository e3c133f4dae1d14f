package norterio

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import com.norterio.common.core.domain.shared.model.Language
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/** The view model provider under the feature screens' name. */
typealias ViewModelProvider = androidx.lifecycle.ViewModelProvider

/** The locales of a configuration (androidx). */
typealias ConfigurationCompat = androidx.core.os.ConfigurationCompat

/** The app's log under the feature screens' name. */
typealias AppLogger = LeveledLog

/** Fills a screen's injected members (see [ScreenInjection]). */
object ActivityInjector {
    @JvmStatic
    fun inject(activity: Activity) = ScreenInjection.inject(activity, activity.application)
}

typealias Injector = ActivityInjector

/** The app's one server setting ([ApiConfig]) under the feature screens' name. */
object ServerConfig {
    @JvmStatic
    fun baseUrl(): String = ApiConfig.baseUrl

    @JvmStatic
    fun getBaseUrl(): String = ApiConfig.baseUrl
}

/** This many dp, in pixels of the screen. */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/** The language the app shows (see [currentLanguage]). */
fun Context.currentLocale(): Language = currentLanguage()

fun Context.getAppLanguage(): Language = currentLanguage()

/** Hides the soft keyboard of the focused view (or of the window). */
fun Activity.hideKeyboard() {
    val view = currentFocus ?: window.decorView
    (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.hideSoftInputFromWindow(view.windowToken, 0)
}

fun Fragment.hideKeyboard() {
    activity?.hideKeyboard()
}

/** Whether Huawei Mobile Services are on the device. */
fun Context.isHmsAvailable(): Boolean = PermissionUtils.isHuaweiServicesAvailable(this)

/** Whether the app holds [permission]. */
fun Context.isPermissionGranted(permission: String): Boolean = PermissionUtils.hasPermission(this, permission)

/** Whether the app may use the device's location (fine or coarse). */
fun isPermissionGranted(context: Context): Boolean =
    context.isPermissionGranted(android.Manifest.permission.ACCESS_FINE_LOCATION) ||
        context.isPermissionGranted(android.Manifest.permission.ACCESS_COARSE_LOCATION)

fun logDebug(message: String?) = LeveledLog.d(message)

/** Opens the destination of an app link; a link no destination takes is logged and dropped. */
fun NavController.navigateSafe(uri: Uri) = navigateToDeepLink(uri)

fun NavController.navigateUri(uri: Uri) = navigateToDeepLink(uri)

/** Observes the values of [liveData] that are not null (see [observe]). */
fun <T> LifecycleOwner.observeNonNull(liveData: LiveData<T>, body: (T) -> Unit) = observe(liveData, body)

fun <T> LifecycleOwner.observeValue(liveData: LiveData<T>, body: (T) -> Unit) = observe(liveData, body)

/** Runs [block] on the main thread after [delayMillis]. */
fun runDelayed(delayMillis: Long, block: () -> Unit) = runWithDelay(delayMillis, block)

/** Names the page the view heads (its accessibility pane title). */
fun View.setPageName(name: String) = ViewCompat.setAccessibilityPaneTitle(this, name)

/** Shows the view (visible) or takes it out of the layout (gone). */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

private fun amountFormat() = DecimalFormat("#,##0.00", DecimalFormatSymbols(Locale.US))

/** An amount of money with separators and two decimals: 1250.5 gives "1,250.50". */
fun formatAmount(amount: Double): String = amountFormat().format(amount)

@JvmName("formatAmountOf")
fun Double.formatAmount(): String = formatAmount(this)

/** An amount written as text, formatted as [formatAmount]; text that is no number stays as it is. */
fun String?.formatAmount(): String =
    this?.replace(",", "")?.toBigDecimalOrNull()?.let { amountFormat().format(it) } ?: orEmpty()

/**
 * A Thai phone number in groups: ten digits as "081-234-5678", nine (a fixed line) as
 * "02-123-4567"; anything else stays as it is, null gives "".
 */
fun formatPhoneNumber(number: String?): String {
    val digits = number?.trim() ?: return ""
    if (!digits.all { it.isDigit() }) return digits
    return when (digits.length) {
        10 -> "${digits.substring(0, 3)}-${digits.substring(3, 6)}-${digits.substring(6)}"
        9 -> "${digits.substring(0, 2)}-${digits.substring(2, 5)}-${digits.substring(5)}"
        else -> digits
    }
}

@JvmName("formatPhoneNumberOf")
fun String?.formatPhoneNumber(): String = formatPhoneNumber(this)

/** Number formats of the feature screens. */
object NumberFormatter {
    const val DEFAULT_PATTERN = "#,##0.00"

    /** The number in [pattern] (US separators), or [default] when there is none. */
    @JvmStatic
    @JvmOverloads
    fun format(doubleNumber: Double?, pattern: String = DEFAULT_PATTERN, default: String = ""): String =
        doubleNumber?.let { DecimalFormat(pattern, DecimalFormatSymbols(Locale.US)).format(it) } ?: default

    /** As [format], for a number written as text (separators allowed). */
    @JvmStatic
    @JvmOverloads
    fun format(text: String?, pattern: String = DEFAULT_PATTERN, default: String = ""): String =
        format(text?.replace(",", "")?.toDoubleOrNull(), pattern, default)

    /** [format] with the default pattern, "0.00" without a number. */
    @JvmStatic
    fun formatOrDefault(text: String?): String = format(text, DEFAULT_PATTERN, "0.00")

    @JvmStatic
    fun formatOrDefault(value: Double?): String = format(value, DEFAULT_PATTERN, "0.00")

    /** [format] for Java callers, null pattern and default meaning the defaults. */
    @JvmStatic
    fun formatDefault(value: Double?, pattern: String?, default: String?, mask: Int, marker: Any?): String =
        format(value, pattern ?: DEFAULT_PATTERN, default ?: "")

    /** A number written as text with thousands separators, its decimals kept: "1234567.5" gives "1,234,567.5". */
    @JvmStatic
    fun splitBigDecimalAndPointNumberWithComma(text: String?): String {
        val value = text?.replace(",", "")?.toBigDecimalOrNull() ?: return text.orEmpty()
        val plain = value.toPlainString()
        val point = plain.indexOf('.')
        val whole = if (point < 0) plain else plain.substring(0, point)
        return (if (value.signum() < 0) "-" else "") +
            DecimalFormat("#,##0", DecimalFormatSymbols(Locale.US)).format(BigDecimal(whole).abs()) +
            (if (point < 0) "" else plain.substring(point))
    }
}

/** Phone number formats of the feature screens. */
object PhoneNumberFormatter {
    @JvmStatic
    fun format(number: String?): String = formatPhoneNumber(number)
}

/** Text formats of the feature screens. */
object StringFormatter {
    /** A name with its first letter upper case: "thai" gives "Thai". */
    @JvmStatic
    fun format(text: String): String = text.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.US) else it.toString() }

    @JvmStatic
    fun formatPhoneNumber(number: String?): String = norterio.formatPhoneNumber(number)
}

/** Price texts of the payment screens. */
object PriceFormatter {
    /** A price with the currency: "[amount] [baht]"; an empty amount gives "0.00". */
    @JvmStatic
    fun format(amount: String?, context: Context): String =
        context.getString(R.string.shared_feature_price_baht, amount?.takeIf { it.isNotEmpty() } ?: "0.00")

    /** A phone number in groups (see [formatPhoneNumber]). */
    @JvmStatic
    fun format(number: String?): String = formatPhoneNumber(number)

    /** A phone number with its middle digits hidden: "081-XXX-5678". */
    @JvmStatic
    fun maskPhone(number: String?): String {
        val formatted = formatPhoneNumber(number)
        val parts = formatted.split("-")
        return if (parts.size == 3) parts[0] + "-" + "X".repeat(parts[1].length) + "-" + parts[2] else formatted
    }
}
