/*
 * Holds the consent reply as five plain strings mapped to their snake_case JSON keys.
 */
package com.norterio.common.core.domain.my_ids.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as yq9

/**
 * No field has a default, so every value must be given when constructing it.
 */
@Parcelize
data class MyIdsGetConsentResponse(
    @field:yq9("consent_message")
    val consentMessage: String,
    @field:yq9("fields")
    val fields: String,
    @field:yq9("logo_path")
    val logoPath: String,
    @field:yq9("message_template")
    val messageTemplate: String,
    @field:yq9("plain_text_fields")
    val plainTextFields: String
) : Parcelable
