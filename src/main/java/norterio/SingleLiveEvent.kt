package norterio

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Live data for one-time events (navigation, dialogs): each value set is delivered once to each
 * observing owner (so every screen listening, such as a dialog's openers telling its answers apart
 * by request code, hears it; observers an owner added twice hear it once between them), and never
 * again on re-subscription; a value set while no owner observes (an answer that came before the
 * screen's view) goes to the first owner that comes. [call] (or invoking the event) sends an event
 * without a value (Unit), for events of type Unit.
 */
open class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = java.util.concurrent.ConcurrentHashMap<LifecycleOwner, AtomicBoolean>()
    private val unheard = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val ownerPending = pending.getOrPut(owner) {
            owner.lifecycle.addObserver(androidx.lifecycle.LifecycleEventObserver { _, event ->
                if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) pending.remove(owner)
            })
            AtomicBoolean(unheard.getAndSet(false))
        }
        super.observe(owner) { value ->
            if (ownerPending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
    }

    @MainThread
    override fun setValue(value: T?) {
        if (pending.isEmpty()) unheard.set(true)
        pending.values.forEach { it.set(true) }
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
