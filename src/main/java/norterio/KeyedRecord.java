/*
 * Holds an immutable record of a name, an optional label, a key, a timestamp and a payload, all
 * fixed at construction.
 */
package norterio;

import com.google.android.gms.common.internal.Preconditions;

public final class KeyedRecord {
    public final String name;
    public final String label;
    public final String key;
    public final long timestamp;
    public final Object payload;

    public KeyedRecord(String name, String label, String key, long timestamp, Object payload) {
      super();
      // A null name, key or payload makes the constructor throw before any field is set; label is
      // not checked and may be null.
      Preconditions.checkNotNull(name);
      Preconditions.checkNotNull(key);
      Preconditions.checkNotNull(payload);
      this.name = name;
      this.label = label;
      this.key = key;
      this.timestamp = timestamp;
      this.payload = payload;
   }

}
