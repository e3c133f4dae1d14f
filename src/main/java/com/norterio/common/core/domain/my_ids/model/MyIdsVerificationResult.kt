/*
 * String codes for a verification outcome: "Y" success, "N" failure, or empty.
 */
package com.norterio.common.core.domain.my_ids.model

object MyIdsVerificationResult {
    const val SUCCESS = "Y"
    const val FAILED = "N"
    const val EMPTY = ""
}
