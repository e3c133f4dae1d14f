/*
 * Holds one business record from a rating response, filled by Gson through the serialized field
 * names, and lets it pass between Android components as a Parcelable. writeToParcel flattens every
 * field in declaration order, and the Parcel constructor reads them back in exactly that order, so
 * the two must always change together. Nullable non-string fields are preceded by an int presence
 * flag. Nested models write and read their own data inside the same stream.
 */
package com.norterio.common.core.domain.wongnai.model.rating

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Business(
    @SerializedName("gid") val gid: String? = null,
    @SerializedName("workingHoursStatus") val workingHoursStatus: WorkingHoursStatus? = null,
    @SerializedName("displayName") val displayName: String? = null,
    @SerializedName("serviceCharge") val serviceCharge: Double? = null,
    @SerializedName("managed") val managed: Boolean? = null,
    @SerializedName("logo") val logo: Logo? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("categories") val categories: List<CategoriesItem>? = null,
    @SerializedName("cloudKitchen") val cloudKitchen: Boolean? = null,
    @SerializedName("workingHours") val workingHours: List<WorkingHoursItem?>? = null,
    @SerializedName("statistic") val statistic: Statistic? = null,
    @SerializedName("coordinate") val coordinate: Coordinate? = null,
    @SerializedName("nameOnly") val nameOnly: NameOnly? = null,
    @SerializedName("coverPhoto") val coverPhoto: CoverPhoto? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("streetAddress") val streetAddress: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("hint") val hint: String? = null
) : Parcelable {
    /**
     * Rebuilds an instance by consuming values in the order writeToParcel produced them. A flag of
     * 0 yields null with nothing further read, and any other flag reads the value. A single
     * mismatch in order or type would shift every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it != 0) WorkingHoursStatus.CREATOR.createFromParcel(parcel) else null },
        parcel.readString(),
        parcel.readInt().let { if (it != 0) parcel.readDouble() else null },
        parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null },
        parcel.readInt().let { if (it != 0) Logo.createFromParcel(parcel) else null },
        parcel.readString(),
        parcel.readInt().let { if (it != 0) mutableListOf<CategoriesItem>().apply { repeat(parcel.readInt()) { add(CategoriesItem.createFromParcel(parcel)) } } else null },
        parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null },
        parcel.readInt().let { if (it != 0) mutableListOf<WorkingHoursItem?>().apply { repeat(parcel.readInt()) { add(parcel.readInt().let { if (it != 0) WorkingHoursItem.CREATOR.createFromParcel(parcel) else null }) } } else null },
        parcel.readInt().let { if (it != 0) Statistic.createFromParcel(parcel) else null },
        parcel.readInt().let { if (it != 0) Coordinate.CREATOR.createFromParcel(parcel) else null },
        parcel.readInt().let { if (it != 0) NameOnly.createFromParcel(parcel) else null },
        parcel.readInt().let { if (it != 0) CoverPhoto.CREATOR.createFromParcel(parcel) else null },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gid)
        // Flag 1 means the nested object's data follows, and 0 means null with nothing following,
        // which matches the constructor's check.
        parcel.writeInt(if (workingHoursStatus == null) 0 else 1)
        workingHoursStatus?.writeToParcel(parcel, flags)
        parcel.writeString(displayName)
        parcel.writeInt(if (serviceCharge == null) 0 else 1)
        serviceCharge?.let { parcel.writeDouble(it) }
        parcel.writeInt(if (managed == null) 0 else 1)
        // A present Boolean takes two ints. For example, managed = false writes 1 then 0, while
        // null writes only 0.
        managed?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(if (logo == null) 0 else 1)
        logo?.writeToParcel(parcel, flags)
        parcel.writeString(id)
        parcel.writeInt(if (categories == null) 0 else 1)
        categories?.let {
            // The count is written before the items so the reader knows how many to read. An empty
            // list writes 1 then 0 and reads back as an empty list, not null.
            parcel.writeInt(it.size)
            it.forEach { categoriesItem -> categoriesItem.writeToParcel(parcel, flags) }
        }
        parcel.writeInt(if (cloudKitchen == null) 0 else 1)
        cloudKitchen?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(if (workingHours == null) 0 else 1)
        workingHours?.let {
            parcel.writeInt(it.size)
            it.forEach { workingHoursItem ->
                parcel.writeInt(if (workingHoursItem == null) 0 else 1)
                workingHoursItem?.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(if (statistic == null) 0 else 1)
        statistic?.writeToParcel(parcel, flags)
        parcel.writeInt(if (coordinate == null) 0 else 1)
        coordinate?.writeToParcel(parcel, flags)
        parcel.writeInt(if (nameOnly == null) 0 else 1)
        nameOnly?.writeToParcel(parcel, flags)
        parcel.writeInt(if (coverPhoto == null) 0 else 1)
        coverPhoto?.writeToParcel(parcel, flags)
        // Strings need no separate flag because Parcel.writeString records null itself.
        parcel.writeString(url)
        parcel.writeString(streetAddress)
        parcel.writeString(phone)
        parcel.writeString(hint)
    }

    /**
     * Returns 0 because the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin expose it as the static field that Android looks
     * up when unparcelling a Business.
     */
    companion object CREATOR : Parcelable.Creator<Business> {
        override fun createFromParcel(parcel: Parcel): Business {
            return Business(parcel)
        }

        /**
         * Gives Parcel an array of the requested size with every slot null, for reading typed
         * arrays.
         */
        override fun newArray(size: Int): Array<Business?> {
            return arrayOfNulls(size)
        }
    }
}
