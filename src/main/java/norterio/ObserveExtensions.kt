package norterio

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * Observes the values of [liveData] for the lifetime of this owner; a cleared value (null) is not
 * passed on. Events sent by [SingleLiveEvent.call] arrive too.
 */
fun <T> LifecycleOwner.observe(liveData: LiveData<T>, body: (T) -> Unit) {
    liveData.observe(this) { if (it != null) body(it) }
}

/** As [observe], for values that may be null. */
fun <T> LifecycleOwner.observeNullable(liveData: LiveData<T>, body: (T?) -> Unit) {
    liveData.observe(this) { body(it) }
}

/** Observes an event stream (a [SingleLiveEvent]): the body runs once per event sent. */
fun <T> LifecycleOwner.observeEvent(liveData: LiveData<T>, body: (T) -> Unit) {
    liveData.observe(this) { if (it != null) body(it) }
}
