/*
 * Holds a privilege level name and its list of benefit details, read from the JSON keys iconName
 * and detailArr, and maps that name to a PrivilegeType. As a Parcelable, writeToParcel writes the
 * level, a count, then each detail, and CREATOR reads them back in that same order.
 */
package com.norterio.common.core.domain.loyalty.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Benefit(
    @SerializedName("iconName")
    val serenadeLevelString: String?,
    @SerializedName("detailArr")
    val benefitDetailList: List<BenefitDetail>
) : Parcelable {

    /**
     * Computed on each access. Four fixed level names map directly; any other value, null
     * included, goes to the fallback, which yields null when no type matches or the search throws.
     */
    val serenadeLevel: PrivilegeType?
        get() {
            return when (serenadeLevelString) {
                "เซเรเนด แพลทินัม" -> PrivilegeType.SERENADE_PLATINUM
                "เซเรเนด โกลด์" -> PrivilegeType.SERENADE_GOLD
                "เซเรเนด เอ็มเมอรัลด์" -> PrivilegeType.SERENADE_EMERALD
                "ลูกค้าเอไอเอส" -> PrivilegeType.AIS_CUSTOMER
                else -> {
                    // Fall back to matching the lowercased level against each type's values
                    try {
                        PrivilegeType.values().find { it.values == (serenadeLevelString?.lowercase() ?: "") }
                    } catch (e: Exception) {
                        null
                    }
                }
            }
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(serenadeLevelString)
        // The count comes first so createFromParcel knows how many details to read: two details
        // give the level string, 2, then eight strings.
        dest.writeInt(this.benefitDetailList.size)
        for (index in this.benefitDetailList) {
            index.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Benefit> {
            override fun createFromParcel(source: Parcel): Benefit {
                val serenadeLevelString = source.readString()
                val size = source.readInt()
                val list = ArrayList<BenefitDetail>(size)
                for (index in 0 until size) {
                    // BenefitDetail's own creator consumes exactly the four strings its
                    // writeToParcel wrote.
                    list.add(BenefitDetail.CREATOR.createFromParcel(source))
                }
                return Benefit(serenadeLevelString, list)
            }

            override fun newArray(size: Int): Array<Benefit?> {
                return arrayOfNulls(size)
            }
        }
    }
}
