/*
 * Gson writes this request under its SerializedName keys and nests a list of number pairs inside
 * it, and Parcelize lets it cross Android component boundaries.
 */
package com.norterio.common.core.domain.packages.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ManageSpecialNumberRequest(
    @SerializedName("action")
    val action: String?,
    @SerializedName("effectiveOption")
    val effectiveOption: String?,
    @SerializedName("offeringId")
    val offeringId: String?,
    @SerializedName("specialNumbers")
    val specialNumbers: List<SpecialNumber?>?
) : Parcelable {

    /**
     * Both fields default to empty strings when left out at construction, while the enclosing list
     * and its entries may still be null.
     */
    @Parcelize
    data class SpecialNumber(

        @SerializedName("oldNumber")
        val oldNumber: String? = "",

        @SerializedName("mobileNumber")
        val mobileNumber: String? = ""
    ) : Parcelable
}
