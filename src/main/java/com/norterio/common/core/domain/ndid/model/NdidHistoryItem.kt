/*
 * Base class for history list rows, holding mutable date and display flags.
 */
package com.norterio.common.core.domain.ndid.model

/**
 * type defaults to 2 and the bottom rounding flag defaults to true.
 */
open class NdidHistoryItem(
    var datetime: String = "",
    var isShowViewBottomRounded: Boolean = true,
    var isToday: Boolean = false,
    var type: Int = 2,
)
