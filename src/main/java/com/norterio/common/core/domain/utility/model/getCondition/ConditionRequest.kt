/*
 * Carries an optional module and message key for a condition query, named for Gson by the
 * annotations shown and passed between Android components as a Parcelable. Each nullable enum is
 * written as a 1/0 presence flag followed, when present, by the constant's name, and
 * createFromParcel reads them back in the same order: module first, then messageKey.
 */
package com.norterio.common.core.domain.utility.model.getCondition

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ConditionRequest(
    var module: Module?,

    @SerializedName("msg_key")
    var messageKey: Message?,
): Parcelable {
    companion object CREATOR : Parcelable.Creator<ConditionRequest> {
        override fun createFromParcel(parcel: Parcel): ConditionRequest =
            ConditionRequest(
                module = if (parcel.readInt() == 0) {
                    null
                } else {
                    // valueOf matches the Kotlin constant name that writeToParcel wrote, not the
                    // Gson serialized name, and throws if no constant has that name.
                    Module.valueOf(parcel.readString()!!)
                },
                messageKey = if (parcel.readInt() == 0) {
                    null
                } else {
                    Message.valueOf(parcel.readString()!!)
                }
            )

        override fun newArray(size: Int): Array<ConditionRequest?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, i: Int) {
        module?.let {
            out.writeInt(1)
            out.writeString(it.name)
        } ?: run {
            out.writeInt(0)
        }

        messageKey?.let {
            out.writeInt(1)
            out.writeString(it.name)
        } ?: run {
            out.writeInt(0)
        }
    }
}
