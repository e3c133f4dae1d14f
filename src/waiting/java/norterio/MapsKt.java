/*
 * Builds maps from Pair2 values, taken from arrays or iterables. By element count it chooses a
 * shared empty map, a singleton map, or a pre-sized LinkedHashMap. Every public entry point checks
 * its arguments for null first, and the put helpers copy each pair's first and second values in
 * iteration order. The optimize methods shrink an already-built map by the same count rules.
 */
package norterio;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.strings.NativeStringDecoder;

public abstract class MapsKt extends MapBuilders {

    public static Map emptyMap() {
        EmptyMap empty = EmptyMap.INSTANCE;

        Preconditions3.checkNotNull(empty, NativeStringDecoder.decrypt("H2EjS"));

        return empty;
    }

    public static HashMap hashMapOf(Pair2... pairs) {
        Preconditions3.checkNotNullParameter((Object) pairs, NativeStringDecoder.decrypt("H2Ejr"));

        // Always a new mutable HashMap, even for zero pairs, unlike mapOf.
        HashMap map = new HashMap(MapBuilders.capacityFor(pairs.length));

        putAllArray(map, pairs);

        return map;
    }

    public static Map linkedMapOf(Pair2... pairs) {

        Preconditions3.checkNotNullParameter((Object) pairs, NativeStringDecoder.decrypt("H2Ejl"));

        LinkedHashMap map = new LinkedHashMap(MapBuilders.capacityFor(pairs.length));

        putAllArray(map, pairs);

        return map;
    }

    public static Map mapOf(Pair2... pairs) {
        Preconditions3.checkNotNullParameter((Object) pairs, NativeStringDecoder.decrypt("H2Ejg"));

        // An empty array returns the shared EmptyMap. Otherwise insertion order follows the array;
        // for a repeated key, the later value wins while the key keeps its first position.
        return
                pairs.length > 0 ?
                        putPairsInto(pairs,
                                new LinkedHashMap(MapBuilders.capacityFor(pairs.length))) :
                        emptyMap();
    }

    public static final void putAllArray(Map map, Pair2[] pairs) {
        Preconditions3.checkNotNullParameter((Object) map, NativeStringDecoder.decrypt("H2Ejv"));

        Preconditions3.checkNotNullParameter((Object) pairs, NativeStringDecoder.decrypt("H2Ejm"));

        for (Pair2 pair : pairs) {
            // A null element in the array fails on getFirst().
            map.put(pair.getFirst(), pair.getSecond());
        }
    }

    public static final void putAllPairs(Map map, Iterable pairs) {
        Preconditions3.checkNotNullParameter((Object) map, NativeStringDecoder.decrypt("H2Ejc"));

        Preconditions3.checkNotNullParameter((Object) pairs, NativeStringDecoder.decrypt("H2EjF"));

        // Elements are cast to Pair2 during iteration, so any other element type throws
        // ClassCastException.
        for (Pair2 pair : (Iterable<Pair2>) pairs) {
            map.put(pair.getFirst(), pair.getSecond());
        }
    }

    public static final Map optimizeReadOnlyMap(Map map) {

        Preconditions3.checkNotNullParameter((Object) map, NativeStringDecoder.decrypt("H2Ej3"));

        switch (map.size()) {
            case 0:
                return emptyMap();
            case 1:
                // A size-1 map is rebuilt by MapBuilders.toSingletonMap. Larger maps are returned
                // as the same instance, unchanged.
                return MapBuilders.toSingletonMap(map);
        }

        return map;
    }

    public static Map optimizeMutableMap(Map map) {

        Preconditions3.checkNotNullParameter((Object) map, NativeStringDecoder.decrypt("H2Eje"));

        switch (map.size()) {
            case 0:
                return emptyMap();
            case 1:
                return MapBuilders.toSingletonMap(map);
        }

        // Unlike optimizeReadOnlyMap, maps with two or more entries are copied into a new
        // LinkedHashMap instead of being returned as is.
        return copyToLinkedMap(map);
    }

    public static final Map putIterableInto(Iterable pairs, Map destination) {
        Preconditions3.checkNotNullParameter((Object) pairs, NativeStringDecoder.decrypt("H2Ejo"));

        Preconditions3.checkNotNullParameter((Object) destination, NativeStringDecoder.decrypt("H2Ej0"));

        putAllPairs(destination, pairs);

        return destination;
    }

    public static final Map putPairsInto(Pair2[] pairs, Map destination) {
        Preconditions3.checkNotNullParameter((Object) pairs, NativeStringDecoder.decrypt("H2EjP"));

        Preconditions3.checkNotNullParameter((Object) destination, NativeStringDecoder.decrypt("H2Ejt"));

        putAllArray(destination, pairs);

        return destination;
    }

    public static Map toMapFromIterable(Iterable pairs) {
        Preconditions3.checkNotNullParameter((Object) pairs, NativeStringDecoder.decrypt("H2EjA"));

        // A Collection's size is known up front, so 0 or 1 elements skip building a LinkedHashMap
        // and larger ones pre-size it. For example, a 3-element list fills a map created with
        // capacityFor(3).
        if (pairs instanceof Collection) {
            Collection collection = (Collection) pairs;
            switch (collection.size()) {
                case 0:
                    return emptyMap();
                case 1:
                    return MapBuilders.singletonMapOf(
                            pairs instanceof List ?
                                            (Pair2) ((List) pairs).get(0) :
                                            (Pair2) collection.iterator().next());
            }

            return (Map) putIterableInto(pairs,
                    new LinkedHashMap(MapBuilders.capacityFor(collection.size())));
        }

        // Other iterables have no size, so they fill an unsized map first and are then shrunk by
        // count.
        return optimizeReadOnlyMap(
                (Map) putIterableInto(pairs, new LinkedHashMap()));
    }

    public static Map copyToLinkedMap(Map map) {
        Preconditions3.checkNotNullParameter((Object) map, NativeStringDecoder.decrypt("H2EjK"));

        return new LinkedHashMap(map);
    }
}
