/*
 * Boolean callback that ignores its argument and does nothing.
 */
package com.norterio.android.features.notification.ui.history

object NoOpBooleanConsumer : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
    }
}
