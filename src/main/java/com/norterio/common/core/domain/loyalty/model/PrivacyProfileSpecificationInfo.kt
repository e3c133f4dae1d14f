/*
 * Holds one privacy profile specification and writes it to and reads it from an Android Parcel by
 * hand. writeToParcel and CREATOR.createFromParcel must handle the same fields in the same order,
 * because a Parcel has no field names and is read back strictly by position. The optional item
 * list is written as a presence flag, then a count, then each item through
 * CharacteristicItemsInfo's own parceling. Reading back a string that was written as null fails at
 * the matching !! in createFromParcel.
 */
package com.norterio.common.core.domain.loyalty.model

import android.os.Parcel
import android.os.Parcelable

data class PrivacyProfileSpecificationInfo(
    val privacyProfileSpecificationId: String,
    val privacyProfileType: String,
    val purposeCategory: String,
    val showRelatedParty: Boolean,
    val privacyName: String,
    val chooseType: String,
    val chooseTypeLabel: String,
    val privacyTitle: String,
    val privacyMessage: String,
    val invitationMessage: String,
    val characteristicItems: List<CharacteristicItemsInfo>? = null,
    val privacyVersion: String,
    val dateUpdated: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(privacyProfileSpecificationId)
        dest.writeString(privacyProfileType)
        dest.writeString(purposeCategory)
        // The Boolean is stored as an int: 1 for true and 0 for false. The reader treats any
        // nonzero value as true.
        dest.writeInt(if (showRelatedParty) 1 else 0)
        dest.writeString(privacyName)
        dest.writeString(chooseType)
        dest.writeString(chooseTypeLabel)
        dest.writeString(privacyTitle)
        dest.writeString(privacyMessage)
        dest.writeString(invitationMessage)
        // A null list writes a single 0. A non-null list writes 1, then its size, then each item.
        // An empty list writes 1 then 0, so empty and null stay distinct after a round trip.
        if (characteristicItems == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(characteristicItems.size)
            characteristicItems.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        dest.writeString(privacyVersion)
        dest.writeString(dateUpdated)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PrivacyProfileSpecificationInfo> {
            override fun createFromParcel(source: Parcel): PrivacyProfileSpecificationInfo {
                // Each !! throws NullPointerException if the string at that position is null, so
                // this order must match writeToParcel exactly.
                val privacyProfileSpecificationId = source.readString()!!
                val privacyProfileType = source.readString()!!
                val purposeCategory = source.readString()!!
                val showRelatedParty = source.readInt() != 0
                val privacyName = source.readString()!!
                val chooseType = source.readString()!!
                val chooseTypeLabel = source.readString()!!
                val privacyTitle = source.readString()!!
                val privacyMessage = source.readString()!!
                val invitationMessage = source.readString()!!
                var characteristicItems: List<CharacteristicItemsInfo>? = null
                // For example, flag 1 and size 2 make the loop call
                // CharacteristicItemsInfo.CREATOR twice, and each call consumes that item's own
                // fields.
                if (source.readInt() != 0) {
                    val itemsSize = source.readInt()
                    characteristicItems = arrayListOf()
                    (0 until itemsSize).forEach { _ ->
                        characteristicItems.add(CharacteristicItemsInfo.CREATOR.createFromParcel(source))
                    }
                }
                // These two strings come after the list, as in writeToParcel, so any mismatch in
                // how the list is read shifts them onto the wrong data.
                val privacyVersion = source.readString()!!
                val dateUpdated = source.readString()!!
                return PrivacyProfileSpecificationInfo(privacyProfileSpecificationId,privacyProfileType,purposeCategory,showRelatedParty,privacyName,chooseType,chooseTypeLabel,privacyTitle,privacyMessage,invitationMessage,characteristicItems,privacyVersion,dateUpdated)
            }
            override fun newArray(size: Int): Array<PrivacyProfileSpecificationInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

}
