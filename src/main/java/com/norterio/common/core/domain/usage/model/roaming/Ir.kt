package com.norterio.common.core.domain.usage.model.roaming

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The international roaming group of a current or next package. */
@Parcelize
data class Ir(
    val packages: List<RoamingPackage>? = null,
    val title: String? = null
) : Parcelable
