package com.norterio.common.core.domain.barcode_scanner.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A merchant read from a scanned payment QR code, handed from the scanner to the redeem screens. */
@Parcelize
data class GetMerchantQrKtbResponse(
    @SerializedName("transactionIdKtb") val transactionIdKtb: String = "",
    @SerializedName("merchantId") val merchantId: String = "",
    @SerializedName("merchantName") val merchantName: String = "",
    @SerializedName("latitude") val latitude: Double = 0.0,
    @SerializedName("longitude") val longitude: Double = 0.0,
    @SerializedName("amount") val amount: Double = 0.0,
    @SerializedName("qrExpire") val qrExpire: String = "",
    @SerializedName("pointRate") val pointRate: Double = 0.0,
    @SerializedName("channelId") val channelId: String = ""
) : Parcelable
