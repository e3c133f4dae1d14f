/*
 * Holds the result of applying a package, with Gson keys for JSON and a hand-written Parcelable
 * form so it can pass through a Parcel. The outer writeToParcel and the parcel constructor must
 * handle fields in one fixed order: the list flag, the list, then effstartdt, remark and tomobile.
 * The outer class writes each ApplicationResult inline and reads it back through that class's own
 * CREATOR.
 */
package com.norterio.common.core.domain.packages.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ApplyPackageResponse(
    @SerializedName("applicationResults")
    val applicationResults: List<ApplicationResult>?,
    @SerializedName("effstartdt")
    val effstartdt: String?,
    @SerializedName("remark")
    val remark: String?,
    @SerializedName("tomobile")
    val tomobile: String?
) : Parcelable {
    data class ApplicationResult(
        @SerializedName("accessNum")
        val accessNum: String,
        @SerializedName("packageId")
        val packageId: String,
        @SerializedName("resultDesc")
        val resultDesc: String,
        @SerializedName("status")
        val status: String
    ) : Parcelable {
        /**
         * Reads the four strings in the order writeToParcel writes them, so changing either side
         * alone misaligns every later read in the parcel.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(accessNum)
            parcel.writeString(packageId)
            parcel.writeString(resultDesc)
            parcel.writeString(status)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<ApplicationResult> {
            override fun createFromParcel(parcel: Parcel): ApplicationResult {
                return ApplicationResult(parcel)
            }

            override fun newArray(size: Int): Array<ApplicationResult?> {
                return arrayOfNulls(size)
            }
        }
    }

    // The list is written as a presence flag, then its size, then each item.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            // For example, a size of 2 is followed by two blocks of four strings each.
            val size = parcel.readInt()
            val list = ArrayList<ApplicationResult>(size)
            for (index in 0 until size) {
                list.add(ApplicationResult.CREATOR.createFromParcel(parcel))
            }
            // A written empty list reads back as an empty list, not null, because its flag is 1
            // and its size is 0.
            list
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val results = applicationResults
        // A null list writes only the 0 flag, so the reader skips the size and items.
        if (results == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(results.size)
            for (result in results) {
                result.writeToParcel(parcel, flags)
            }
        }
        // These three strings come after all list items, which matches the read order in the
        // parcel constructor.
        parcel.writeString(effstartdt)
        parcel.writeString(remark)
        parcel.writeString(tomobile)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ApplyPackageResponse> {
        override fun createFromParcel(parcel: Parcel): ApplyPackageResponse {
            return ApplyPackageResponse(parcel)
        }

        override fun newArray(size: Int): Array<ApplyPackageResponse?> {
            return arrayOfNulls(size)
        }
    }
}
