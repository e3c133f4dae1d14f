package th.co.bribeza.kyc_lib.utils

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.NumberPicker

import app.strings.NativeStringDecoder
import app.view.ThemedNumberPicker

import th.co.bribeza.kyc_lib.config.LogDebug

object NumberPickerHelper {
    fun replaceNumberPickerWithTheme(group: ViewGroup, pickerId: Int, context: Context) {
        // Locate the generic NumberPicker within the inflated layout.
        val oldPicker = group.findViewById<NumberPicker>(pickerId)
        // With no picker under this id, the layout is left unchanged.
        if (oldPicker == null) {
            LogDebug().show(NativeStringDecoder.decrypt("HWf1"), NativeStringDecoder.decrypt("HWfy"))
            return
        }

        // Create a new instance of our ThemedNumberPicker.
        val newPicker = ThemedNumberPicker(context, 0).apply {
            layoutParams = oldPicker.layoutParams
            minValue = oldPicker.minValue
            maxValue = oldPicker.maxValue
            // The value is set last so it is kept within the copied min and max range rather than
            // the default one.
            value = oldPicker.value
        }


        // Use a ViewTreeObserver to do the swap before the next draw.
        oldPicker.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            // The swap waits until the old picker's tree is about to draw, so the parent exists
            // and the child index is valid.
            override fun onPreDraw(): Boolean {
                oldPicker.viewTreeObserver.removeOnPreDrawListener(this)
                // Find the parent of the old picker.
                val parent = oldPicker.parent as? ViewGroup
                parent?.let {
                    val index = it.indexOfChild(oldPicker)
                    // If the old picker is no longer a child of this parent, nothing is swapped
                    // and the old picker stays.
                    if (index >= 0) {
                        it.removeViewAt(index)
                        it.addView(newPicker, index)
                    } else {
                        LogDebug().show(NativeStringDecoder.decrypt("HWHq"), NativeStringDecoder.decrypt("HWHs"))
                    }
                }

                // Return true to allow the current drawing pass to complete.
                return true
            }
        })
    }

    /**
     * Sets the divider color (selection drawable) of a NumberPicker.
     */
    fun setCustomDividerColor(picker: NumberPicker, color: Int) {
        // On API 29 and later this does nothing. Below it, the private divider field is replaced,
        // and any reflection failure leaves the divider as it was.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            try {
                val dividerField = NumberPicker::class.java.getDeclaredField("mSelectionDivider")
                dividerField.isAccessible = true
                dividerField.set(picker, ColorDrawable(color))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Sets the text color of a NumberPicker.
     */
    fun setCustomTextColor(picker: NumberPicker, color: Int) {
        // NumberPicker.setTextColor is available only from API 29, so older versions reach the
        // inner EditText through reflection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            picker.setTextColor(color)
        } else {
            try {
                val inputTextField = NumberPicker::class.java.getDeclaredField("mInputText")
                inputTextField.isAccessible = true
                val inputField = inputTextField.get(picker)
                (inputField as EditText).setTextColor(color)
            }catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
