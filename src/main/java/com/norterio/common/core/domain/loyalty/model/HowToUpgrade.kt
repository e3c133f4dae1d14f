/*
 * Holds an icon image, a title and two link strings, all non-null.
 */
package com.norterio.common.core.domain.loyalty.model

data class HowToUpgrade(
    val iconImg: String,
    val title: String,
    val link: String,
    val cloudLink: String
)
