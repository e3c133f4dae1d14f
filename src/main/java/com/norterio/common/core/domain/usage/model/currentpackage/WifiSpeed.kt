/*
 * A speed and its unit as strings; both have defaults, so WifiSpeed() needs no arguments.
 */
package com.norterio.common.core.domain.usage.model.currentpackage

data class WifiSpeed(
    val speed: String = "",
    val unit: String = ""
)
