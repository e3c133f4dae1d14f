/*
 * Function object whose invocation only logs "click retry"; it performs no retry itself.
 */
package com.norterio.android.features.home

import norterio.LeveledLog

object RetryClickAction : () -> Unit {
    override fun invoke() {
        clickRetry()
    }

    fun clickRetry() {
        LeveledLog.log("click retry")
    }
}
