/*
 * Bundles a LiveData stream of paged data with a writable LiveData that reports the UI state of
 * the first page.
 */
package com.norterio.common.core.domain.shared.model

import androidx.lifecycle.LiveData
import com.norterio.common.core.domain.base.model.UIState
import norterio.PagedData
import androidx.lifecycle.MutableLiveData as WritableLiveData

class PagedListResult<T>(
    val result: LiveData<PagedData<T>> = WritableLiveData(),
    val initialPageUiState: WritableLiveData<UIState> = WritableLiveData()
)
