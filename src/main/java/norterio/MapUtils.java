package norterio;

import java.util.Map;
import java.util.Objects;

public abstract class MapUtils {
    /**
     * A missing key and a key the map rejects both give null, so callers cannot tell them apart. A
     * null map still throws.
     */
    public static Object safeGet(final Map map, final Object key) {
        Objects.requireNonNull(map);
        try {
            return map.get(key);
        } catch (ClassCastException e) {
            // The key has a type the map does not accept; treat it as not found.
            return null;
        } catch (NullPointerException e) {
            // Some implementations do not allow null keys; treat it as not found.
            return null;
        }
    }

    /**
     * As with safeGet, a rejected key counts as absent. A null map throws.
     */
    public static boolean safeContainsKey(final Map map, final Object key) {
        Objects.requireNonNull(map);
        try {
            return map.containsKey(key);
        } catch (ClassCastException e) {
            // The key has a type the map does not accept; treat it as not found.
            return false;
        } catch (NullPointerException e) {
            // Some implementations do not allow null keys; treat it as not found.
            return false;
        }
    }
}
