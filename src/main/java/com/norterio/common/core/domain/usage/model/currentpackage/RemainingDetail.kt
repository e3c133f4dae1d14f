/*
 * Gathers RemainingItem entries under a group name; neither field may be null.
 */
package com.norterio.common.core.domain.usage.model.currentpackage

data class RemainingDetail(
    val groupName: String,
    val remainingItems: List<RemainingItem>
)
