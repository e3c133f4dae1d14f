/*
 * Holds a merchant category's id and two names and passes them through a Parcel. The parcel
 * constructor reads an int and then two strings, in the same order writeToParcel writes them.
 */
package com.norterio.common.core.domain.loyalty.model

import android.os.Parcel
import android.os.Parcelable

data class GetCategoryMerchantResponse(
    val category_id: Int,
    val category_en: String,
    val category_th:String
): Parcelable {
    /**
     * Reading in any other order than id, category_en, category_th would fill the fields with the
     * wrong values.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(category_id)
        parcel.writeString(category_en)
        parcel.writeString(category_th)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetCategoryMerchantResponse> {
        override fun createFromParcel(parcel: Parcel): GetCategoryMerchantResponse {
            return GetCategoryMerchantResponse(parcel)
        }

        override fun newArray(size: Int): Array<GetCategoryMerchantResponse?> {
            return arrayOfNulls(size)
        }
    }
}
