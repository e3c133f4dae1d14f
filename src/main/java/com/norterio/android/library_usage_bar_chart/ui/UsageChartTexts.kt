package com.norterio.android.library_usage_bar_chart.ui

import com.norterio.android.library_usage_bar_chart.domain.model.UsageChartData
import com.norterio.common.core.domain.shared.model.Language

/** The chart's texts in the app's [language] (Thai or not). */
internal fun UsageChartData.getDisplayRemaining(language: Language): String = getDisplayRemaining(language == Language.TH)

internal fun UsageChartData.getDisplayMax(language: Language): String = getDisplayMax(language == Language.TH)

internal val UsageChartData.percentage: Int get() = getPercentage()
