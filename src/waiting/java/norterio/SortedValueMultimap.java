/*
 * Immutable multimap in which each key's values form a set, optionally ordered by a value
 * comparator. The comparator is not stored directly; it is recovered from the type of the
 * empty-values set, which get also returns for absent keys. Instances come from copyOf, which
 * builds each key's set and drops empty ones, or from the Builder, which can sort the keys first.
 * Serialization writes the comparator and then the entries, and reading checks counts and
 * duplicates before restoring the fields reflectively.
 */
package norterio;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import app.strings.NativeStringDecoder;

public class SortedValueMultimap extends ImmutableMultimapView implements SortedMultimap {
  
  private static final long serialVersionUID = 0L;

  public static SortedValueMultimap empty() {
    return EmptySortedValueMultimap.INSTANCE;
  }

  /**
   * A null comparator means unordered sets; otherwise even the empty set carries the comparator,
   * so valueComparator can recover it.
   */
  public static ImmutableSet emptyValuesFor(Comparator valueComparator) {
    return (valueComparator == null) ? ImmutableSet.empty() : ImmutableSortedSet.emptySet(valueComparator);
  }

  public static ImmutableSet valuesOf(Comparator valueComparator, Collection values) {
    return (valueComparator == null) ? ImmutableSet.copyOf(values) : ImmutableSortedSet.copyOf(valueComparator, values);
  }

  public static ImmutableSet.Builder valuesBuilder(Comparator valueComparator) {
    return (valueComparator == null) ? new ImmutableSet.Builder() : new ImmutableSortedSet.Builder(valueComparator);
  }

  /**
   * Each entry must map a key to an ImmutableSet.Builder. Keys whose built set is empty are
   * skipped, and size sums the value counts: k1 to {x, y} and k2 to {} give one key and a size of
   * 2. An empty collection returns the shared empty instance.
   */
  public static SortedValueMultimap copyOf(Collection builders, Comparator valueComparator) {
    if (builders.isEmpty()) {
      return empty();
    } 
    else {
      ImmutableMultimap.Builder resultBuilder = new ImmutableMultimap.Builder(builders.size());
      int size = 0;
      
      for (Map.Entry entry : (Collection<Map.Entry>) builders) {
        Object key = entry.getKey();
        ImmutableSet values = valuesOf(valueComparator, ((ImmutableSet.Builder) entry.getValue()).build());
        if (!values.isEmpty()) {
          resultBuilder.put(key, values);
          size += values.size();
        }
      }
      
      return new SortedValueMultimap(resultBuilder.build(), size, valueComparator);
    }
  }
  /**
   * Besides serving absent keys, its type records the comparator: an ImmutableSortedSet means
   * sorted values, and anything else means unordered.
   */
  public final transient ImmutableSet emptyValues;
  /**
   * Built lazily by entries and transient, so it is recreated after deserialization.
   */
  public transient ImmutableSet entriesCache;

  public SortedValueMultimap(ImmutableMultimap backing, int size, Comparator valueComparator) {
    super(backing, size);
    this.emptyValues = emptyValuesFor(valueComparator);
  }

  @Override
  public ImmutableSet get(Object key) {
    ImmutableSet values = (ImmutableSet) backing.get(key);
    // Absent keys get the empty set rather than null, and it keeps the comparator ordering.
    return (values != null) ? values : emptyValues;
  }

  public Comparator valueComparator() {
    return (emptyValues instanceof ImmutableSortedSet) ? ((ImmutableSortedSet) emptyValues).comparator() : null;
  }

  @Override
  public ImmutableSet entries() {
    ImmutableSet entries = this.entriesCache;
    if (entries==null) {
      entries = new EntryCollection(this);
      this.entriesCache = entries;
    }
    return entries;
  }

  /**
   * The write order must match readObject: default fields, then the comparator (null when
   * unordered), then the multimap contents.
   */
  private void writeObject(ObjectOutputStream stream) throws IOException {
    stream.defaultWriteObject();
    stream.writeObject(valueComparator());
    Serialization.writeMultimap(this, stream);
  }

  /**
   * After the comparator, this expects a key count and then, for each key, the key, a value count
   * and that many values. Null keys or values fail requireNonNull.
   */
  private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
    stream.defaultReadObject();
    Comparator valueComparator = (Comparator) stream.readObject();
    int keyCount = stream.readInt();
    
