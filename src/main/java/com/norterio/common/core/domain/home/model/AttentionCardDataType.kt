/*
 * Lists the three attention card kinds, each with a fixed integer viewType.
 */
package com.norterio.common.core.domain.home.model

enum class AttentionCardDataType(val viewType: Int) {
    MESSAGE(0),
    IMAGE(1),
    ACTION(2)
}
