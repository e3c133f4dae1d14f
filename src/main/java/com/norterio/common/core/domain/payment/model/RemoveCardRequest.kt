/*
 * Parcelable card request with an action field; Gson writes number as cardNo, reference as
 * cardRef, expireDate as cardExpire and type as cardType.
 */
package com.norterio.common.core.domain.payment.model

import android.os.Parcelable

import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as yq9

@Keep
@Parcelize
data class RemoveCardRequest(
    @yq9(value = "cardNo")
    var number: String?,

    @yq9(value = "cardRef")
    var reference: String?,

    @yq9(value = "action")
    var action: String?,

    @yq9(value = "cardExpire")
    var expireDate: String?,

    @yq9(value = "cardType")
    var type: String?
) : Parcelable
