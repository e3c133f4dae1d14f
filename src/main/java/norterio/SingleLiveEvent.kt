package norterio

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Live data for one-time events (navigation, dialogs): each value set is delivered once, to the
 * first active observer, and never again on re-subscription. [call] (or invoking the event) sends
 * an event without a value (Unit), for events of type Unit.
 */
open class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
    }

    @MainThread
    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    @MainThread
    @Suppress("UNCHECKED_CAST")
    fun call() {
        value = Unit as T
    }

    @MainThread
    operator fun invoke() = call()
}
