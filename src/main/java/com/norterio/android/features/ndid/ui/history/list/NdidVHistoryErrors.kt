package com.norterio.android.features.ndid.ui.history.list

import com.norterio.common.core.domain.base.model.ErrorResponse
import norterio.R

/** The text shown when the server gives no description of its error. */
internal val ErrorResponse.genericError: Int
    get() = R.string.error_message_generic

internal fun NdidHistoryFragment.getErrorMessage(resId: Int): String = getString(resId)
