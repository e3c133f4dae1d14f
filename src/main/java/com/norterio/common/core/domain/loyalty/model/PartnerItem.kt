/*
 * Parcelable record of one partner's points; expireDate and partNumber may be null, and only
 * balancePoints can be reassigned.
 */
package com.norterio.common.core.domain.loyalty.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class PartnerItem(
    val transactionId: String,
    val name: String,
    val partnerName: String,
    val icon: String,
    val logo: String,
    val expireDate: String?,
    val currentDate: String,
    val partNumber: String?,
    var balancePoints: String
) : Parcelable
