/*
 * Carries four required link strings, each mapped from the same-named JSON key, and is parcelable
 * for passing between Android components.
 */
package com.norterio.common.core.domain.home.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as yq9

@Parcelize
data class ViewGame(
    @yq9("linkEN")
    val linkEN: String,
    @yq9("linkKM")
    val linkKM: String,
    @yq9("linkMM")
    val linkMM: String,
    @yq9("linkTH")
    val linkTH: String
): Parcelable
