/*
 * Holds profile details for a number, filled by Gson through the aliased SerializedName keys and
 * passed between Android components as a Parcelable. getPrivilegeType turns the free-text
 * privilegeType into a PrivilegeType, first by four fixed labels and then by comparing the
 * lowercased text to each constant's values. writeToParcel and createFromParcel must stay in the
 * same field order, with the nullable Boolean preceded by a presence int.
 */
package com.norterio.common.core.domain.profile.model

import android.os.Parcel
import android.os.Parcelable

import com.norterio.common.core.domain.loyalty.model.PrivilegeType

import java.util.Locale

import com.google.gson.annotations.SerializedName as yq9

/**
 * privilegeTypeStr has no default, so callers must pass it even when it is null.
 */
data class NumberData(
    @yq9("mobileServiceYear")
    val mobileServiceYear: String? = null,
    @yq9("internetChargeType")
    val internetChargeType: String? = null,
    @yq9("suspensionStatusFlag")
    val suspensionStatusFlag: Boolean? = null,
    @yq9("registeredOn")
    val registeredOn: String? = null,
    @yq9("privilegeType")
    val privilegeTypeStr: String?,
    @yq9("object")
    val userObject: String? = null,
    @yq9("privilegeStatus")
    val privilegeStatus: String? = null,
    @yq9("segmentExpireDate")
    val segmentExpireDate: String? = null
) : Parcelable {

    /** Maps the privilege type string to a [PrivilegeType], or null if none matches. */
    fun getPrivilegeType(): PrivilegeType? {
        // The fixed labels are exact, case-sensitive matches and take priority over the generic
        // lookup below.
        when (privilegeTypeStr) {
            "เซเรเนด เอ็มเมอรัลด์" -> return PrivilegeType.SERENADE_EMERALD
            "เซเรเนด โกลด์" -> return PrivilegeType.SERENADE_GOLD
            "เซเรเนด แพลทินัม" -> return PrivilegeType.SERENADE_PLATINUM

            "ลูกค้าเอไอเอส" -> return PrivilegeType.AIS_CUSTOMER
        }
        // first throws NoSuchElementException when no constant's values equals the lowercased
        // string, and the catch turns that into null.
        return try {
            PrivilegeType.values()
                .first { it.values == (privilegeTypeStr?.lowercase(Locale.ROOT) ?: "") }
        } catch (e: Exception) {
            null
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mobileServiceYear)
        parcel.writeString(internetChargeType)
        // Presence marker, then the value when present
        if (suspensionStatusFlag == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, false writes 1 then 0, while null writes only 0, so the reader must not
            // read a second int in that case.
            parcel.writeInt(if (suspensionStatusFlag) 1 else 0)
        }
        parcel.writeString(registeredOn)
        parcel.writeString(privilegeTypeStr)
        parcel.writeString(userObject)
        parcel.writeString(privilegeStatus)
        parcel.writeString(segmentExpireDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NumberData> {
        override fun createFromParcel(parcel: Parcel): NumberData {
            // Arguments follow the write order. For the third, a marker of 0 gives null, and
            // otherwise the next int is read, where any nonzero value gives true.
            return NumberData(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() != 0 },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<NumberData?> {
            return arrayOfNulls(size)
        }
    }

}
