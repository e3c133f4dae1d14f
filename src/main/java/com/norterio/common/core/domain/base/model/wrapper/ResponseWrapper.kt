/*
 * Same envelope shape as the list wrapper, but it carries a single payload of type T under the
 * data key.
 */
package com.norterio.common.core.domain.base.model.wrapper

import com.google.gson.annotations.SerializedName

class ResponseWrapper<T> constructor(
    @SerializedName("resultCode") val code: String,
    @SerializedName("resultDesc") val description: String,
    @SerializedName("developerMessage") val devMessage: String,
    @SerializedName("data") val data: T,
)
