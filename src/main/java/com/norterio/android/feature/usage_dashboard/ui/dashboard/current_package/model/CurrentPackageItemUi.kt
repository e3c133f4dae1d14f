package com.norterio.android.feature.usage_dashboard.ui.dashboard.current_package.model

/**
 * Data class to model current package's item with all the necessary properties for the UI
 *
 * @param title: the title
 * @param description: the description
 * @param linkText: the optional link text
 * @param linkUrl: the optional link URL
 * @property shouldDisplayLink: whether to display the link
 */
data class CurrentPackageItemUi(
    val title: String,
    val description: String,
    val linkText: String? = null,
    val linkUrl: String? = null,
) {
    /**
     * Computed once at construction and true only when both linkText and linkUrl are non-null;
     * copy() recomputes it.
     */
    val shouldDisplayLink: Boolean = linkText != null && linkUrl != null
}
