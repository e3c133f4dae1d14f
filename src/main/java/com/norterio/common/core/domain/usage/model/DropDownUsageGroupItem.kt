/*
 * Describes one drop-down option: display text, id, key, sequence number, value and module name.
 */
package com.norterio.common.core.domain.usage.model

data class DropDownUsageGroupItem(val dropdownDisplay: String, val dropdownId: Int, val dropdownKey: String, val dropdownSeq: Int, val dropdownValue: String, val moduleName: String)
