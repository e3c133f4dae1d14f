package com.norterio.common.core.domain.packages.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Data representation to cancel current package
 */
@Keep
@Parcelize
data class CancelCurrentPackageRequest(

    @SerializedName("effectiveOption")
    val effectiveOption: String?,

    /**
     * Package list
     */
    @SerializedName("packages")
    val packages: List<CancelPackageRequest>?

) : Parcelable {

    /**
     * Package to cancel, identified by code and name
     */
    @Keep
    @Parcelize
    data class CancelPackageRequest(

        @SerializedName("code")
        var code: String?,

        @SerializedName("name")
        var name: String?,

    ) : Parcelable
}
