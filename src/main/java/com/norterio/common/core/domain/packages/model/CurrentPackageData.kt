/*
 * Gson model pairing an ontop and a main entry, both non-nullable OnTopPackage values.
 */
package com.norterio.common.core.domain.packages.model

import com.google.gson.annotations.SerializedName

data class CurrentPackageData(
        @SerializedName("ontop") val ontop: OnTopPackage,
        @SerializedName("main") val main: OnTopPackage
)
