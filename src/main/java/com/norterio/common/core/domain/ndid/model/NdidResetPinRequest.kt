/*
 * Groups a PIN code with three tokens under snake_case JSON keys, and all four are required at
 * construction. The four strings are written to and read from a Parcel in declaration order. Any
 * field added here must be added to both the Parcel constructor and writeToParcel at matching
 * positions.
 */
package com.norterio.common.core.domain.ndid.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

data class NdidResetPinRequest(
   @yq9(value = "pin_code")
   val pinCode: String,
   @yq9(value = "otp_token")
   val otpToken: String,
   @yq9(value = "fr_token")
   val frToken: String,
   @yq9(value = "id_token")
   val idToken: String
) : Parcelable {
   private constructor(parcel: Parcel) : this(
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!
   ) {
   }

   override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(pinCode)
      parcel.writeString(otpToken)
      parcel.writeString(frToken)
      parcel.writeString(idToken)
   }

   override fun describeContents(): Int {
      return 0
   }

   companion object CREATOR : Parcelable.Creator<NdidResetPinRequest> {
      override fun createFromParcel(parcel: Parcel): NdidResetPinRequest {
         return NdidResetPinRequest(parcel)
      }

      override fun newArray(size: Int): Array<NdidResetPinRequest?> {
         return arrayOfNulls(size)
      }
   }
}
