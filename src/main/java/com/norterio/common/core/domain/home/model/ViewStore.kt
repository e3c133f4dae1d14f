/*
 * Carries four required link strings mapped from same-named JSON keys; it has the same fields as
 * ViewGame but is a separate type.
 */
package com.norterio.common.core.domain.home.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as yq9

@Parcelize
data class ViewStore(
    @yq9("linkEN")
    val linkEN: String,
    @yq9("linkKM")
    val linkKM: String,
    @yq9("linkMM")
    val linkMM: String,
    @yq9("linkTH")
    val linkTH: String
): Parcelable
