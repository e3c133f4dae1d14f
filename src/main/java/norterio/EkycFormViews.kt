package norterio

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.lifecycle.MutableLiveData

/** The views of an eKYC form field (layout/ekyc2_input_field). */
class EkycInputFieldBinding(val root: View) {
    val titleView: TextView = root.findViewById(R.id.ekyc2FieldTitle)
    val container: LinearLayout = root.findViewById(R.id.ekyc2FieldContainer)
    val editText: EditText = root.findViewById(R.id.ekyc2FieldInput)

    /** The input, under the re-do form's name. */
    val inputText: EditText get() = editText
}

/** An eKYC form field: its title above the input. */
class EkycInputField @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    val binding = EkycInputFieldBinding(LayoutInflater.from(context).inflate(R.layout.ekyc2_input_field, this, true))

    init {
        orientation = VERTICAL
    }

    fun setTitle(title: String) {
        binding.titleView.text = title
    }

    /** The title, as a property (the re-do form's form). */
    var title: CharSequence
        get() = binding.titleView.text
        set(value) {
            binding.titleView.text = value
        }

    fun setHint(hint: String) {
        binding.editText.hint = hint
    }

    fun setText(text: String) {
        binding.editText.setText(text)
    }

    /** Writes what is typed into [value] (the layouts' two-way binding). */
    fun bindTo(value: MutableLiveData<String>) {
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (s.toString() != value.value) value.value = s.toString()
            }
        })
    }
}

/** An eKYC choice list: its entries, and the title and close text of its picker dialog. */
class EkycSpinner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatSpinner(context, attrs) {

    var dialogCancelButtonText: String? = null
        private set

    fun setItems(items: List<SpinnerItem>) {
        adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, items).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
    }

    fun setDialogTitle(title: String) {
        prompt = title
    }

    fun setDialogCancelButtonText(text: String) {
        dialogCancelButtonText = text
    }
}
