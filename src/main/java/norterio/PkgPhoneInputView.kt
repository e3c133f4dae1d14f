package norterio

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout

/** A phone number field (the package detail's recipient number); [binding] holds its text field. */
class PkgPhoneInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    class Binding(val edtInput: EditText)

    val binding = Binding(EditText(context).apply {
        id = R.id.edtInput
        inputType = InputType.TYPE_CLASS_PHONE
        hint = context.getString(R.string.pkgbuy_recipient_hint)
    })

    init {
        addView(binding.edtInput, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }
}
