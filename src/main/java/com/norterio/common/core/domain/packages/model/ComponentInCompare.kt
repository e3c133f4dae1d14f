/*
 * Holds up to six optional ComponentCompare values, one for each of the JSON keys call, content,
 * internet, mms, sms and wifi, and lets them pass through Android Parcels. Gson fills each
 * property from the key named in its SerializedName annotation, which is imported under the alias
 * yq9. writeToParcel and CREATOR.createFromParcel must handle the six fields in the same declared
 * order, with an int presence flag before each one. If only one side were reordered, every later
 * read would pick up the wrong data.
 */
package com.norterio.common.core.domain.packages.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

data class ComponentInCompare(

    @yq9("call") val callInCompare: ComponentCompare?,
    @yq9("content") val contentInCompare: ComponentCompare?,
    @yq9("internet") val internetInCompare: ComponentCompare?,
    @yq9("mms") val mmsInCompare: ComponentCompare?,
    @yq9("sms") val smsInCompare: ComponentCompare?,
    @yq9("wifi") val wifiInCompare: ComponentCompare?

) : Parcelable {

    /**
     * For a null field only the int 0 is written. Otherwise 1 is written, and the nested value
     * writes its own data right after it. A fully null object therefore takes up exactly six ints.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (callInCompare === null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            callInCompare.writeToParcel(out, flags)
        }
        if (contentInCompare === null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            contentInCompare.writeToParcel(out, flags)
        }
        if (internetInCompare === null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            internetInCompare.writeToParcel(out, flags)
        }
        if (mmsInCompare === null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            mmsInCompare.writeToParcel(out, flags)
        }
        if (smsInCompare === null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            smsInCompare.writeToParcel(out, flags)
        }
        if (wifiInCompare === null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            wifiInCompare.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ComponentInCompare> {
        override fun createFromParcel(parcel: Parcel): ComponentInCompare {
            // Kotlin evaluates the arguments left to right, so each readInt consumes the flag for
            // the next field in order. A 0 yields null and skips the nested read, and any other
            // value hands the parcel to ComponentCompare.CREATOR. For example, flags 1,0,0,0,0,1
            // rebuild only call and wifi.
            return ComponentInCompare(
                if (parcel.readInt() == 0) null else ComponentCompare.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ComponentCompare.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ComponentCompare.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ComponentCompare.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ComponentCompare.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ComponentCompare.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * The Parcelable framework calls this to make typed arrays, and every slot starts out
         * null.
         */
        override fun newArray(size: Int): Array<ComponentInCompare?> {
            return arrayOfNulls(size)
        }
    }
}
