/*
 * Models the response after applying packages: Gson fills it from the annotated JSON keys, and
 * @Parcelize generates the parceling code so it can move between Android components.
 */
package com.norterio.common.core.domain.packages.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as JsonName

@Parcelize
class OtherPackageApplyPackagesResponse(
    @JsonName("applicationResults")
    val applicationResults: List<ApplicationResult>?,
    @JsonName("effstartdt")
    val effstartdt: String?,
    @JsonName("remark")
    val remark: String?,
    @JsonName("tomobile")
    val tomobile: String?
): Parcelable {
    @Parcelize
    data class ApplicationResult(
        @JsonName("accessNum")
        val accessNum: String,
        @JsonName("packageId")
        val packageId: String,
        @JsonName("resultDesc")
        val resultDesc: String,
        @JsonName("status")
        val status: String
    ): Parcelable
}
