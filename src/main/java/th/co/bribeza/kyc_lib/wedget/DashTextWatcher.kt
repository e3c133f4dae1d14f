package th.co.bribeza.kyc_lib.wedget

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Keeps a number typed into [editText] in the shape of [format]: every character of the format
 * that is not a letter or digit (such as '-') is put in at its place, and the digits fill the
 * other places; digits beyond the format's places are dropped.
 */
class DashTextWatcher(private val editText: EditText, private val format: String) : TextWatcher {
    private var editing = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (editing || s == null) return
        val digits = s.filter { it.isDigit() }
        val out = StringBuilder()
        var next = 0
        for (c in format) {
            if (next >= digits.length) break
            if (c.isLetterOrDigit()) out.append(digits[next++]) else out.append(c)
        }
        if (out.toString() != s.toString()) {
            editing = true
            s.replace(0, s.length, out)
            editText.setSelection(out.length)
            editing = false
        }
    }
}
