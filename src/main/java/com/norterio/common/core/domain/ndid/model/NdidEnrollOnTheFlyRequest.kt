/*
 * Holds the fields of an on-the-fly enrollment request, mapped to JSON keys by the yq9 (Gson
 * SerializedName) annotations, and moves it between Android components as a Parcelable.
 * writeToParcel writes every field in a fixed order and CREATOR.createFromParcel reads them back
 * in that same order, so the two must change together. The nested EnrollService list and
 * EnrollmentInfo are written and read by their own writeToParcel and CREATOR.
 */
package com.norterio.common.core.domain.ndid.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

/**
 * Property names may differ from the JSON keys, for example enrollService is sent as
 * enroll_service, so only the annotation value decides the wire name.
 */
data class NdidEnrollOnTheFlyRequest(
    @yq9("channelName") val channelName: String? = null,
    @yq9("locationCode") val locationCode: String? = null,
    @yq9("enroll_service") val enrollService: List<EnrollService>? = null,
    @yq9("enrollmentInfo") val enrollmentInfo: EnrollmentInfo? = null,
    @yq9("msisdn") val msisdn: String? = null,
    @yq9("pin_regis") val pinRegis: String? = null,
    @yq9("referenceId") val referenceId: String? = null,
    @yq9("requester") val requester: String? = null,
    @yq9("userId") val userId: String? = null,
    @yq9("fr_token") val frToken: String? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(channelName)
        parcel.writeString(locationCode)
        // Nullable list: presence flag, then size and each item
        val enrollService = this.enrollService
        if (enrollService == null) {
            // A flag of 0 means null; an empty list is written as 1 followed by size 0, so it
            // reads back as an empty list rather than null.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The reader uses this count to know how many items to read.
            parcel.writeInt(enrollService.size)
            for (service in enrollService) {
                service.writeToParcel(parcel, flags)
            }
        }
        // Nullable object: presence flag, then its contents
        val enrollmentInfo = this.enrollmentInfo
        if (enrollmentInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            enrollmentInfo.writeToParcel(parcel, flags)
        }
        // These strings come after the nested objects, and the reader must read them at the same
        // point.
        parcel.writeString(msisdn)
        parcel.writeString(pinRegis)
        parcel.writeString(referenceId)
        parcel.writeString(requester)
        parcel.writeString(userId)
        parcel.writeString(frToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NdidEnrollOnTheFlyRequest> = object : Parcelable.Creator<NdidEnrollOnTheFlyRequest> {
            override fun createFromParcel(parcel: Parcel): NdidEnrollOnTheFlyRequest {
                val channelName = parcel.readString()
                val locationCode = parcel.readString()
                val enrollService: ArrayList<EnrollService>?
                if (parcel.readInt() == 0) {
                    enrollService = null
                } else {
                    val size = parcel.readInt()
                    enrollService = ArrayList(size)
                    for (i in 0 until size) {
                        enrollService.add(EnrollService.CREATOR.createFromParcel(parcel))
                    }
                }
                // Any nonzero flag counts as present.
                val enrollmentInfo = if (parcel.readInt() != 0) EnrollmentInfo.CREATOR.createFromParcel(parcel) else null
                // Kotlin evaluates these arguments left to right, so the six readString calls fill
                // msisdn through frToken in the order they were written.
                return NdidEnrollOnTheFlyRequest(
                    channelName,
                    locationCode,
                    enrollService,
                    enrollmentInfo,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<NdidEnrollOnTheFlyRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
