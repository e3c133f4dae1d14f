/*
 * Exposes the fragment's onInternetRecommendedPackage as a zero-argument callback by delegating
 * invoke to that bound reference.
 */
package com.norterio.android.feature.usage_dashboard.ui.dashboard

class InternetRecommendedAction(fragment: UsageDashboardFragment) :
    Function0<Unit> by fragment::onInternetRecommendedPackage
