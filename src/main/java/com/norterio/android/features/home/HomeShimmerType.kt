/*
 * Declares ten parcelable singleton item types under HomeItemTypeBase, one per named home section.
 * Because the class is sealed, a when over HomeShimmerType can list these ten objects and be
 * exhaustive without an else branch.
 */
package com.norterio.android.features.home

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import norterio.HomeItemTypeBase

sealed class HomeShimmerType : HomeItemTypeBase() {
    @Parcelize
    object QuickMenu : HomeShimmerType(), Parcelable

    @Parcelize
    object AttentionCard : HomeShimmerType(), Parcelable

    @Parcelize
    object Banner : HomeShimmerType(), Parcelable

    @Parcelize
    object Balance : HomeShimmerType(), Parcelable

    @Parcelize
    object DomesticAndIR : HomeShimmerType(), Parcelable

    @Parcelize
    object Package : HomeShimmerType(), Parcelable

    @Parcelize
    object LifeStyle : HomeShimmerType(), Parcelable

    @Parcelize
    object Deal : HomeShimmerType(), Parcelable

    @Parcelize
    object LiveMore : HomeShimmerType(), Parcelable

    @Parcelize
    object Game : HomeShimmerType(), Parcelable
}
