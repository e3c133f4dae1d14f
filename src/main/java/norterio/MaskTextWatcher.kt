package norterio

import android.text.Editable
import android.text.TextWatcher

/**
 * Keeps an input in the shape of mask: each '#' takes the next digit typed, any other character
 * of the mask is put in as it stands once a digit follows it. Non-digits are dropped, and digits
 * beyond the mask's slots are cut off.
 */
class MaskTextWatcher(private val mask: String) : TextWatcher {

    private var formatting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        if (s == null || formatting) return
        val digits = s.filter { it.isDigit() }
        val masked = StringBuilder()
        var next = 0
        for (slot in mask) {
            if (next >= digits.length) break
            masked.append(if (slot == '#') digits[next++] else slot)
        }
        if (masked.toString() != s.toString()) {
            formatting = true
            s.replace(0, s.length, masked)
            formatting = false
        }
    }
}
