/*
 * Models the result of validating special numbers: per-number results under "applicationResults"
 * and an overall "summaryStatus" flag, read from JSON and passed through a Parcel. The outer class
 * writes the list block and then the boolean block. The nested ApplicationResult writes each
 * element's fields, and the outer constructor reads them back through its CREATOR. Both sides must
 * keep this order, or later fields are read from the wrong place.
 */
package com.norterio.common.core.domain.packages.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

data class ValidateSpecialNumberResponse(
    @yq9("applicationResults")
    val applicationResults: List<ApplicationResult>?,
    @yq9("summaryStatus")
    val summaryStatus: Boolean?
) : Parcelable {
    // Both values are preceded by a presence flag; list elements carry no null flag
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            // Elements are read with no per-item flag. This matches writeToParcel, which never
            // writes one because the list type does not allow nulls.
            ApplicationResult.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (applicationResults == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(applicationResults.size)
            for (result in applicationResults) {
                result.writeToParcel(parcel, flags)
            }
        }
        if (summaryStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (summaryStatus) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ValidateSpecialNumberResponse> {
        override fun createFromParcel(parcel: Parcel): ValidateSpecialNumberResponse {
            return ValidateSpecialNumberResponse(parcel)
        }

        override fun newArray(size: Int): Array<ValidateSpecialNumberResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * All three fields are non-null, so the parcel constructor asserts each string with !!, and a
     * null read there throws.
     */
    data class ApplicationResult(
        @yq9("mobileNumber")
        val mobileNumber: String,
        @yq9("resultDesc")
        val resultDesc: String,
        @yq9("status")
        val status: String
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(mobileNumber)
            parcel.writeString(resultDesc)
            parcel.writeString(status)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ApplicationResult> {
            override fun createFromParcel(parcel: Parcel): ApplicationResult {
                return ApplicationResult(parcel)
            }

            override fun newArray(size: Int): Array<ApplicationResult?> {
                return arrayOfNulls(size)
            }
        }

    }

}
