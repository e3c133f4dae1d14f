/*
 * Sealed item type with one parcelable singleton, so home items can match it exhaustively.
 */
package com.norterio.android.features.home

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import norterio.HomeItemTypeBase

sealed class NoInternetType : HomeItemTypeBase() {
    @Parcelize
    object NoInternet : NoInternetType(), Parcelable
}
