package norterio

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

/**
 * The AunJai assistant on the packages home: its icon and a message bubble, which the page shows,
 * hides and closes.
 */
class PkgAunJaiView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: PkgAunjaiBubbleBinding = PkgAunjaiBubbleBinding.inflate(LayoutInflater.from(context), this, true)

    fun show() {
        visibility = View.VISIBLE
    }

    fun hide() {
        visibility = View.GONE
    }

    fun setIcon(drawable: Drawable?) {
        binding.icon.setImageDrawable(drawable)
    }

    /** A null message leaves the text shown as it is. */
    fun setMessage(message: String?) {
        if (message != null) binding.messageBubble.text = TextFormatter().format(message)
    }
}
