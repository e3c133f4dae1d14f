package norterio

import android.content.Context
import android.content.res.Resources
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norterio.common.core.domain.shared.model.Language
import com.zalvemex.android.library_header_view_package.HeaderView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** The language the app shows (its configuration's first locale). */
fun Context.getCurrentLocaleLanguage(): Language = currentLanguage()

/** Whether the app holds [permission]. */
fun Context.hasPermission(permission: String): Boolean = PermissionUtils.hasPermission(this, permission)

/** Whether Google Play services can be used on this device. */
fun Context.isGmsAvailable(): Boolean = PermissionUtils.isGooglePlayServicesAvailable(this)

/** Collects [flow] while the screen's view is started. */
fun <T> Fragment.observeFlow(flow: Flow<T>, body: suspend (T) -> Unit) {
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { body(it) }
        }
    }
}

/** The seasonal theme's picture behind the header; without one the header keeps its own. */
fun HeaderView.setSeasonalBackground(imageUrl: String?) {
    if (!imageUrl.isNullOrEmpty()) loadBackgroundImage(imageUrl)
}

/** dp in pixels of this device. */
fun Int.toPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * A web page's address for the app's web view: a path on the app's server ("/x") becomes a full
 * address there; a full address stays. Null when there is none.
 */
class WebUrlBuilder {
    fun build(url: String?): String? = when {
        url.isNullOrBlank() -> null
        url.startsWith("/") -> ApiConfig.baseUrl.trimEnd('/') + url
        else -> url
    }
}

/** The number in a decimal pattern ("#,###.##": 1250.5 gives "1,250.5"). */
fun Number.format(pattern: String): String = java.text.DecimalFormat(pattern).format(this)
