/*
 * Request body holding one optional string that Gson sends under the key sanitizedName_Cat.
 */
package com.norterio.common.core.domain.packages.model

import com.google.gson.annotations.SerializedName

class OtherPackageOnTopRequest(
    @SerializedName("sanitizedName_Cat")
    val sanitizedName_Cat: String? = null
)
