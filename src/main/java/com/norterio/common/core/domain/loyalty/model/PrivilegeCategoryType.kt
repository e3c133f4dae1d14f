/*
 * Lists the kinds of privilege category, maps raw strings onto them, and lets them travel through
 * Android Parcels by enum name.
 */
package com.norterio.common.core.domain.loyalty.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Locale

enum class PrivilegeCategoryType(val value: String): Parcelable {

    @SerializedName("PRIVILEGE")
    PRIVILEGE ("PRIVILEGE"),

    @SerializedName("POINT")
    POINT ("POINT"),

    /**
     * Gson maps an empty JSON string to NONE, whose value is "none", not the empty string.
     */
    @SerializedName("")
    NONE ("none");


    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<PrivilegeCategoryType> {

            override fun createFromParcel(parcel: Parcel): PrivilegeCategoryType {
                // Reads back the enum name that writeToParcel wrote, so the two methods must stay
                // paired.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<PrivilegeCategoryType?> {
                return arrayOfNulls(size)
            }
        }

        fun from(value: String) : PrivilegeCategoryType {
            // The match ignores case, and any other text falls to NONE; for example, "none"
            // becomes "NONE", which matches neither branch.
            return when(value.uppercase(Locale.ROOT)) {
                "PRIVILEGE" -> PRIVILEGE
                "POINT" -> POINT
                else -> NONE
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

}
