/*
 * Builds the request body that sends numbers grouped into postpaid, prepaid and fibre lists, each
 * empty by default.
 */
package com.norterio.common.core.domain.my_ais_account.model

import com.google.gson.annotations.SerializedName
import com.norterio.common.core.domain.shared.model.MobileCategory

data class UpdateMyNumberRequest(
        @SerializedName("postpaidList") val postpaidList: List<String> = ArrayList(),
        @SerializedName("prepaidList") val prepaidList: List<String> = ArrayList(),
        @SerializedName("fibreList") val fibreList: List<String> = ArrayList()
) {
    companion object {
        fun getUpdateChildNumberRequest(
                number: String,
                mobileCategory: MobileCategory
        ): UpdateMyNumberRequest {
            // The when has no else, so it must cover every MobileCategory value. For a PRE_PAID
            // number, the request holds that number in prepaidList and leaves the other two lists
            // empty.
            return when (mobileCategory) {
                MobileCategory.POST_PAID -> UpdateMyNumberRequest(postpaidList = listOf(number))
                MobileCategory.PRE_PAID -> UpdateMyNumberRequest(prepaidList = listOf(number))
                MobileCategory.FIBER -> UpdateMyNumberRequest(fibreList = listOf(number))
            }
        }
    }
}
