/*
 * Wraps sets and maps in read-only views, checking the argument and the result with
 * Preconditions3. A set is first passed through CollectionCopies.copyToSet. A map is wrapped
 * directly, so later changes to the caller's map show through the view.
 */
package norterio;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import app.strings.NativeStringDecoder;

public abstract class ImmutableCollections {
    public static final Set toUnmodifiableSet(Set set) {
        Preconditions3.checkParameterIsNotNull(set, NativeStringDecoder.decrypt("H2L7c"));
        Object unmodifiableSet = Collections.unmodifiableSet(CollectionCopies.copyToSet(set));
        Preconditions3.checkExpressionIsNotNull(unmodifiableSet, NativeStringDecoder.decrypt("H2L7F"));
        return (Set) unmodifiableSet;
    }

    public static final Map toUnmodifiableMap(Map map) {
        Preconditions3.checkParameterIsNotNull(map, NativeStringDecoder.decrypt("H2L7v"));
        Object unmodifiableMap = Collections.unmodifiableMap(map);
        Preconditions3.checkExpressionIsNotNull(unmodifiableMap, NativeStringDecoder.decrypt("H2L7m"));
        return (Map) unmodifiableMap;
    }
}
