/*
 * Sort keys, each paired with the integer code held in type.
 */
package com.norterio.common.core.domain.loyalty.model

enum class SortBy(val type: Int) {
    ACTIVATION_DATE(1),
    POINT(2)
}
