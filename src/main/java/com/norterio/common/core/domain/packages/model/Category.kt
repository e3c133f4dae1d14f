/*
 * Describes a category name with an optional list of subcategories, read by Gson from "cat" and
 * "subcat" and passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order: name, list flag, size,
 * then a flag and body for each item.
 */
package com.norterio.common.core.domain.packages.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

data class Category(
    @yq9("cat")
    val categoryName: String?,
    @yq9("subcat")
    val subCategory: List<SubCategoryData?>?
): Parcelable {

    // The list and each of its items are preceded by a 0/1 presence flag
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(categoryName)
            if (subCategory == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // For subCategory = [a, null], the output after the name is 1, 2, 1, then a's
                // fields, then 0.
                writeInt(subCategory.size)
                for (data in subCategory) {
                    if (data == null) {
                        writeInt(0)
                        continue
                    }
                    writeInt(1)
                    data.writeToParcel(this, flags)
                }
            }
        }
    }

    override fun describeContents(): Int { return 0 }


    companion object CREATOR : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel): Category {
            val categoryName = parcel.readString()
            var subCategory: ArrayList<SubCategoryData?>? = null
            // Any nonzero flag counts as present, though the writer only writes 1, and a zero flag
            // leaves subCategory null rather than empty.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                subCategory = ArrayList(size)
                var i = 0
                while (i != size) {
                    // A 0 flag puts a null entry in its original position; otherwise
                    // SubCategoryData's creator reads the item's body.
                    subCategory.add(if (parcel.readInt() == 0) null else SubCategoryData.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            return Category(categoryName, subCategory)
        }
        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }
    }
}
