/*
 * Entry map whose lookup, insertion and hashing first run TypeChecks.check on the key and then
 * throw a NullPointerException through throw null. isEmptyFor always returns false, and removeKey
 * goes through firstOf, so it throws as well.
 */
package norterio;

import java.util.Map;

public final class UnsupportedEntryMap extends EntryMapBase {

  @Override
  public void removeKey(Object objKey) {
    EntryNode entry = this.firstOf(objKey);
    entry.remove();
  }

  @Override
  public boolean isEmptyFor(Snapshot objSnapshot) {
    return false;
  }

  @Override
  public void putEntry(EntrySink objKey, Map.Entry objSnapshot) {
    TypeChecks.check(objSnapshot.getKey());
    throw null;
  }

  @Override
  public EntryNode firstOf(Object objSnapshot) {
    TypeChecks.check(objSnapshot);
    throw null;
  }

  @Override
  public EntryNode lastOf(Object objSnapshot) {
    TypeChecks.check(objSnapshot);
    throw null;
  }

  @Override
  public int hashEntry(Map.Entry objSnapshot) {
    TypeChecks.check(objSnapshot.getKey());
    throw null;
  }
}
