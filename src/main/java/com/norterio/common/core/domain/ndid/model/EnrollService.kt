/*
 * Describes a service name with an optional list of TermsAndCondition entries, as parsed by Gson,
 * and parcels it so the list can be rebuilt. The parcel holds the name string, an int null flag,
 * then, when the list is present, a count followed by each entry written by its own writeToParcel.
 */
package com.norterio.common.core.domain.ndid.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class EnrollService (
    @SerializedName("service_name") val serviceName: String? = null,
    @SerializedName("tc") val termsAndCondition: List<TermsAndCondition>? = null
):Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            writeString(serviceName)
            if(termsAndCondition == null){
                writeInt(0)
            } else {
                writeInt(1)
                // The count tells createFromParcel how many entries to read, so an empty list
                // writes flag 1 and count 0 and comes back empty, not null.
                parcel.writeInt(termsAndCondition.size)
                for (term in termsAndCondition){
                    term.writeToParcel(parcel,flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EnrollService> {
        override fun createFromParcel(parcel: Parcel): EnrollService {
            val serviceName = parcel.readString()
            var listTerm:List<TermsAndCondition>? = null

            // Flag 0 leaves listTerm null.
            if(parcel.readInt() == 0){
            } else {
                val count = parcel.readInt()
                // Each createFromParcel call consumes one entry, in the order they were written.
                listTerm = ArrayList<TermsAndCondition>(count).also { list ->
                    repeat(count){
                        list.add(TermsAndCondition.createFromParcel(parcel))
                    }
                }
            }

            return EnrollService(serviceName,listTerm)
        }

        override fun newArray(size: Int): Array<EnrollService?> {
            return arrayOfNulls(size)
        }
    }

}
