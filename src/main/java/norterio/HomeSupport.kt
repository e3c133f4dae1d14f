package norterio

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.norterio.common.core.domain.home.model.Menu
import com.zalvemex.android.library_header_view.HeaderView2

/** Base of the home lists' item kinds (the home's data, shimmer and no-internet items). */
abstract class HomeItemTypeBase

/** The base URL of the app's own pages. */
object HostConfig {
    @JvmStatic
    fun getBaseUrl(): String = ApiConfig.baseUrl
}

/** Fills a page address's number variables with the number in use. */
class UrlVariableReplacer {
    fun replace(url: String?): String? = url?.replace(MSISDN, number.orEmpty())?.replace(MOBILE_NUMBER, number.orEmpty())

    companion object {
        const val MSISDN = "{msisdn}"
        const val MOBILE_NUMBER = "{mobileNumber}"

        /** The number the home shows (set when it loads). */
        @Volatile
        var number: String? = null
    }
}

/** An image path of the server made absolute ("" stays ""). */
fun buildImageUrl(path: String?): String = when {
    path.isNullOrEmpty() -> ""
    path.contains("://") -> path
    else -> ApiConfig.baseUrl + path.trimStart('/')
}

fun getDrawableCompat(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)

/** The header's seasonal background, when the theme names one. */
fun HeaderView2.setSeasonalImage(path: String?) {
    if (!path.isNullOrEmpty()) loadHeaderBackground(buildImageUrl(path))
}

/** Text with simple HTML markup, shown formatted. */
class TextFormatter {
    fun format(text: String?): CharSequence = HtmlCompat.fromHtml(text.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT)

    fun fromHtml(text: String?): CharSequence = format(text)

    /** [text] with its web addresses made links. */
    fun formatHyperlinks(text: String?): CharSequence =
        android.text.SpannableString(text.orEmpty()).also { android.text.util.Linkify.addLinks(it, android.text.util.Linkify.WEB_URLS) }

    fun toSpanned(text: String?): CharSequence = format(text)

    companion object {
        /** A phone number in groups (see [formatPhoneNumber]). */
        @JvmStatic
        fun formatPhone(number: String?): String = formatPhoneNumber(number)

        /** An amount with the currency ("100.00 Baht"). */
        @JvmStatic
        fun formatAmount(amount: String?, context: Context): String = PriceFormatter.format(amount, context)
    }
}

/** Data binding's inflation (DataBindingUtil). */
object f11 {
    @JvmStatic
    fun <T : ViewDataBinding> e(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?, attachToParent: Boolean): T =
        DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent)
}

/** The transition manager's delayed transition (TransitionManager). */
object hha {
    @JvmStatic
    fun a(sceneRoot: ViewGroup, transition: Transition?) = TransitionManager.beginDelayedTransition(sceneRoot, transition)
}

typealias nl = AutoTransition

fun Transition.U(duration: Long): Transition = setDuration(duration)

fun AutoTransition.n0(ordering: Int): AutoTransition = setOrdering(ordering) as AutoTransition

/** The Aun Jai view's layout. */
object BrAunJai {
    @JvmField
    val layout_aun_jai_view = R.layout.layout_aun_jai_view

    @JvmField
    val aunjai = R.layout.layout_aun_jai_view
}

/** The sub-menu dialog's choice, shared with the screen that opened it. */
class SubMenuDialogViewModel : ViewModel() {
    val menuClickEvent = SingleLiveEvent<Menu>()
}
