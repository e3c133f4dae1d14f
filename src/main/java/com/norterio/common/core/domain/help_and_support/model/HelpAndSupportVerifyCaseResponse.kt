package com.norterio.common.core.domain.help_and_support.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

data class HelpAndSupportVerifyCaseResponse(
    @yq9("summaryStatus")
    val summaryStatus: Boolean,
    @yq9("accessType")
    val accessType: String?,
    @yq9("applicationResults")
    val applicationResults: List<HelpAndSupportVerifyCaseDataResult>
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString(),
        // Count followed by the items, without per-item null markers
        parcel.readInt().let { size ->
            ArrayList<HelpAndSupportVerifyCaseDataResult>(size).apply {
                // Each call consumes exactly six strings, so a size of 2 reads twelve strings in
                // total, and a size of 0 yields an empty list.
                repeat(size) { add(HelpAndSupportVerifyCaseDataResult.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (summaryStatus) 1 else 0)
        parcel.writeString(accessType)
        parcel.writeInt(applicationResults.size)
        for (result in applicationResults) {
            result.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HelpAndSupportVerifyCaseResponse> {
        override fun createFromParcel(parcel: Parcel): HelpAndSupportVerifyCaseResponse {
            return HelpAndSupportVerifyCaseResponse(parcel)
        }

        override fun newArray(size: Int): Array<HelpAndSupportVerifyCaseResponse?> {
            return arrayOfNulls(size)
        }
    }
}
