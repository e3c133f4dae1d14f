/*
 * Holds descEN and descTH text strings together with a segment value.
 */
package com.norterio.common.core.domain.loyalty.model

data class DescriptionArr(
	val descEN: String,
	val descTH: String,
	val segment: String
)
