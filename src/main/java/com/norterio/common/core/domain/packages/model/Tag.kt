package com.norterio.common.core.domain.packages.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One entry of a package's "tags" list. */
@Parcelize
class Tag : Parcelable
