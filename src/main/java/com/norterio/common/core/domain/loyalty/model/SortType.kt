/*
 * Sort directions that Gson maps to and from the strings asc and desc.
 */
package com.norterio.common.core.domain.loyalty.model

import com.google.gson.annotations.SerializedName

enum class SortType {
    @SerializedName("asc") ASC,
    @SerializedName("desc") DESC
}
