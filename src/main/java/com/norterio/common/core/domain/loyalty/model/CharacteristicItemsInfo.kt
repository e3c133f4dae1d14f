/*
 * Holds one characteristic as five strings: id, group, name, value and value type. writeToParcel
 * writes them in that order and CREATOR reads them back positionally, so reordering either side
 * without the other would swap fields on the receiving end.
 */
package com.norterio.common.core.domain.loyalty.model

import android.os.Parcel
import android.os.Parcelable

data class CharacteristicItemsInfo(
        val characteristicId: String,
        val characteristicGroup: String,
        val name: String,
        val value: String,
        val valueType: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(characteristicId)
        dest.writeString(characteristicGroup)
        dest.writeString(name)
        dest.writeString(value)
        dest.writeString(valueType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CharacteristicItemsInfo> = object : Parcelable.Creator<CharacteristicItemsInfo> {
            override fun createFromParcel(source: Parcel): CharacteristicItemsInfo {
                // Arguments are positional and must follow the write order; each !! throws if a
                // read returns null.
                return CharacteristicItemsInfo(
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<CharacteristicItemsInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
