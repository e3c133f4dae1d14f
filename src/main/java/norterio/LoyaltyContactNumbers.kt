package norterio

import android.annotation.SuppressLint
import android.view.View

/** The restaurant's numbers, one a row; a tap hands its number to [onClick]. */
class ContactNumberAdapter(onClick: (String) -> Unit) : ChoiceAdapter<String>(onClick) {
    override fun label(item: String, view: View) = item

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(numbers: List<String>) {
        choices = numbers
        notifyDataSetChanged()
    }
}
