/*
 * Wraps a whole notification: its content detail, its optional data message and its message text.
 * The type property derives a NotificationType from the first media item. Parcelling writes the
 * ContentDetail inline, then a 0 or 1 marker before the optional DataMessage, then the message.
 * The Parcel constructor reads them back in that order.
 */
package com.norterio.common.core.domain.notification.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as yq9

@Keep
data class Envelop(
    @yq9("contentDetail")
    var contentDetail: ContentDetail,
    @yq9("dataMessage")
    var dataMessage: DataMessage?,
    @yq9("message")
    var message: String?,
) : Parcelable {

    /**
     * Only the first media item counts, so a first entry of "video" gives VIDEO even if later
     * entries are images. A null or empty list, or a null or unmatched type, gives TEXT. Matching
     * is case-sensitive, so "Image" gives TEXT.
     */
    val type : NotificationType
    get() {
        if (dataMessage != null && dataMessage?.mediaDataList?.isNotEmpty() == true) {
            val media = dataMessage?.mediaDataList?.get(0)?.mediaType
            return when (media) {
                "image" -> NotificationType.IMAGE
                "video" -> NotificationType.VIDEO
                "webview" -> NotificationType.WEB
                else -> NotificationType.TEXT
            }
        }
        return NotificationType.TEXT
    }

    constructor(parcel: Parcel) : this(
        ContentDetail.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else DataMessage.CREATOR.createFromParcel(parcel),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        contentDetail.writeToParcel(out, flags)
        dataMessage?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        out.writeString(message)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Envelop> = object : Parcelable.Creator<Envelop> {
            override fun createFromParcel(parcel: Parcel): Envelop {
                return Envelop(parcel)
            }

            override fun newArray(size: Int): Array<Envelop?> {
                return arrayOfNulls(size)
            }
        }
    }

}
