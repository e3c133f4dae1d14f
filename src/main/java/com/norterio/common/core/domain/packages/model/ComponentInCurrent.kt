/*
 * Holds up to six optional ComponentCurrent values, one for each of the JSON keys call, content,
 * internet, mms, sms and wifi, mapped by Gson through the aliased SerializedName annotation yq9.
 * The Parcelable methods send each value through an Android Parcel, with an int marker in front
 * that says whether the value is present. The writer and CREATOR.createFromParcel rely on the same
 * field order. Adding, removing or reordering a property means changing both sides together, or
 * the reads fall out of step.
 */
package com.norterio.common.core.domain.packages.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

data class ComponentInCurrent(

    @yq9("call") val callInCurrent: ComponentCurrent?,
    @yq9("content") val contentInCurrent: ComponentCurrent?,
    @yq9("internet") val internetInCurrent: ComponentCurrent?,
    @yq9("mms") val mmsInCurrent: ComponentCurrent?,
    @yq9("sms") val smsInCurrent: ComponentCurrent?,
    @yq9("wifi") val wifiInCurrent: ComponentCurrent?

) : Parcelable {

    /**
     * Each property writes 0 when it is null, or 1 followed by the nested ComponentCurrent's own
     * parcel data. The six blocks run in constructor order because createFromParcel reads them
     * positionally.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (callInCurrent === null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            callInCurrent.writeToParcel(out, flags)
        }
        if (contentInCurrent === null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            contentInCurrent.writeToParcel(out, flags)
        }
        if (internetInCurrent === null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            internetInCurrent.writeToParcel(out, flags)
        }
        if (mmsInCurrent === null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            mmsInCurrent.writeToParcel(out, flags)
        }
        if (smsInCurrent === null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            smsInCurrent.writeToParcel(out, flags)
        }
        if (wifiInCurrent === null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            wifiInCurrent.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ComponentInCurrent> {
        /**
         * Each readInt is the presence marker for the next constructor argument, read in argument
         * order. A non-zero marker passes the parcel to ComponentCurrent.CREATOR to read that
         * nested value; zero gives null. Markers 0,1,1,0,0,0 restore content and internet only.
         */
        override fun createFromParcel(parcel: Parcel): ComponentInCurrent {
            return ComponentInCurrent(
                if (parcel.readInt() == 0) null else ComponentCurrent.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ComponentCurrent.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ComponentCurrent.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ComponentCurrent.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ComponentCurrent.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ComponentCurrent.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Returns an array of the requested size with all entries null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<ComponentInCurrent?> {
            return arrayOfNulls(size)
        }
    }
}
