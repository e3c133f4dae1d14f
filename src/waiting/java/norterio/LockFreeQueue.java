package norterio;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import app.strings.NativeStringDecoder;

/**
 * Lock-free queue that delegates to a {@link LockFreeQueueCore} and moves on to the core's
 * successor when the current one cannot serve a request.
 */
public class LockFreeQueue {
    private volatile Object _cur;
    public final boolean addLast(Object node) {
        // Result 1 means the current core cannot take the node. The successor is installed and the
        // add retried. A failed CAS means another thread already moved _cur, so the loop just
        // rereads it.
        while (true) { // LOCK-FREE loop on cur
            LockFreeQueueCore cur = (LockFreeQueueCore) _cur; // read current cur
            int result = cur.addLast(node);
            switch (result) {
                case 0: // added
                    return true;
                case 1: // help move to the next core, then retry
                    CURRENT_UPDATER.compareAndSet(this, cur, cur.next());
                    break;
                case 2: // cannot add
                    return false;
                default:
                    break;
            }
        }
    }

    public final Object removeFirstOrNull() {

        while (true) { // LOCK-FREE loop on cur
            LockFreeQueueCore cur = (LockFreeQueueCore) _cur;
            Object res = cur.removeFirst();
            // Any result other than EMPTY is returned as is. On EMPTY the current core is replaced
            // by its successor and the read repeats.
            if (res != LockFreeQueueCore.EMPTY) {
                return res;
            }
            CURRENT_UPDATER.compareAndSet(this, cur, cur.next());
        }
    }


    public final void close() {
        while (true) {
            LockFreeQueueCore cur = (LockFreeQueueCore) _cur;
            // Closes the current core, moving on to its successor while it cannot be closed.
            if (cur.close()) return;
            LockFreeQueueCore newnext = cur.next();
            CURRENT_UPDATER.compareAndSet(this, cur, newnext);
        }
    }

    public final int getSize() {
        // Reflects only the current core, and under concurrent use the count may be stale when
        // returned.
        LockFreeQueueCore cur = (LockFreeQueueCore) _cur;
        return cur.size();
    }

    /**
     * The name passed must match a volatile Object field of this class, or newUpdater throws.
     */
    public static final AtomicReferenceFieldUpdater CURRENT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue.class, Object.class, NativeStringDecoder.decrypt("H2EQo"));

    public LockFreeQueue(boolean singleConsumer) {
        // The first core starts with capacity 8.
        this._cur = new LockFreeQueueCore(8, singleConsumer);
    }


}
