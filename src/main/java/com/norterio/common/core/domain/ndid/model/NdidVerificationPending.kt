/*
 * Holds one pending verification request parsed by Gson from JSON, plus screen state that the JSON
 * does not name, and passes it between Android components as a Parcelable. The two display getters
 * reformat requestTime and expiredTime from "yyyy-MM-dd HH:mm:ss" to "dd/MM/yy HH:mm". Each one
 * passes a flag that is true when language equals Language.TH's value. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in exactly the same order. The nested services
 * list is written as a count followed by each service's own parcel data, which
 * NdidVerificationPendingService writes and reads.
 */
package com.norterio.common.core.domain.ndid.model

import android.os.Parcel
import android.os.Parcelable
import com.norterio.common.core.domain.shared.model.Language
import norterio.DateTimeConverter
import com.google.gson.annotations.SerializedName as SerializedKey

/**
 * active, hiddenRadio, enabledRemark and language have no SerializedKey annotation, so Gson maps
 * them by their property names. language defaults to Language.EN's value, which makes both display
 * getters pass false for the Thai flag until language is changed.
 */
data class NdidVerificationPending(
    @SerializedKey("requestReferenceId")
    val requestReferenceId: String = "",
    @SerializedKey("requester")
    val requester: String = "",
    @SerializedKey("requesterInformation")
    val requesterInformation: String = "",
    @SerializedKey("customerReferenceId")
    val customerReferenceId: String = "",
    @SerializedKey("confirmCode")
    val confirmCode: String = "",
    @SerializedKey("RPLogoURL")
    val logoUrl: String = "",
    @SerializedKey("AAL")
    val AAL: String = "",
    @SerializedKey("services")
    val services: List<NdidVerificationPendingService> = emptyList(),
    @SerializedKey("requestTime")
    var requestTime: String = "",
    @SerializedKey("expireTime")
    var expiredTime: String = "",
    var active: Boolean = false,
    var hiddenRadio: Boolean = false,
    var enabledRemark: Boolean = false,
    var language: String = Language.EN.value
) : Parcelable {
    /**
     * The result depends on both requestTime and language, so changing either field changes what
     * is shown.
     */
    fun getRequestTimeDisplay(): String {
        return DateTimeConverter.convert(
            requestTime,
            "yyyy-MM-dd HH:mm:ss",
            "dd/MM/yy HH:mm",
            language == Language.TH.value
        )
    }

    fun getExpiredTimeDisplay(): String {
        return DateTimeConverter.convert(
            expiredTime,
            "yyyy-MM-dd HH:mm:ss",
            "dd/MM/yy HH:mm",
            language == Language.TH.value
        )
    }

    /**
     * An instance built from defaults, such as an empty JSON object, has an empty
     * requestReferenceId and returns false.
     */
    fun getHasData(): Boolean {
        return requestReferenceId.isNotEmpty()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(requestReferenceId)
        out.writeString(requester)
        out.writeString(requesterInformation)
        out.writeString(customerReferenceId)
        out.writeString(confirmCode)
        out.writeString(logoUrl)
        out.writeString(AAL)
        // The count goes before the items so that createFromParcel knows how many services to read
        // back.
        out.writeInt(services.size)
        for (service in services) {
            service.writeToParcel(out, flags)
        }
        out.writeString(requestTime)
        out.writeString(expiredTime)
        // The booleans are written as 1 or 0, and createFromParcel treats any nonzero int as true.
        out.writeInt(if (active) 1 else 0)
        out.writeInt(if (hiddenRadio) 1 else 0)
        out.writeInt(if (enabledRemark) 1 else 0)
        out.writeString(language)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NdidVerificationPending> {
        override fun createFromParcel(parcel: Parcel): NdidVerificationPending {
            // Each read must match the position of its write in writeToParcel, or every later
            // field shifts and is read wrongly.
            val requestReferenceId = parcel.readString()
            val requester = parcel.readString()
            val requesterInformation = parcel.readString()
            val customerReferenceId = parcel.readString()
            val confirmCode = parcel.readString()
            val logoUrl = parcel.readString()
            val AAL = parcel.readString()
            val size = parcel.readInt()
            // The list is presized to the count that was read. For example, a count of 2 reads
            // exactly two service records before requestTime.
            val services = ArrayList<NdidVerificationPendingService>(size)
            for (i in 0..<size) {
                services.add(NdidVerificationPendingService.CREATOR.createFromParcel(parcel))
            }
            val requestTime = parcel.readString()
            val expiredTime = parcel.readString()
            val active = parcel.readInt() != 0
            val hiddenRadio = parcel.readInt() != 0
            val enabledRemark = parcel.readInt() != 0
            val language = parcel.readString()
            // The !! assertions throw if a string came back null. writeToParcel only writes
            // non-null String properties, so this can only happen if the two orders drift apart.
            return NdidVerificationPending(
                requestReferenceId!!,
                requester!!,
                requesterInformation!!,
                customerReferenceId!!,
                confirmCode!!,
                logoUrl!!,
                AAL!!,
                services,
                requestTime!!,
                expiredTime!!,
                active,
                hiddenRadio,
                enabledRemark,
                language!!
            )
        }

        /**
         * Returns an array of nulls sized for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<NdidVerificationPending?> {
            return arrayOfNulls(size)
        }
    }
}
