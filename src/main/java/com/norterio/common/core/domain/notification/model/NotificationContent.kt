/*
 * Holds one notification as a Parcelable record that keeps its Envelop as a Gson JSON string in
 * payload; every accessor re-parses that string to read links or the type.
 */
package com.norterio.common.core.domain.notification.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.Gson
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class NotificationContent(
    var id: Int = 0,
    var altId: String? = null,
    var message: String?,
    var payload: String?,
    var timestamp: Long,
    var readState: String? = NotificationReadState.UNREAD.value
) : Parcelable {

    /**
     * A null envelope is stored as the JSON text null, which getEnvelop parses back to null.
     */
    constructor(
        id: Int = 0,
        altId: String? = null,
        message: String?,
        envelope: Envelop?,
        timestamp: Long,
        readState: String? = NotificationReadState.UNREAD.value
    ) : this(id, altId, message, Gson().toJson(envelope), timestamp, readState)

    fun getEnvelop(): Envelop? {
        return payload?.let {
            Gson().fromJson(it, Envelop::class.java)
        }
    }

    fun getActionLink(): String? {
        return getEnvelop()?.contentDetail?.actionLink
    }

    fun getAvailableLink(): String? {
        val actionLink = getActionLink()
        // An empty action link counts as missing.
        return if (actionLink != null && (actionLink.isNotEmpty())) actionLink else null
    }

    fun getDeepLink(): String? {
        return getEnvelop()?.contentDetail?.url
    }

    /**
     * Falls back to TEXT when payload is null or the envelope has no type.
     */
    fun getType(): NotificationType {
        return if (getEnvelop() != null) {
            getEnvelop()?.type ?: NotificationType.TEXT
        } else {
            NotificationType.TEXT
        }
    }
}
