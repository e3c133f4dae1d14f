/*
 * Lists account status values. Gson maps the JSON strings in the annotations to these constants,
 * and a Parcel carries a constant as its name.
 */
package com.norterio.common.core.domain.my_ais_account.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class StatusCode : Parcelable {

    @SerializedName("Active")
    ACTIVE,

    @SerializedName("Inactive")
    INACTIVE,

    @SerializedName("Eligible")
    ELIGIBLE,

    @SerializedName("Pending")
    PENDING;

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StatusCode> {
        override fun createFromParcel(source: Parcel): StatusCode {
            // valueOf needs the exact constant name, such as ACTIVE rather than Active. An unknown
            // name throws IllegalArgumentException.
            return valueOf(source.readString()!!)
        }

        override fun newArray(size: Int): Array<StatusCode?> {
            return arrayOfNulls(size)
        }
    }
}
