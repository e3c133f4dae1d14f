/*
 * Passes Android lifecycle start, stop and destroy events on to a set of LifecycleListener
 * objects. It registers itself with the lifecycle in the constructor and removes itself after the
 * destroy event.
 */
package norterio;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class LifecycleObserverRegistry implements ListenerLifecycle, LifecycleObserver {
    public final Set observers = new HashSet<>();
    public final Lifecycle lifecycle;

    public LifecycleObserverRegistry(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        lifecycle.addObserver(this);
    }

    @Override
    public void removeListener(LifecycleListener listener) {
        this.observers.remove(listener);
    }

    @Override
    public void addListener(LifecycleListener listener) {
        this.observers.add(listener);
        // A new listener is told the current state at once: DESTROYED gives onDestroy, STARTED or
        // later gives onStart, and anything earlier gives onStop. Adding the same listener twice
        // keeps one entry but replays the state again.
        if (this.lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            listener.onDestroy();
        } else if (this.lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            listener.onStart();
        } else {
            listener.onStop();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
        // Dispatch iterates the list from Util.snapshot rather than the set itself, and the order
        // follows HashSet iteration.
        for (LifecycleListener listener : (List<LifecycleListener>) Util.snapshot(this.observers)) {
            listener.onDestroy();
        }
        owner.getLifecycle().removeObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(LifecycleOwner owner) {
        for (LifecycleListener listener : (List<LifecycleListener>) Util.snapshot(this.observers)) {
            listener.onStart();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop(LifecycleOwner owner) {
        for (LifecycleListener listener : (List<LifecycleListener>) Util.snapshot(this.observers)) {
            listener.onStop();
        }
    }
}
