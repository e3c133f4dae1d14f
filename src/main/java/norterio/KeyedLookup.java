/*
 * Declares a lookup that returns a TransportBackend for a string key.
 */
package norterio;

import com.google.android.datatransport.runtime.backends.TransportBackend;

public interface KeyedLookup {
    TransportBackend get(String str);
}
