/*
 * Pairs an id with a keyword in a mutable, Parcelable value.
 */
package com.norterio.common.core.domain.search.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
@Parcelize
public data class Search public constructor(
  var id: String,
  var keyword: String
) : Parcelable