    if (keyCount < 0) {
      throw new InvalidObjectException(NativeStringDecoder.decrypt("H2kSK") + keyCount);
    } 
    else {
      ImmutableMultimap.Builder builder = ImmutableMultimap.builder();
      int size = 0;
      
      for (int i = 0; i < keyCount; i++) {
        Object key = stream.readObject();
        Objects.requireNonNull(key);
        int valueCount = stream.readInt();
        
        // A stored key always has at least one value, since copyOf drops empty sets, so zero or a
        // negative count is rejected.
        if (valueCount <= 0) {
          throw new InvalidObjectException(NativeStringDecoder.decrypt("H2kSt") + valueCount);
        } 
        else {
          ImmutableSet.Builder valuesBuilder = valuesBuilder(valueComparator);
          
          for (int j = 0; j < valueCount; j++) {
            Object value = stream.readObject();
            Objects.requireNonNull(value);
            valuesBuilder.add(value);
          }
          
          ImmutableSet values = valuesBuilder.build();
          // The set drops duplicates, including values the comparator ranks equal, so values a, a
          // with a count of 2 build a set of size 1 and are rejected.
          if (values.size() != valueCount) {
            throw new InvalidObjectException(NativeStringDecoder.decrypt("H2kSP") + key);
          }
          
          builder.put(key, values);
          size += valueCount;
        }
      }
      
      ImmutableMultimap backing;
      try {
        backing = builder.build();
      } 
      catch (IllegalArgumentException e) {
        // Builder failures are rethrown as InvalidObjectException, with the original exception
        // kept as the cause.
        throw (InvalidObjectException)(new InvalidObjectException(e.getMessage())).initCause(e);
      }
      
      // Deserialization bypasses the constructor, so the fields are set through accessors; the
      // third receives the empty-values set rebuilt from the comparator that was read.
      SerializedFields.keyField.set(this, backing);
      SerializedFields.valueField.set(this, size);
      SerializationFields.fields.set(this, emptyValuesFor(valueComparator));
    }
  }

  public static final class Builder extends ImmutableMultimapView.Builder {

    /**
     * With a key comparator, entries are sorted by key, and null entries go last; without one, the
     * map's own iteration order is kept.
     */
    public SortedValueMultimap build() {
      if (this.map==null) {
        return empty();
      }
      else {
        Collection entries = this.map.entrySet();
        Comparator valueComparator = this.valueComparator;
        final Comparator keyComparator = this.keyComparator;
        if (keyComparator!=null) {
          entries = Ordering.from(new Comparator<Map.Entry>() {
            @Override
            public int compare(Map.Entry a, Map.Entry b) {
              return keyComparator.compare(a.getKey(), b.getKey());
            }
          }).nullsLast().sortedCopy(entries);
        } 
        return SortedValueMultimap.copyOf(entries, valueComparator);
      }
    }
    @Override
    public ImmutableCollection.Builder newValuesBuilder(int expectedSize) {
      // A sorted builder is used when a comparator is set, so values collect in comparator order.
      return (valueComparator == null) ? ImmutableSet.builder(expectedSize) : new ImmutableSortedSet.Builder(valueComparator, expectedSize);
    }
  }

  /**
   * Live view of all key-value pairs, backed by the multimap. Its size is the total value count,
   * not the key count.
   */
  public static final class EntryCollection extends ImmutableSet {

    public final transient SortedValueMultimap map;

    public EntryCollection(SortedValueMultimap map) {
      this.map = map;
    }

    @Override
    public Iterator iterator() {
      return unmodifiableIterator();
    }

    @Override
    public UnmodifiableIterator unmodifiableIterator() {
      return map.entryIterator();
    }

    @Override
    public boolean isPartialView() {
      return false;
    }

    @Override
    public int size() {
      return map.size();
    }

    /**
     * Only Map.Entry objects can match, and a match needs that exact key-value pair in the map.
     */
    @Override
    public boolean contains(Object object) {
      if (object instanceof Map.Entry) {
        Map.Entry entry = (Map.Entry) object;
        return map.containsEntry(entry.getKey(), entry.getValue());
      }
      return false;
    }

    @Override
    public Object writeReplace() {
      return super.writeReplace();
    }
  }

  public abstract static class SerializationFields {
    public static final Serialization.FieldAccessor fields = Serialization.accessorFor(SortedValueMultimap.class, NativeStringDecoder.decrypt("H2Exu"));
  }
}
