/*
 * Holds the campaign name constant for the highlight survey.
 */
package com.norterio.common.core.domain.home.model

object CampaignName {
    const val HIGHLIGHT_SURVEY = "HIGHLIGHT_SURVEY"
}
