package norterio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

/** The views of the eKYC number field (layout/ekyc_phone_field). */
class EkycPhoneFieldBinding(val root: View) {
    val titleView: TextView = root.findViewById(R.id.ekycPhoneTitle)
    val inputContainer: LinearLayout = root.findViewById(R.id.ekycPhoneInputContainer)
    val inputField: EditText = root.findViewById(R.id.ekycPhoneInput)
    val phoneBookButton: Button = root.findViewById(R.id.ekycPhoneBook)
}

/** The eKYC number field: a title, the number input and its phone-book button. */
class EkycPhoneField @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    val binding = EkycPhoneFieldBinding(LayoutInflater.from(context).inflate(R.layout.ekyc_phone_field, this, true))

    init {
        orientation = VERTICAL
    }

    fun setPhoneBookVisibility(visibility: Int) {
        binding.phoneBookButton.visibility = visibility
    }

    fun setTitle(title: String) {
        binding.titleView.text = title
    }

    fun setHint(hint: String) {
        binding.inputField.hint = hint
    }
}
