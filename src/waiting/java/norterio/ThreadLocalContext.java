/*
 * Holds a ThreadLocalStacks and an inheritable thread-local map; a child thread starts with its
 * own HashMap copy of the parent's map, or null.
 */
package norterio;

import java.util.HashMap;
import java.util.Map;

public class ThreadLocalContext implements ContextMapAdapter {
    public final ThreadLocalStacks taskState = new ThreadLocalStacks();
    public final InheritableThreadLocal threadLocalMap = new InheritableThreadLocal(){

        @Override
        public Object childValue(Object parentValue) {
            return this.copyMap((Map) parentValue);
        }

        public Map copyMap(Map current) {
            if (current == null) {
                return null;
            }
            // Shallow copy: keys and values are shared, but adding or removing entries in the
            // child does not alter the parent's map.
            HashMap hashMap = new HashMap<>(current);
            return hashMap;
        }
    };
}
