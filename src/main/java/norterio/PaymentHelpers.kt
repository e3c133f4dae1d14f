package norterio

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.text.InputFilter
import android.text.Spanned
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norterio.common.core.domain.base.model.ErrorResponse
import com.norterio.common.core.domain.shared.model.Language
import com.norterio.resource_base.view.PhoneTextField

/** Mobile numbers in groups (see [formatPhoneNumber]). */
object MobileNumberFormatter {
    @JvmStatic
    fun format(number: String?): String = formatPhoneNumber(number)
}

object MobileFormatter {
    @JvmStatic
    fun format(number: String?): String = formatPhoneNumber(number)
}

object PhoneFormatter {
    @JvmStatic
    fun formatNumber(number: String?): String = formatPhoneNumber(number)
}

/** The amount with separators and two decimals ("1,250.50"). */
fun Double.formatCurrency(): String? = NumberFormatter.format(this)

fun String.formatMsisdn(): String = formatPhoneNumber(this)

/** An amount with the currency ("100 Baht"). */
fun String.formatPrice(context: Context): String = PriceFormatter.format(this, context)

/** A whole amount without decimals ("100"), others with two ("99.50"); none gives "0". */
fun Double?.toRoundedString(): String = when {
    this == null -> "0"
    this % 1.0 == 0.0 -> toLong().toString()
    else -> NumberFormatter.format(this, "0.00")
}

/** A number as shown to the user ("081-234-5678"). */
fun String.toDisplayNumber(): String = formatPhoneNumber(this)

/** The message of a server error, or the generic one. */
fun simpleErrorMessage(context: Context, error: ErrorResponse?): String =
    error?.description?.takeIf { it.isNotEmpty() } ?: context.getString(StringRes.error_message_generic)

/** Runs [onPermissionGranted] once [permission] is granted (asking for it first), else [onPermissionRejected]. */
fun checkPermission(fragment: Fragment, permission: String, onPermissionGranted: () -> Unit, onPermissionRejected: () -> Unit) =
    PermissionUtils.requestPermission(fragment, permission, onPermissionGranted, onPermissionRejected)

fun Context.isTablet(): Boolean =
    (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE

fun Context.isThaiLanguage(): Boolean = currentLanguage() == Language.TH

/** Runs [onDone] when the keyboard's done action is pressed in [field]. */
fun setOnImeDoneListener(field: PhoneTextField, onDone: () -> Unit) {
    field.binding.etPhone.imeOptions = EditorInfo.IME_ACTION_DONE
    field.binding.etPhone.setOnEditorActionListener { _, actionId, _ ->
        (actionId == EditorInfo.IME_ACTION_DONE).also { if (it) onDone() }
    }
}

/** Observes [liveData] for the life of the fragment's view (see [observe]). */
fun <T> Fragment.observeSafely(liveData: LiveData<T>, body: (T) -> Unit) = viewLifecycleOwner.observe(liveData, body)

/** Runs [block] on the main thread after [delayMillis]. */
fun postDelayed(delayMillis: Long, block: () -> Unit) = runWithDelay(delayMillis, block)

/** Draws a view into a bitmap. */
object ViewCapture {
    @JvmStatic
    fun capture(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        view.draw(canvas)
        return bitmap
    }
}

object Dimens {
    @JvmField
    val amountGridSpacing = R.dimen.pay_amount_grid_spacing
}

object Drawables {
    @JvmField
    val upsellGreenIcon = R.drawable.pay_ic_upsell_green

    @JvmField
    val upsellOrangeIcon = R.drawable.pay_ic_upsell_orange
}

/** The state of a pay button, and the colours of the payment screens' links and notices. */
enum class ButtonState {
    DEFAULT, LOADING, ERROR;

    companion object {
        @JvmField
        val linkColor = R.color.pay_link

        @JvmField
        val upsellGreen = R.color.pay_upsell_green

        @JvmField
        val upsellOrange = R.color.pay_upsell_orange
    }
}

object StyleResources {
    @JvmField
    val PaymentAddFavouriteBottomSheetDialogTheme = R.style.PaymentAddFavouriteBottomSheetDialogTheme
}

/** Lets only digits into a number field, and puts in the dashes of a number (0XX-XXX-XXXX) as its digits come. */
class NumberInputFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = StringBuilder()
        source.subSequence(start, end).filter { it.isDigit() }.forEach { if (dstart + kept.length in setOf(3, 7)) kept.append('-'); kept.append(it) }
        return if (kept.contentEquals(source.subSequence(start, end))) null else kept
    }
}

/** Lets only digits, dashes and spaces into a phone number field. */
class PhoneInputFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = source.subSequence(start, end).filter { it.isDigit() || it == '-' || it == ' ' }
        return if (kept.length == end - start) null else kept
    }
}

/** Even gaps of [spacing] px between the cells of a grid of [spanCount] columns. */
open class GridSpacingItemDecoration(private val spanCount: Int, private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position < 0) return
        val column = position % spanCount
        outRect.left = spacing * column / spanCount
        outRect.right = spacing - spacing * (column + 1) / spanCount
        if (position >= spanCount) outRect.top = spacing
    }
}

class SpaceItemDecoration(spanCount: Int, spacing: Int) : GridSpacingItemDecoration(spanCount, spacing)

/** A screen whose list joins several adapters. */
interface AdapterProvider {
    fun getConcatAdapter(): ConcatAdapter
}

/** The pay-for-other screen's list (its adapters joined). */
interface PayForOtherFragmentSetup {
    fun adapaters(): ConcatAdapter
}

/** An event delivered once, to the first active observer only (unlike [SingleLiveEvent], which reaches each). */
class FirstObserverEvent<T> : androidx.lifecycle.MutableLiveData<T>() {
    private val pending = java.util.concurrent.atomic.AtomicBoolean(false)

    override fun observe(owner: androidx.lifecycle.LifecycleOwner, observer: androidx.lifecycle.Observer<in T>) {
        super.observe(owner) { if (pending.compareAndSet(true, false)) observer.onChanged(it) }
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }
}
