/*
 * Holds one package record that Gson fills from JSON by its SerializedName keys. Every property is
 * nullable with a null default, so a key missing from the JSON leaves that property null. Price
 * and validity arrive as strings, so any arithmetic on them needs parsing first.
 */
package com.norterio.common.core.domain.packages.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property to the Parcel, so the element types of both nested
 * lists must themselves be Parcelable.
 */
@Parcelize
data class MainPackage(
    @SerializedName("pkg_id")
    var pkgId: Int? = null,
    @SerializedName("product")
    var product: String? = null,
    @SerializedName("pkg_code")
    var pkgCode: String? = null,
    @SerializedName("pkg_name")
    var pkgName: String? = null,
    @SerializedName("price")
    var price: String? = null,
    @SerializedName("validity")
    var validity: String? = null,
    @SerializedName("badge")
    var badge: String? = null,
    @SerializedName("component")
    var component: List<ComponentMainPackage>? = null,
    @SerializedName("valist")
    var valist: List<Valist>? = null,
    @SerializedName("action")
    var action: String? = null,
    @SerializedName("actionNative")
    var actionNative: String? = null,
) : Parcelable
