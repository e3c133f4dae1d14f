/*
 * Declares a string-keyed store with lookup, readiness and key checks, and a timed put that
 * reports to a callback.
 */
package norterio;

public interface Repository {
   StoredValue get(String key);
   boolean isReady();
   boolean contains(String key);
   void put(String key, String value, long time, StoreCallback callback);
}
