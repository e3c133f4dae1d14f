/*
 * Shows a usage bar with remaining and maximum texts and two action buttons. Assigning
 * barChartData binds the model, swaps the progress drawable, formats both texts for the current
 * locale and animates the bar only when the value changes. Button taps go to the two callback
 * properties.
 */
package com.norterio.android.library_usage_bar_chart.ui

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.norterio.android.library_usage_bar_chart.domain.model.UsageChartData

import norterio.BindingInflater
import norterio.UsageBarChartBinding
import norterio.UsageBarChartLayoutIds
import norterio.currentLocale

class UsageBarChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyle, defStyleRes) {
    /**
     * The listener reads this property at click time, so a callback assigned later still takes
     * effect; the default does nothing.
     */
    var onBuyMorePackageClicked: () -> Unit = {}
    var onViewRecommendedPackageClicked: () -> Unit = {}

    var barChartData = UsageChartData()
        set(value) {
            binding.data = value
            binding.usageProgress.progressDrawable = resources.getDrawable(value.progressDrawable, null)

            binding.remainingText.text = value.getDisplayRemaining(context.currentLocale())
            binding.maxText.text = value.getDisplayMax(context.currentLocale())

            // Animate only when the data actually changes
            if (field != value) {
                setGraphProgress(value)
            }

            // This assignment comes after the comparison above, so that comparison still sees the
            // previous value.
            field = value
        }

    /**
     * The property initializer stores the first barChartData without running its setter, so
     * nothing is pushed into this binding until the first assignment.
     */
    val binding: UsageBarChartBinding =
        BindingInflater.inflate<UsageBarChartBinding>(
            LayoutInflater.from(context),
            UsageBarChartLayoutIds.layout_usage_bar_chart,
            this,
            true
        ).apply {
            this.buyMoreButton.setOnClickListener {
                onBuyMorePackageClicked()
            }
            this.viewRecommendedButton.setOnClickListener {
                onViewRecommendedPackageClicked()
            }
        }

    private fun setGraphProgress(data: UsageChartData) {
        // With 40 percent used and some remaining, the bar jumps to 100 and animates down to 40
        // over one second. With nothing remaining, or at 100 or more, the bar is set directly.
        if (data.remaining > 0.0 && data.getPercentage() < 100) {
            binding.usageProgress.progress = 100
            ObjectAnimator.ofInt(binding.usageProgress, "progress", data.getPercentage()).apply {
                duration = 1000
                start()
            }
        } else {
            binding.usageProgress.progress = data.getPercentage()
        }
    }
}
