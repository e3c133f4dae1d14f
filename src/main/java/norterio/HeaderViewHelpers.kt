package norterio

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

/** A whole number with thousands separators: 1250 gives "1,250". */
fun formatNumber(value: Int): String = NumberFormat.getNumberInstance(Locale.US).format(value)

/** The number in the given decimal pattern, or [default] when there is none. */
fun Double?.formatDecimal(pattern: String, default: String = ""): String =
    this?.let { DecimalFormat(pattern).format(it) } ?: default

/** Fades the view in (visible) or out (gone). */
fun View.animateVisibility(visible: Boolean) {
    animate().cancel()
    if (visible) {
        if (visibility != View.VISIBLE) alpha = 0f
        visibility = View.VISIBLE
        animate().alpha(1f).setDuration(200).start()
    } else {
        animate().alpha(0f).setDuration(200).withEndAction { visibility = View.GONE }.start()
    }
}

/** Loads the image at [url] into the view, with rounded corners of [radius] px; [error] shows while loading and on failure. */
fun ImageView.loadImage(url: String?, radius: Float = 0f, error: Drawable? = null) {
    var request = Glide.with(this).load(url).placeholder(error).error(error)
    if (radius > 0f) request = request.transform(RoundedCorners(radius.toInt()))
    request.into(this)
}

/** Reads a boolean written by [fromBoolean] (an int, nonzero for true). */
fun android.os.Parcel.toBoolean(): Boolean = readInt() != 0

/** Writes a boolean as an int, 1 or 0. */
fun android.os.Parcel.fromBoolean(value: Boolean) = writeInt(if (value) 1 else 0)
