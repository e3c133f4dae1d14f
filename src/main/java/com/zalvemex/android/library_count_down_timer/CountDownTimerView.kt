/*
 * A FrameLayout that inflates its bound layout into itself when built and shows a millisecond
 * duration as hours, minutes and seconds fields. Callers push each value through setDisplayTime,
 * since the view runs no timer of its own.
 */
package com.zalvemex.android.library_count_down_timer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit
import norterio.ViewCountDownTimerBinding

class CountDownTimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    lateinit var binding: ViewCountDownTimerBinding
    var decimalFormat: DecimalFormat = DecimalFormat("00")

    init {
        // Runs during construction so the lateinit binding is set before any setDisplayTime call.
        inflateBinding()
    }

    fun inflateBinding() {
        binding = ViewCountDownTimerBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Hours are not wrapped: 90,061,000 ms shows 25, 01, 01. "00" pads to two digits but allows
     * more, so 100 hours prints 100.
     */
    fun setDisplayTime(timeMillis: Long) {
        binding
            .hoursText
            .text = decimalFormat.format(TimeUnit.MILLISECONDS.toHours(timeMillis))

        binding
            .minutesText
            .text = decimalFormat.format(TimeUnit.MILLISECONDS.toMinutes(timeMillis) % 60)

        binding
            .secondsText
            .text = decimalFormat.format(TimeUnit.MILLISECONDS.toSeconds(timeMillis) % 60)
    }
}
