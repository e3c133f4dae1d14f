/*
 * A read-only multimap whose keys map to FrozenCollection value groups held in one FrozenMap. The
 * size passed in is the total count of values and is returned as given, and every mutator throws
 * UnsupportedOperationException. The entry and value iterators flatten the groups key by key. The
 * nested EntrySet and ValueCollection views delegate to those iterators and to containsEntry and
 * containsValue. Builder collects values per key and turns them into a FrozenListMultimap.
 */
package norterio;

import java.io.Serializable;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.strings.NativeStringDecoder;

public abstract class ImmutableMultimapView extends BaseRecord2 implements Serializable {
    /**
     * The total number of key-value pairs as given to the constructor; size() returns it without
     * counting the groups, and it is not checked against the backing map.
     */
    public final transient int size;
    public final transient FrozenMap backing;
    private static final long serialVersionUID = 0L;

    public ImmutableMultimapView(final FrozenMap backing, final int size) {
        this.backing = backing;
        this.size = size;
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean containsValue(final Object value) {
        // A null value returns false at once; other values fall to the base class's search.
        return value != null && super.containsValue(value);
    }

    @Override
    public Map createAsMap() {
        // asMap and keySet below return the backing map's views directly and do not call these
        // hooks.
        throw new AssertionError(NativeStringDecoder.decrypt("H2L1c"));
    }

    @Override
    public Set createKeySet() {
        throw new AssertionError(NativeStringDecoder.decrypt("H2L1F"));
    }

    @Override
    public FrozenMap asMap() {
        return this.backing;
    }

    @Override
    public FrozenCollection createEntries() {
        return new EntrySet(this);
    }

    @Override
    public FrozenCollection createValues() {
        return new ValueCollection(this);
    }

    @Override
    public FrozenCollection entries() {
        return (FrozenCollection) super.entries();
    }

    @Override
    public ReadOnlyIterator entryIterator() {
        return new ReadOnlyIterator() {
            final Iterator entries;
            Object currentKey;
            Iterator currentValues;

            {
                // Starts with an empty value iterator, so the first next() call loads the first
                // key's group.
                this.entries = ImmutableMultimapView.this.backing.entrySet().readOnlyIterator();
                this.currentKey = null;
                Iterator empty = IteratorUtils.emptyIterator();
                this.currentValues = empty;
            }

            @Override
            public boolean hasNext() {
                // More pairs remain if the current group has values left or another key is still
                // waiting.
                return this.currentValues.hasNext() || this.entries.hasNext();
            }

            @Override
            public Map.Entry next() {
                // Advance to the next key once its values are used up
                if (!this.currentValues.hasNext()) {
                    Map.Entry entry = (Map.Entry) this.entries.next();
                    this.currentKey = entry.getKey();
                    this.currentValues = ((FrozenCollection) entry.getValue()).readOnlyIterator();
                }

                final Object currentKey = this.currentKey;
                // currentKey is set together with currentValues, so it is non-null whenever values
                // are read; for a→[1, 2] and b→[3] the pairs come out as (a,1), (a,2), (b,3).
                Objects.requireNonNull(currentKey);

                return MapUtils.immutableEntry(currentKey, this.currentValues.next());
            }
        };
    }

    @Override
    public FrozenSet keySet() {
        return this.backing.keySet();
    }

    @Override
    public final boolean put(final Object key, final Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ReadOnlyIterator valueIterator() {
        return new ReadOnlyIterator() {
            Iterator outer;
            Iterator current;

            {
                this.outer = ImmutableMultimapView.this.backing.values().readOnlyIterator();
                Iterator empty = IteratorUtils.emptyIterator();
                this.current = empty;
            }

            @Override
            public boolean hasNext() {
                return this.current.hasNext() || this.outer.hasNext();
            }

            @Override
            public Object next() {
                if (!this.current.hasNext()) {
                    // Moves to the next key's group only when the current one is used up, yielding
                    // values in the backing map's value order.
                    this.current = ((FrozenCollection) this.outer.next()).readOnlyIterator();
                }

                return this.current.next();
            }
        };
    }

    @Override
    public FrozenCollection values() {
        return (FrozenCollection) super.values();
    }

    @Override
    public final boolean remove(final Object key, final Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int size() {
        return this.size;
    }

    public static final class ValueCollection extends FrozenCollection {
        private static final long serialVersionUID = 0L;
        public final transient ImmutableMultimapView multimap;

        public ValueCollection(final ImmutableMultimapView multimap) {
            this.multimap = multimap;
        }

        @Override
        public int copyIntoArray(final Object[] target, int position) {
            Object values;
            // Each group copies itself into target from position and returns the next free slot,
            // which feeds the next group; groups [1, 2] and [3] from position 0 fill slots 0 to 2
            // and return 3.
            for (Iterator iterator = this.multimap.backing.values().readOnlyIterator(); iterator.hasNext(); position = ((FrozenCollection) values).copyIntoArray(target, position)) {
                values = iterator.next();
            }

            return position;
        }

        @Override
        public boolean contains(final Object value) {
            // Membership and size are answered by the multimap itself, so this view holds no copy
            // of the values.
            return this.multimap.containsValue(value);
        }

        @Override
        public Iterator iterator() {
            return readOnlyIterator();
        }

        @Override
        public ReadOnlyIterator readOnlyIterator() {
            return this.multimap.valueIterator();
        }

        @Override
        public int size() {
            return this.multimap.size();
        }

        @Override
        public Object writeReplace() {
            return super.writeReplace();
        }
    }

    public static class EntrySet extends FrozenCollection {
        private static final long serialVersionUID = 0L;
        public final ImmutableMultimapView multimap;

        public EntrySet(final ImmutableMultimapView multimap) {
            this.multimap = multimap;
        }

        @Override
        public boolean contains(final Object value) {
            if (value instanceof Map.Entry) {
                final Map.Entry entry = (Map.Entry) value;
                // Non-entry objects are never contained; an entry is checked by its key and value
                // through containsEntry.
                return this.multimap.containsEntry(entry.getKey(), entry.getValue());
            } else {
                return false;
            }
        }

        @Override
        public Iterator iterator() {
            return readOnlyIterator();
        }

        @Override
        public ReadOnlyIterator readOnlyIterator() {
            return this.multimap.entryIterator();
        }

        @Override
        public int size() {
            return this.multimap.size();
        }

        @Override
        public Object writeReplace() {
            return super.writeReplace();
        }
    }

    /**
     * Collects values per key into a lazily created map and builds from it; keyComparator and
     * valueComparator, when set, are applied only in build.
     */
    public abstract static class Builder {
        public Map map;
        public Comparator valueComparator;
        /**
         * The initial capacity hint for each new key's value builder.
         */
        public int expectedValues = 4;
        public Comparator keyComparator;

        public Map getMap() {
            final Map current = this.map;
            Map result;
            // The map is created on first use, so build can tell an untouched builder from one
            // with entries.
            if (current == null) {
                result = MapFactory.newMap();
                this.map = result;
            } else {
                result = current;
            }

            return result;
        }

        public FrozenCollection.Builder newValuesBuilder(final int expectedSize) {
            return FrozenList.builderWithExpectedSize(expectedSize);
        }


        public Builder put2(final Object key, final Object value) {
            // Null keys or values are rejected here before anything is stored.
            EntryChecks.checkEntryNotNull(key, value);
            FrozenCollection.Builder values = (FrozenCollection.Builder) this.getMap().get(key);
            if (values == null) {
                // The first value for a key creates its group builder; later values for the same
                // key are added to it in the order they arrive.
                values = this.newValuesBuilder(this.expectedValues);
                this.getMap().put(key, values);
            }

            values.add(value);
            return this;
        }


        public ImmutableMultimapView build() {
            if (this.map == null) {
                // With no put2 call the map is still null, and the empty multimap from
                // FrozenListMultimap.empty() is returned.
                return FrozenListMultimap.empty();
            } else {
                Collection entries = this.map.entrySet();
                // When set, keyComparator orders the entries by key before building.
                // valueComparator goes to fromMapEntries.
                if (this.keyComparator != null) {
                    entries = SortOrder.from(this.keyComparator).onKeys().sortedCopy(entries);
                }
                return FrozenListMultimap.fromMapEntries(entries, this.valueComparator);
            }
        }
    }

    /**
     * Two field setters on ImmutableMultimapView, resolved by decoded name once when this nested
     * class loads.
     */
    public abstract static class SerializedFields {
        public static final SerialFields.Setter firstFieldSetter;
        public static final SerialFields.Setter secondFieldSetter;

        static {
            firstFieldSetter = SerialFields.setterFor(ImmutableMultimapView.class, NativeStringDecoder.decrypt("H2EII"));
            secondFieldSetter = SerialFields.setterFor(ImmutableMultimapView.class, NativeStringDecoder.decrypt("H2EI9"));
        }
    }
}
