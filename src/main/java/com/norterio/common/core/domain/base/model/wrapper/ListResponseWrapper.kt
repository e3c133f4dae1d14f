/*
 * Gson maps a response envelope's resultCode, resultDesc and developerMessage keys, plus a
 * nullable dataList of items, onto these properties.
 */
package com.norterio.common.core.domain.base.model.wrapper

import com.google.gson.annotations.SerializedName

class ListResponseWrapper<T> (
    @SerializedName("resultCode") val code: String,
    @SerializedName("resultDesc") val description: String,
    @SerializedName("developerMessage") val devMessage: String,
    @SerializedName("dataList") var list: List<T>?
)
