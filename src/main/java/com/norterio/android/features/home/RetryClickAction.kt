package com.norterio.android.features.home

import norterio.Log2

/**
 * Singleton usable wherever a () -> Unit is expected; invoking it only logs.
 */
object RetryClickAction : () -> Unit {
    override fun invoke() {
        clickRetry()
    }

    fun clickRetry() {
        Log2.log("click retry")
    }
}
