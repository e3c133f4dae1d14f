/*
 * Creates and fills StateSnapshot instances backed by an ArrayMap, adding copy, merge and
 * single-put operations on the inherited values map.
 */
package norterio;

import android.util.ArrayMap;

import java.util.Map;
import java.util.Set;

public class BundleMap extends StateSnapshot {

    public BundleMap(Map routeMap) {
        super(routeMap);
    }

    public static BundleMap create() {
        return new BundleMap(new ArrayMap<>());
    }

    public static BundleMap copyOf(StateSnapshot routeMap) {
        // The copy gets its own map, so later puts on it leave the source untouched, while the
        // stored values themselves stay shared.
        Map map = new ArrayMap<>();
        for (String key : ((Set<String>) routeMap.keys())) {
            map.put(key, routeMap.get(key));
        }
        return new BundleMap(map);
    }

    public void putAll(StateSnapshot bundleMap) {
        // Merging is skipped when either side has no map.
        if ((values != null) && (bundleMap.values != null)) {
            values.putAll(bundleMap.values);
        }
    }

    public void put(String key, Object value) {
        values.put(key, value);
    }
}
