package norterio

import android.content.Context
import android.util.AttributeSet
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatSpinner

/** An IoT page's text field: its edit text, and its value. */
class IotTextField @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /** The field's parts under the names its screens use. */
    class Parts(val editText: EditText) {
        var value: String?
            get() = editText.text?.toString()
            set(value) = editText.setText(value)
    }

    val binding = Parts(EditText(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)) })

}

/**
 * A choice list of the IoT address fields (its first item is the "please choose" entry). Given
 * the items it shows already, it keeps its choice.
 */
class IotSpinner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatSpinner(context, attrs) {
    private var items: List<SpinnerItem>? = null

    fun setItems(items: List<SpinnerItem>) {
        if (items == this.items) return
        this.items = items
        adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, items).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
    }
}
