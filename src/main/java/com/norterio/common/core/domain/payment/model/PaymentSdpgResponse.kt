/*
 * Parcelable response that Gson fills from the annotated keys; each property is nullable, so an
 * absent key leaves it null, and the JSON key callBack feeds callback.
 */
package com.norterio.common.core.domain.payment.model

import android.os.Parcelable

import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as yq9

@Keep
@Parcelize
data class PaymentSdpgResponse(
    @yq9(value = "paymentPage")
    val paymentPage: String?,

    @yq9(value = "qr")
    val qr: String?,

    @yq9(value = "url")
    val url: String?,

    @yq9(value = "countDown")
    val countDown: String?,

    @yq9(value = "expireDate")
    val expireDate: String?,

    @yq9(value = "callBack")
    val callback: String?
) : Parcelable
