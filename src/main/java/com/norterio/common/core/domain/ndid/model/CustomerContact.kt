/*
 * Holds a customer's contact and personal details as nine optional strings. Gson fills them
 * through the JsonName keys, and the object moves between Android components as a Parcelable. A
 * Parcel keeps no field names, so the nine values go in and come back out in constructor order,
 * and adding or moving a field means editing both writeToParcel and createFromParcel.
 */
package com.norterio.common.core.domain.ndid.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonName

data class CustomerContact(

    @JsonName("email_addr")
    val emailAddr: String? = null,

    @JsonName("gender")
    val gender: String? = null,

    @JsonName("home_tel_no")
    val homeTelNo: String? = null,

    @JsonName("home_tel_no_ext")
    val homeTelNoExt: String? = null,

    @JsonName("income")
    val income: String? = null,

    @JsonName("marital_status")
    val maritalStatus: String? = null,

    @JsonName("mobile_tel_no")
    val mobileTelNo: String? = null,

    @JsonName("nationality")
    val nationality: String? = null,

    @JsonName("non_iso_nationality_description")
    val nonIsoNationalityDescription: String? = null

): Parcelable {

    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(emailAddr)
        writeString(gender)
        writeString(homeTelNo)
        writeString(homeTelNoExt)
        writeString(income)
        writeString(maritalStatus)
        writeString(mobileTelNo)
        writeString(nationality)
        writeString(nonIsoNationalityDescription)
    }

    companion object CREATOR : Parcelable.Creator<CustomerContact> {
        /**
         * Reads the nine strings in write order; a field written as null comes back as null.
         */
        override fun createFromParcel(parcel: Parcel) = CustomerContact(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<CustomerContact?> {
            return arrayOfNulls(size)
        }
    }

}
