package com.norterio.android.feature.usage_dashboard.ui.dashboard

import android.net.Uri
import androidx.navigation.fragment.findNavController
import norterio.UrlUtils
import norterio.buildDeepLink
import norterio.navigateDeepLink

/** The voice packages on offer (the voice chart's recommended packages). */
fun UsageDashboardFragment.onVoiceRecommendedPackage() = openRecommendedPackages("call")

/** The internet packages on offer (the internet chart's recommended packages). */
fun UsageDashboardFragment.onInternetRecommendedPackage() = openRecommendedPackages("internet")

private fun UsageDashboardFragment.openRecommendedPackages(category: String) {
    findNavController().navigateDeepLink(Uri.parse(buildDeepLink(UrlUtils.SCHEME + "OtherPackages", mapOf("sanitizedName_Cat" to category))))
}

/** Loads the dashboard's usage again (after its settings changed). */
fun UsageDashboardFragment.reloadDashboard() {
    viewModel.loadData()
}
