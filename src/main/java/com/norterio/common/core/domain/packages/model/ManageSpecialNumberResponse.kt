/*
 * Holds a Gson-mapped response made of a nullable list of ApplicationResult entries and a nullable
 * effstartdt string, and copies both to and from an Android Parcel. A Parcel carries no field
 * names, so writeToParcel and CREATOR.createFromParcel must walk the fields in the same order. The
 * list is written as a presence flag, then a count, then each ApplicationResult through its own
 * writeToParcel. It is read back by calling ApplicationResult.CREATOR once per counted item.
 */
package com.norterio.common.core.domain.packages.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonName

data class ManageSpecialNumberResponse(
        @field:JsonName("applicationResults")
        val applicationResults: MutableList<ApplicationResult>?,
        @field:JsonName("effstartdt")
        val effstartdt: String?
) : Parcelable {
    /**
     * All three fields are non-null, so createFromParcel asserts each string it reads with !! and
     * throws NullPointerException if the parcel holds a null in that slot.
     */
    data class ApplicationResult(
            @field:JsonName("offeringId")
            val offeringId: String,
            @field:JsonName("resultDesc")
            val resultDesc: String,
            @field:JsonName("status")
            val status: String
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flag: Int) {
            // The three strings go out in the order offeringId, resultDesc, status, and
            // createFromParcel reads them back by position in that same order.
            parcel.writeString(offeringId)
            parcel.writeString(resultDesc)
            parcel.writeString(status)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ApplicationResult> = object :
                    Parcelable.Creator<ApplicationResult> {
                override fun createFromParcel(parcel: Parcel): ApplicationResult = ApplicationResult(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                        )

                override fun newArray(size: Int): Array<ApplicationResult?> = arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        // A null list writes only 0. A list of two results writes 1, then 2, then six strings,
        // three per result.
        when (applicationResults) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(applicationResults.size)
                applicationResults.forEach { 
                    it.writeToParcel(parcel, flag)
                }
            }
        }
        // This is written after the list, so the reader reaches it only once every counted result
        // has been consumed; writeString accepts null.
        parcel.writeString(effstartdt)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ManageSpecialNumberResponse> = object :
                Parcelable.Creator<ManageSpecialNumberResponse> {
            override fun createFromParcel(parcel: Parcel): ManageSpecialNumberResponse =
                    ManageSpecialNumberResponse(
                            when (parcel.readInt()) {
                                0 -> null
                                else -> MutableList(parcel.readInt()) {
                                    ManageSpecialNumberResponse.ApplicationResult.CREATOR.createFromParcel(
                                            parcel
                                    )
                                }
                            },
                            parcel.readString()
                    )

            override fun newArray(size: Int): Array<ManageSpecialNumberResponse?> =
                    arrayOfNulls(size)
        }
    }
}
