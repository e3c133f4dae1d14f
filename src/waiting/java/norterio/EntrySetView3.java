/*
 * Provides a base set of map entries whose contains and remove accept any object but pass only
 * Map.Entry instances to the subclass hooks matchEntry and removeMatchingEntry.
 */
package norterio;

import java.util.Map;

import app.strings.NativeStringDecoder;

public abstract class EntrySetView3
    extends BaseMutableSet {

  public abstract boolean matchEntry(Map.Entry entry);

  public abstract boolean removeMatchingEntry(Map.Entry entry);

  public final boolean containsEntry(Map.Entry entry) {
    // A null entry is rejected here, before matchEntry can see it.
    Preconditions3.checkNotNull(entry, NativeStringDecoder.decode(""));
    return matchEntry(entry);
  }

  @Override
  public final boolean contains(Object o) {
    // Non-entries, including null, answer false without reaching the subclass.
    if (!(o instanceof Map.Entry)) {
      return false;
    }
    return containsEntry((Map.Entry) o);
  }

  @Override
  public final boolean remove(Object o) {
    if (!(o instanceof Map.Entry)) {
      return false;
    }
    return removeMatchingEntry((Map.Entry) o);
  }
}
