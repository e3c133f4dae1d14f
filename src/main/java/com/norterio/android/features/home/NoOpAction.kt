/*
 * Function object that does nothing when invoked, for callers needing a non-null () -> Unit.
 */
package com.norterio.android.features.home

object NoOpAction : () -> Unit {
    override fun invoke() {
        doNothing()
    }

    fun doNothing() {}
}
