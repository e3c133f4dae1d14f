/*
 * Describes a privacy consent profile: its partner, topic, data controller and agreement settings.
 */
package com.norterio.common.core.domain.loyalty.model

/**
 * Only the two list fields default to null, so every other argument, including the nullable
 * privacyRight, must be passed when constructing.
 */
data class ConsentPrivacyProfile(
    val privacyProfileId: String,
    val partnerId: String,
    val product: String,
    val service: String,
    val topicName: String,
    val topicDescription: String,
    val source: String,
    val method: String,
    val dataControllerPartyId: String,
    val dataControllerPartyShortName: String,
    val dataControllerPartyLongName: String,
    val dataApplicableParty: List<DataApplicablePartyListInfo>? = null,
    val privacyRight: String?,
    val privacyProfileSpecification: List<PrivacyProfileSpecificationInfo>? = null,
    val privacyAgreementBy: String,
    val skipReminder: Boolean,
    val status: String,
    val invitationMessage: String
)
