package com.norterio.common.core.domain.packages.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One value-added service of a current package, as listed under vasList. */
@Parcelize
class Vas : Parcelable
