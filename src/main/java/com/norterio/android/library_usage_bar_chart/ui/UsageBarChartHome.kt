/*
 * A compact usage bar that shows only the remaining text, with no maximum text or buttons.
 * Assigning barChartData binds the model, swaps the progress drawable and formats the remaining
 * amount for the current locale. It animates the bar only when the new value differs from the
 * stored one.
 */
package com.norterio.android.library_usage_bar_chart.ui

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.norterio.android.library_usage_bar_chart.domain.model.UsageChartData

import norterio.BindingInflater
import norterio.UsageBarChartHomeBinding
import norterio.UsageBarChartLayoutIds
import norterio.currentLocale

class UsageBarChartHome @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyle, defStyleRes) {

    val binding: UsageBarChartHomeBinding =
        BindingInflater.inflate<UsageBarChartHomeBinding>(
            LayoutInflater.from(context),
            UsageBarChartLayoutIds.layout_usage_bar_chart_home,
            this,
            true
        )

    var barChartData = UsageChartData()
        set(value) {
            binding.data = value
            binding.usageProgress.progressDrawable = resources.getDrawable(value.progressDrawable, null)

            binding.remainingText.text = value.getDisplayRemaining(context.currentLocale())

            // Animate only when the data actually changes
            if (field != value) {
                setGraphProgress(value)
            }

            // This assignment comes after the comparison, so that comparison is made against the
            // previous value.
            field = value
        }

    private fun setGraphProgress(data: UsageChartData) {
        // For example, at 30 percent with some remaining, the bar is set to 100 and animated to 30
        // over 1000 ms. With zero remaining or 100 percent, the bar is set without animation.
        if (data.remaining > 0.0 && data.percentage < 100) {
            binding.usageProgress.progress = 100
            ObjectAnimator.ofInt(binding.usageProgress, "progress", data.percentage).apply {
                duration = 1000
                start()
            }
        } else {
            binding.usageProgress.progress = data.percentage
        }
    }
}
