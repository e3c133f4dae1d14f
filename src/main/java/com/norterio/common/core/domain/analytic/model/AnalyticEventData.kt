/*
 * Holds one analytic event and flattens it into an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order, or fields are read into the wrong
 * slots.
 */
package com.norterio.common.core.domain.analytic.model

import android.os.Parcel
import android.os.Parcelable

/**
 * <pre>
 * [AnalyticEventData] for store analytic event value.
 * </pre>
 */
data class AnalyticEventData(
    val eventType: EventType,
    val sectionName: String,
    val screenName: String,
    val eventName: String
) : Parcelable {
    
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes the enum's constant name, which valueOf turns back into the enum when the parcel
        // is read.
        out.writeString(eventType.name)
        out.writeString(sectionName)
        out.writeString(screenName)
        out.writeString(eventName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AnalyticEventData> {
        override fun createFromParcel(parcel: Parcel): AnalyticEventData {
            // A null string fails on !!, and an unknown type name makes valueOf throw.
            return AnalyticEventData(
                EventType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AnalyticEventData?> {
            return arrayOfNulls(size)
        }
    }
}
