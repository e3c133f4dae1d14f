/*
 * Holds identity-card details as optional strings, which Gson maps from snake_case JSON keys; as a
 * Parcelable it can be passed between Android components.
 */
package com.norterio.common.core.domain.ndid.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null, so a card object missing any key still yields an instance with
 * that field left null.
 */
@Parcelize
data class Identifier(
    @SerializedName("card_expiry_date")
    val cardExpiryDate: String? = null,
    @SerializedName("card_issue_date")
    val cardIssueDate: String? = null,
    @SerializedName("card_issuing_country")
    val cardIssuingCountry: String? = null,
    @SerializedName("card_number")
    val cardNumber: String? = null,
    @SerializedName("card_type")
    val cardType: String? = null
): Parcelable
