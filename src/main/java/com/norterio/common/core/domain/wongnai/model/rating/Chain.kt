/*
 * Carries a chain record that Gson fills from the JSON keys in the annotations and that Android
 * passes between components as a Parcelable. writeToParcel lays the fields out in one fixed order,
 * and CREATOR.createFromParcel reads them back in that same order, so the two must always change
 * together. Strings go through writeString, which carries null by itself, while the nested object,
 * the Int and the list each get a leading 0/1 presence flag.
 */
package com.norterio.common.core.domain.wongnai.model.rating

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonName

data class Chain(

	@field:JsonName("businessesUrl")
	val businessesUrl: String? = null,

	@field:JsonName("displayName")
	val displayName: String? = null,

	@field:JsonName("name")
	val name: String? = null,

	@field:JsonName("logo")
	val logo: Logo? = null,

	@field:JsonName("id")
	val id: Int? = null,

	@field:JsonName("categories")
	val categories: List<CategoriesItem?>? = null,

	@field:JsonName("url")
	val url: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(businessesUrl)
            writeString(displayName)
            writeString(name)
            // The nested Logo is written inline after its flag, so the reader hands the same
            // Parcel to Logo.CREATOR, which must consume exactly what Logo.writeToParcel wrote.
            if (logo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                logo.writeToParcel(this, flags)
            }
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(id)
            }
            if (categories == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The size comes before the items so the reader knows how many to read; for
                // example, [a, null] is written as 1, 2, 1, a's fields, 0.
                writeInt(categories.size)
                categories.forEach {
                    if (it == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        it.writeToParcel(this, flags)
                    }
                }
            }
            writeString(url)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Chain> = object : Parcelable.Creator<Chain> {
            override fun createFromParcel(parcel: Parcel): Chain {
                // Kotlin evaluates arguments left to right, so each read lines up with the
                // matching write above; moving one read shifts every later field.
                return Chain(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else Logo.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else (0 until parcel.readInt()).map {
                        if (parcel.readInt() == 0) null else CategoriesItem.CREATOR.createFromParcel(
                            parcel
                        )
                    },
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Chain?> {
                return arrayOfNulls(size)
            }
        }
    }
}
