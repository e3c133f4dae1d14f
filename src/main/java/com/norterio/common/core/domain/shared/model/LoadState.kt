/*
 * Models a loading lifecycle as one of three states: in progress, finished, or failed with an
 * optional error.
 */
package com.norterio.common.core.domain.shared.model

import com.norterio.common.core.domain.base.model.ErrorResponse

sealed class LoadState {

    object Loading : LoadState()
    object Done : LoadState()

    data class Error(val error: ErrorResponse? = null) : LoadState() {
        override fun toString(): String {
            return "Error: $error"
        }
    }
}
