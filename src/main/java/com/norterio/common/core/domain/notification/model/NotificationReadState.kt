/*
 * Read states; Gson writes each under the same text as its value.
 */
package com.norterio.common.core.domain.notification.model

import com.google.gson.annotations.SerializedName as JsonValueName

enum class NotificationReadState(val value: String) {
    @JsonValueName("READ") READ("READ"),
    @JsonValueName("UNREAD") UNREAD("UNREAD")
}
