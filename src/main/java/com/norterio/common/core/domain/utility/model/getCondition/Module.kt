/*
 * Lists the modules a condition request can target. Gson reads and writes each constant by its
 * SerializedName value, while ConditionRequest's parcel code uses the Kotlin constant name, so the
 * two forms differ for some entries.
 */
package com.norterio.common.core.domain.utility.model.getCondition

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class Module {
    @SerializedName("TOPUP_POSTPAID")
    TOPUP_POSTPAID,
    @SerializedName("TOPUP_PREPAID")
    TOPUP_PREPAID,
    @SerializedName("PAYMENT")
    PAYMENT,
    @SerializedName("CQS")
    CQS,
    @SerializedName("IR")
    IR,
    /**
     * The JSON form is the mixed-case "PackageCalendar", while a parcel holds "PACKAGE_CALENDAR".
     */
    @SerializedName("PackageCalendar")
    PACKAGE_CALENDAR,
    @SerializedName("CURRENT_IR")
    CURRENT_IR,
    @SerializedName("MERCHANT_INFO")
    MERCHANT_INFO,
    @SerializedName("MYID_INFORMATION")
    MYID_INFORMATION,
    @SerializedName("PERMISSION_NDID")
    PERMISSION_NDID,
    @SerializedName("WHAT_IS_NDID")
    WHAT_IS_NDID,
    @SerializedName("DIGITAL_ID")
    DIGITAL_ID,
    @SerializedName("CURRENT_PACKAGE")
    CURRENT_PACKAGE,
    /**
     * The JSON form lacks the _INFO suffix that the constant name and the parcel carry.
     */
    @SerializedName("MERCHANT_KTB")
    MERCHANT_KTB_INFO,
    @SerializedName("REFERRAL")
    REFERRAL,
    @SerializedName("POINT_SEAMLESS")
    POINT_SEAMLESS,
    @SerializedName("POINT_SEAMLESS_BANGCHAK")
    POINT_SEAMLESS_BANGCHAK,
    @SerializedName("POINT_SEAMLESS_CITI")
    POINT_SEAMLESS_CITI,
    @SerializedName("POINT_SEAMLESS_KPOINT")
    POINT_SEAMLESS_KPOINT,
    @SerializedName("KYC")
    KYC,
    @SerializedName("SERENADE_PARKING")
    SERENADE_PARKING,
    @SerializedName("PACK_FN")
    PACK_FN,
    /**
     * The JSON form is the longer "PACKAGE_COMPARE", while a parcel holds "PACK_COMPARE".
     */
    @SerializedName("PACKAGE_COMPARE")
    PACK_COMPARE,
}
