/*
 * Lock whose whole state is one volatile field changed by compare-and-set through STATE_UPDATER.
 * The field holds null, a locked token, an unlocked token, or a CancellableTask waiting for the
 * lock. tryLock moves the state from null to locked, and lockSuspend parks a waiter only when the
 * state is exactly the locked token. unlock either hands the lock to a parked waiter or moves
 * locked to unlocked, and takeCancelled forces the state back to locked.
 */
package norterio;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import app.strings.NativeStringDecoder;

public final class SuspendMutex extends LockBase {
    public static final AtomicReferenceFieldUpdater STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(SuspendMutex.class, Object.class, NativeStringDecoder.decrypt("H2L48"));
    private volatile Object _state;

    public static final AtomicReferenceFieldUpdater getStateUpdater() {
        return STATE_UPDATER;
    }

    @Override
    public boolean tryLock(Object obj) {
        return tryLock((LockOwner) obj);
    }

    @Override
    public Resumable[] getSelectClauses(Object obj) {
        return getSelectClauses((LockOwner) obj);
    }

    public boolean tryLock(LockOwner lockOwner) {
        return STATE_UPDATER.compareAndSet(this, null, MutexSymbols.lockedToken());
    }

    public final Object lockSuspend(Resumable continuation) {
        CancellableTask lockCont = new CancellableTask(Interceptors.intercepted(continuation), 1);
        lockCont.initCancellability();
        // The waiter is stored only if the state is exactly the locked token. From null, unlocked
        // or an existing waiter, it resumes at once with Unit.
        if (!getStateUpdater().compareAndSet(this, MutexSymbols.lockedToken(), lockCont)) {
            Result2.Companion companion = Result2.Companion;
            lockCont.resumeWith(Result2.of(UnitValue.INSTANCE));
        }
        Object result = lockCont.getResult();
        // While still suspended, requireOpen is called on the original continuation before the
        // suspended marker is returned; otherwise Unit is returned.
        if (result == CoroutineSupport.coroutineSuspended()) {
            PreconditionsKt.requireOpen(continuation);
        }
        return result == CoroutineSupport.coroutineSuspended() ? result : UnitValue.INSTANCE;
    }

    public Resumable[] getSelectClauses(LockOwner lockOwner) {
        // Resets the state to null and returns an empty array; a parked waiter is dropped from the
        // state without being resumed.
        STATE_UPDATER.set(this, null);
        return EmptyContinuations.ARRAY;
    }

    public final void unlock() {
        while (true) {
            Object state = STATE_UPDATER.get(this);
            // Both null and the unlocked token mean there is nothing to release.
            if (state == null) {
                return;
            }
            if (state == MutexSymbols.unlockedToken()) {
                return;
            }
            if (state == MutexSymbols.lockedToken()) {
                // A failed compare-and-set means another thread changed the state in between, so
                // the loop reads it again and retries.
                if (STATE_UPDATER.compareAndSet(this, state, MutexSymbols.unlockedToken())) {
                    return;
                }
            } else {
                // A parked waiter takes over the lock. The state returns to locked before the
                // waiter is resumed, so ownership passes without an unlocked gap.
                if (STATE_UPDATER.compareAndSet(this, state, MutexSymbols.lockedToken())) {
                    Resumable cancellable = (CancellableTask) state;
                    Result2.Companion companion = Result2.Companion;
                    cancellable.resumeWith(Result2.of(UnitValue.INSTANCE));
                    return;
                }
            }
        }
    }

    public final boolean takeCancelled() {
        // Puts the locked token in place whatever the prior state was, and returns true only when
        // that prior state was the unlocked token.
        Object prior = STATE_UPDATER.getAndSet(this, MutexSymbols.lockedToken());
        Preconditions3.checkPresent(prior);
        return prior == MutexSymbols.unlockedToken();
    }
}
