package norterio;

import java.util.Map;

/**
 * Operations on map-like values that are held as plain objects.
 */
public interface CacheAdapter {
    /**
     * Values cross this interface untyped, so type mismatches only show up at run time.
     */
    Object wrap(Object value);

    MapEntry.Metadata resolve(Object data);

    boolean isEmpty(Object left);

    int hashValue(int hash, Object value, Object key);
        

    Map getValue(Object input);


    Map toMap(Object headers);

    Object unwrap(Object simple);


    Object combine(Object input, Object output);
}
