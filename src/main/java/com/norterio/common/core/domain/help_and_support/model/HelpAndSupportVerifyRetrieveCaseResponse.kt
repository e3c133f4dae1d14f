/*
 * Wraps a list of case data results mapped from JSON and flattens it into a Parcel as a count
 * followed by each result in that result's own writeToParcel layout. createFromParcel reverses
 * this, so each result's write and read must stay in step or every later item is misread.
 */
package com.norterio.common.core.domain.help_and_support.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

data class HelpAndSupportVerifyRetrieveCaseResponse(
    @yq9("applicationResults")
    val applicationResults: List<HelpAndSupportVerifyRetrieveCaseDataResult>,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Size first, then each result written inline
        parcel.writeInt(applicationResults.size)
        for (result in applicationResults) {
            result.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HelpAndSupportVerifyRetrieveCaseResponse> {
        override fun createFromParcel(parcel: Parcel): HelpAndSupportVerifyRetrieveCaseResponse {
            val size = parcel.readInt()
            // Presized from the count read first. A count of 0 gives an empty list, and a written
            // size of 2 reads exactly two results.
            val list = ArrayList<HelpAndSupportVerifyRetrieveCaseDataResult>(size)
            repeat(size) {
                list.add(HelpAndSupportVerifyRetrieveCaseDataResult.CREATOR.createFromParcel(parcel))
            }
            return HelpAndSupportVerifyRetrieveCaseResponse(list)
        }

        override fun newArray(size: Int): Array<HelpAndSupportVerifyRetrieveCaseResponse?> {
            return arrayOfNulls(size)
        }
    }
}
