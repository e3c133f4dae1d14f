/*
 * Contract for a lockable pool of MarkerItem reservations, with a lookup of portions keyed by a
 * float.
 */
package norterio;

import java.util.Set;

public interface LockablePool {
    void clear();

    Set getPortionsFor(float f);

    boolean isReserved(MarkerItem markerItem);

    void lock();

    int size();

    boolean tryReserve(MarkerItem markerItem);

    void unlock();
}
