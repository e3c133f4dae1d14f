/*
 * Gson response wrapper that maps the currentPackage JSON key to a CurrentPackageData value.
 */
package com.norterio.common.core.domain.packages.model

import com.google.gson.annotations.SerializedName

data class CurrentPackageReponse(
        @SerializedName("currentPackage") val currentPackageData: CurrentPackageData
)
