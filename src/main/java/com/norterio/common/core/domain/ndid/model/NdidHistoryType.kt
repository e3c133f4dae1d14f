package com.norterio.common.core.domain.ndid.model

/**
 * The two values must stay distinct so header and body items differ.
 */
object NdidHistoryType {

    /** Item types for Ndid history lists **/
    const val TYPE_HEADER = 1
    const val TYPE_BODY = 2

}
