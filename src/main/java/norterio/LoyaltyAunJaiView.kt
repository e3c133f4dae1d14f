package norterio

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

/**
 * The Aun Jai helper floating over the loyalty home: its icon, and a message bubble that opens ([expand]) and
 * folds away ([collapse]); its close button is the screen's to handle.
 */
class LoyaltyAunJaiView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /** The bubble's views. */
    class Binding(root: View) {
        val aunJaiContainer: View = root.findViewById(R.id.aunJaiContainer)
        val messageBubble: View = root.findViewById(R.id.messageBubble)
        val textMessage: TextView = root.findViewById(R.id.textAunJaiMessage)
        val closeButton: View = root.findViewById(R.id.buttonAunJaiClose)
        val image: ImageView = root.findViewById(R.id.imageAunJai)
    }

    private val binding = Binding(LayoutInflater.from(context).inflate(R.layout.loyalty_aun_jai_bubble, this, true))

    fun getBinding(): Binding = binding

    fun setImage(drawable: Drawable?) = binding.image.setImageDrawable(drawable)

    fun showMessage(message: String?) {
        binding.textMessage.text = message
    }

    fun expand() {
        if (!binding.textMessage.text.isNullOrEmpty()) binding.messageBubble.visibility = View.VISIBLE
    }

    fun collapse() {
        binding.messageBubble.visibility = View.GONE
    }
}
