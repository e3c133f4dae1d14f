/*
 * Carries a SIM card record, an nid and login credentials, which Gson reads from JSON and which
 * pass between Android components as a Parcelable.
 */
package com.norterio.common.core.domain.wifi.model

import android.os.Parcelable

import com.norterio.common.core.domain.sim_card.model.SimCardData

import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as JsonField

/**
 * simCardData and nid are var, so they can be set after construction; the credentials cannot.
 */
@Parcelize
data class WifiConfig(
    @JsonField("simCardData")
    var simCardData: SimCardData? = null,

    @JsonField("nid")
    var nid: Int? = null,

    @JsonField("username")
    val username: String="",

    @JsonField("password")
    val password: String=""
): Parcelable
