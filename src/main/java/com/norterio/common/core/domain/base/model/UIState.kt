package com.norterio.common.core.domain.base.model

/**
 * The state a screen or an input view shows: data, no data, loading, or a server error with the
 * message to show.
 */
sealed class UIState

object HasData : UIState()

object NoData : UIState()

object Loading : UIState()

data class ServerError(val message: String? = null) : UIState()
