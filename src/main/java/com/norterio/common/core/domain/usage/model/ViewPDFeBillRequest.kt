/*
 * Carries a single non-null invoice string, which data-class equality compares alone.
 */
package com.norterio.common.core.domain.usage.model

data class ViewPDFeBillRequest(
    val invoice: String,
)
