package norterio

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.navigation.NavController
import com.norterio.common.core.domain.home.model.Menu
import com.norterio.common.core.domain.home.model.MenuResponse
import com.norterio.common.core.domain.shared.model.Language
import com.norterio.common.core.util.DateUtil
import com.zalvemex.android.library_bottom_nav_menu.NavMenu
import java.net.URLEncoder
import java.util.Calendar

/** The app's debug log of the home host. */
object AppLog {
    private const val TAG = "NorteRio"

    @JvmStatic
    fun d(message: String?) {
        Log.d(TAG, message.orEmpty())
    }
}

/** Runs [block] on the main thread after [delayMillis]. */
fun runWithDelay(delayMillis: Long, block: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed(block, delayMillis)
}

/** An app link: [base] with [params] as its (encoded) query. */
fun buildDeepLink(base: String, params: Map<String, Any?>): String =
    base + params.entries.joinToString("&", prefix = if (params.isEmpty()) "" else "?") {
        it.key + "=" + URLEncoder.encode(it.value?.toString().orEmpty(), "UTF-8")
    }

/**
 * A date in [inputPattern] shown in the Thai pattern (Buddhist year) or the English one; null
 * when it does not match.
 */
fun convertDateFormat(date: String?, inputPattern: String, outputPatternTh: String, outputPatternEn: String, isThai: Boolean): String? =
    DateUtil.format(date, inputPattern, if (isThai) outputPatternTh else outputPatternEn, isThai)

fun String?.convertDateFormat(inputPattern: String, outputPattern: String, isLocaleTh: Boolean): String? =
    convertDateFormat(this, inputPattern, outputPattern, outputPattern, isLocaleTh)

/**
 * Opens the destination of an app link in this graph; a link no destination takes is logged and
 * dropped.
 */
fun NavController.navigateToDeepLink(uri: Uri) {
    if (graph.hasDeepLink(uri)) navigate(uri) else LeveledLog.warn("NavController", "no destination for $uri")
}

fun NavController.navigateDeepLink(uri: Uri) = navigateToDeepLink(uri)

fun NavController.navigateTo(uri: Uri) = navigateToDeepLink(uri)

/** The bottom bar's tabs of a menu answer. */
fun MenuResponse.toTabMenuList(): List<Menu> = menus.tabMenuList

/** A tab of the bottom bar: its title in [language], its image from the server. */
fun Menu.toNavMenu(language: Language, index: Int): NavMenu = NavMenu(
    imageUrl = image,
    title = when (language) {
        Language.TH -> nameTh
        Language.MY -> nameMy?.takeIf { it.isNotEmpty() } ?: nameEn
        Language.KM -> nameKm?.takeIf { it.isNotEmpty() } ?: nameEn
        else -> nameEn
    },
    menu = this
)

/** Links from the menus: a "{language}"-free link made absolute against the app's server. */
class UrlFormatter {
    fun format(url: String?): String? = when {
        url.isNullOrBlank() -> null
        url.contains("://") -> url
        else -> ApiConfig.baseUrl + url.trimStart('/')
    }
}

/** Dates of the billing periods. */
object BillingDateUtils {
    private const val PATTERN = "dd/MM/yyyy"

    private fun lastMonth() = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }

    @JvmStatic
    fun getFirstDateOfLastMonth(): String =
        DateUtil.format(lastMonth().apply { set(Calendar.DAY_OF_MONTH, 1) }.time, PATTERN, false)

    @JvmStatic
    fun getLastDateOfLastMonth(): String = lastMonth().let {
        it.set(Calendar.DAY_OF_MONTH, it.getActualMaximum(Calendar.DAY_OF_MONTH))
        DateUtil.format(it.time, PATTERN, false)
    }
}
