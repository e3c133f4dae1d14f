/*
 * Keeps listeners in an insertion-ordered set; removal synchronizes on the registry itself.
 */
package norterio;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ListenerRegistry {
    public final Set listeners = new LinkedHashSet();

    public final synchronized void unregister(RegistryListener listener) {
        this.listeners.remove(listener);
    }
}
