package com.norterio.android.features.help_and_support.ui.landing.model

/**
 * @param flow Flow name
 * @param caseType Case type name
 * @param caseName Case name
 * @param accessType Access type name
 * @param symptomName Symptom name
 */
data class HelpAndSupportGoToAutoRebootResult(
    val flow: String,
    val caseType: String,
    val caseName: String,
    val accessType: String,
    val symptomName: String
)
