/*
 * Names the message keys a ConditionRequest may carry; only REMARK exists.
 */
package com.norterio.common.core.domain.utility.model.getCondition

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class Message {
    @SerializedName("REMARK")
    REMARK,
}
