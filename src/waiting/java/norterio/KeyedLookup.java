package norterio;

/**
 * Single-method lookup from a string key, so a lambda can implement it.
 */
public interface KeyedLookup {
    TransportBackend get(String str);
}
