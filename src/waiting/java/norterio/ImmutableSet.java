/*
 * Immutable hash set. All factories funnel through construct, which rejects nulls, drops
 * duplicates through an open-addressing table sized by chooseTableSize, and returns an empty set,
 * a singleton or a RegularSet. The Builder either gathers elements unhashed and deduplicates them
 * at build time, or keeps its own table as it goes and hands that table straight to RegularSet
 * when the final count still fits it. Serialization writes a SerializedSet of the elements and
 * rebuilds through copyOfArray, while readObject refuses to read this class directly. asList is
 * built once and then cached.
 */
package norterio;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.Set;
import java.util.SortedSet;

import app.strings.NativeStringDecoder;

public abstract class ImmutableSet<E> extends ImmutableBase<E> implements Set<E> {
    private static final long serialVersionUID = 912559;
    /**
     * Filled on first asList call; transient, so it is not written out and gets rebuilt after
     * deserialization.
     */
    public transient ImmutableCollection<E> cachedAsList;

    public static <E> ImmutableSet<E> copyOf(Collection<? extends E> collection) {
        // An unsorted ImmutableSet that is not a partial view is returned as it is; every other
        // input is copied, because construct rewrites its array in place.
        if ((collection instanceof ImmutableSet) && !(collection instanceof SortedSet)) {
            ImmutableSet<E> immutableSet = (ImmutableSet) collection;
            if (!immutableSet.isPartialView()) {
                return immutableSet;
            }
        }
        Object[] array = collection.toArray();
        return construct(array.length, array);
    }

    public static <E> ImmutableSet<E> copyOfArray(E[] elements) {
        int length = elements.length;
        // Zero elements give the shared empty set and one element gives a singleton; larger arrays
        // are cloned so the caller's array is never compacted.
        if (length == 0) {
            return empty();
        }
        if (length != 1) {
            return construct(elements.length, (Object[]) elements.clone());
        }
        return of(elements[0]);
    }

    public static <E> ImmutableSet<E> empty() {
        return RegularSet.EMPTY;
    }

    public static <E> ImmutableSet<E> of(E e) {
        return new SingletonSet(e);
    }

    public static <E> ImmutableSet<E> of(E e1, E e2) {
        return construct(2, e1, e2);
    }

    public static <E> ImmutableSet<E> of(E e1, E e2, E e3) {
        return construct(3, e1, e2, e3);
    }

    public static <E> ImmutableSet<E> of(E e1, E e2, E e3, E e4, E e5) {
        return construct(5, e1, e2, e3, e4, e5);
    }

    public static <E> ImmutableSet<E> of(E e1, E e2, E e3, E e4, E e5, E e6, E... others) {
        // The cap keeps others.length + 6 at or below 2147483647, Integer.MAX_VALUE, so the array
        // length cannot overflow.
        Objects2.checkArgument(others.length <= 2147483641, NativeStringDecoder.decrypt("H2k5v"));
        int length = others.length + 6;
        Object[] elements = new Object[length];
        elements[0] = e1;
        elements[1] = e2;
        elements[2] = e3;
        elements[3] = e4;
        elements[4] = e5;
        elements[5] = e6;
        System.arraycopy(others, 0, elements, 6, others.length);
        return construct(length, elements);
    }

    public static boolean isSparse(int size, int length) {
        // Compares size with three quarters of length using shifts: for length 8 the limit is 4 +
        // 2 = 6, so sizes up to 5 count as sparse and the array gets trimmed.
        return size < (length >> 1) + (length >> 2);
    }

    public static class Builder<E> extends ImmutableBase.Builder<E> {
        /**
         * Table filled during hashed adds; null means elements are collected without hashing and
         * are deduplicated only when build runs construct.
         */
        public Object[] hashTable;
        /**
         * Running sum of the hash codes of elements stored by addHashed; build passes it to
         * RegularSet together with the table.
         */
        public int size;

        public Builder() {
            // Starts with capacity 4 and no table, so this builder always collects unhashed.
            super(4);
        }

        public Builder(int expectedSize, boolean useHashTable) {
            super(expectedSize);
            if (useHashTable) {
                // Sized up front for expectedSize, so a build that ends at about that count can
                // reuse the table without rehashing.
                this.hashTable = new Object[ImmutableSet.chooseTableSize(expectedSize)];
            }
        }

        @Override
        public Builder<E> add(E e) {
            Objects2.checkNotNull(e);
            // Drops the table for good once the count already added needs a bigger one: with a
            // 16-slot table, chooseTableSize(12) is 32, so the 13th add switches to plain appends.
            if (this.hashTable == null || ImmutableSet.chooseTableSize(this.count) > this.hashTable.length) {
                this.hashTable = null;
                super.addElement(e);
                return this;
            }
            addHashed(e);
            return this;
        }

        public Builder<E> addAll(E... elements) {
            // In hashed mode each element goes through add so duplicates are filtered; otherwise
            // the array is appended in bulk.
            if (this.hashTable != null) {
                int length = elements.length;
                int i = 0;
                while (i < length) {
                    add(elements[i]);
                    i++;
                }
            } else {
                super.addAllArray((Object[]) elements);
            }
            return this;
        }

        public Builder<E> addAll(Iterable<? extends E> iterable) {
            // A null iterable fails at once, even when it would be copied in bulk.
            Objects2.checkNotNull(iterable);
            if (this.hashTable != null) {
                for (E next : iterable) {
                    add(next);
                }
            } else {
                super.addAllIterable(iterable);
            }
            return this;
        }

        public ImmutableSet<E> build() {
            int count = this.count;
            if (count != 0) {
                if (count != 1) {
                    ImmutableSet<E> result;
                    // The table is reused only when it has exactly the size chooseTableSize gives
                    // for the final count; a table sized for a larger expected count sends
                    // everything through createFromArray to be rehashed.
                    if (this.hashTable != null && ImmutableSet.chooseTableSize(count) == this.hashTable.length) {
                        Object[] contents = this.contents;
                        // Trims contents when more than a quarter of the slots are unused, so
                        // RegularSet holds no long null tail.
                        if (ImmutableSet.isSparseEnough(this.count, contents.length)) {
                            contents = Arrays.copyOf(contents, this.count);
                        }
                        result = new RegularSet(contents, this.size, this.hashTable, this.hashTable.length - 1, this.count);
                    } else {
                        result = ImmutableSet.createFromArray(this.count, this.contents);
                        // construct compacted contents in place, so count is reset to the unique
                        // count to line up with the array.
                        this.count = result.size();
                    }
                    // The result may hold this builder's contents array, so forceCopy is raised
                    // and the table is dropped; any later adds run unhashed.
                    this.forceCopy = true;
                    this.hashTable = null;
                    return result;
                }
                // With one element the table is skipped and a SingletonSet is returned.
                Object only = this.contents[0];
                Objects.requireNonNull(only);
                return ImmutableSet.of((E) only);
            }
            return ImmutableSet.empty();
        }

        // Inserts into the open-addressing table; duplicates are ignored.
        public final void addHashed(E e) {
            Objects.requireNonNull(this.hashTable);
            // Table lengths from chooseTableSize are powers of two, so slot & mask works as a
            // modulo that wraps probing around the end.
            int mask = this.hashTable.length - 1;
            int hashCode = e.hashCode();
            int probe = Hashing.smear(hashCode);
            while (true) {
                int slot = probe & mask;
                Object[] table = this.hashTable;
                Object existing = table[slot];
                if (existing != null) {
                    if (existing.equals(e)) {
                        return;
                    }
                    // On a collision with an unequal element, probing moves on to the next slot.
                    probe = slot + 1;
                } else {
                    table[slot] = e;
                    // The hash sum grows and the element is appended only for a new entry; an
                    // equal element already in the table leaves both unchanged.
                    this.size += hashCode;
                    super.addElement(e);
                    return;
                }
            }
        }
    }

    private void readObject(ObjectInputStream objectInputStream) throws InvalidObjectException {
        // Direct deserialization is refused; instances come back only through
        // SerializedSet.readResolve.
        throw new InvalidObjectException(NativeStringDecoder.decrypt("H2k5m"));
    }

    public static boolean isSparseEnough(int size, int length) {
        return isSparse(size, length);
    }

    public static <E> ImmutableSet<E> createFromArray(int size, Object[] elements) {
        return construct(size, elements);
    }

    public static <E> Builder<E> builder(int expectedSize) {
        // A negative expectedSize is rejected before any table is allocated.
        Preconditions.checkNonNegative(expectedSize, NativeStringDecoder.decrypt("H2k5A"));
        return new Builder<>(expectedSize, true);
    }

    public static class SerializedSet<E> implements Serializable {
        private static final long serialVersionUID = 0;
        public final Object[] elements;

        public SerializedSet(Object[] elements) {
            this.elements = elements;
        }

        public Object readResolve() {
            // Rebuilds through copyOfArray, which clones the array, drops duplicates again and
            // picks an empty, singleton or hashed set.
            return ImmutableSet.copyOfArray(this.elements);
        }
    }

    public static int chooseTableSize(int size) {
        // Picks the smallest power of two holding size at a load of at most 0.7, with size raised
        // to at least 2: size 5 gives 8, since 8 × 0.7 = 5.6 ≥ 5, while size 6 needs 16.
        int max = Math.max(size, 2);
        boolean z = true;
        // 751619276 is just under 0.7 × 2^30; above it the table is capped at 2^30 slots, and
        // sizes of 2^30 or more fail the argument check.
        if (max < 751619276) {
            int highestOneBit = Integer.highestOneBit(max - 1) << 1;
            while (((double) highestOneBit) * 0.7d < ((double) max)) {
                highestOneBit <<= 1;
            }
            return highestOneBit;
        }
        if (max >= 1073741824) {
            z = false;
        }
        Objects2.checkArgument(z, NativeStringDecoder.decrypt("H2k5o"));
        return 1073741824;
    }

    // Removes duplicates in place and picks the smallest fitting set representation.
    public static <E> ImmutableSet<E> construct(int n, Object... elements) {
        // Zero gives the empty set and one gives a singleton, so a table is built only for two or
        // more elements.
        if (n == 0) {
            return empty();
        }
        if (n != 1) {
            int tableSize = chooseTableSize(n);
            Object[] table = new Object[tableSize];
            int mask = tableSize - 1;
            int hashSum = 0;
            int uniqueCount = 0;
            for (int index = 0; index < n; index++) {
                // A null element fails here, and its index is passed along with it.
                Object element = ElementChecks.checkElementNotNull(elements[index], index);
                int hashCode = element.hashCode();
                int probe = Hashing.smear(hashCode);
                while (true) {
                    int slot = probe & mask;
                    Object existing = table[slot];
                    if (existing != null) {
                        if (existing.equals(element)) {
                            break;
                        }
                        // Linear probing; the slot wraps through mask on the next pass.
                        probe++;
                    } else {
                        // uniqueCount never exceeds index, so compacting in place overwrites only
                        // entries already read: [a, b, a, c] becomes [a, b, c] with a null tail.
                        elements[uniqueCount] = element;
                        table[slot] = element;
                        hashSum += hashCode;
                        uniqueCount++;
                        break;
                    }
                }
            }
            Arrays.fill(elements, uniqueCount, n, null);
            if (uniqueCount == 1) {
                Object only = elements[0];
                Objects.requireNonNull(only);
                return new SingletonSet(only);
            } else if (chooseTableSize(uniqueCount) < tableSize / 2) {
                return construct(uniqueCount, elements);
            } else {
                // Trims the backing array when its length is much larger than the unique count;
                // otherwise RegularSet keeps the array with its null tail.
                if (isSparse(uniqueCount, elements.length)) {
                    elements = Arrays.copyOf(elements, uniqueCount);
                }
                return new RegularSet(elements, hashSum, table, mask, uniqueCount);
            }
        } else {
            Object first = elements[0];
            Objects.requireNonNull(first);
            return of((E) first);
        }
    }

    public ImmutableCollection<E> createAsList() {
        // Creates a new list from a toArray copy; asList caches the result.
        return ImmutableCollection.asImmutableList(toArray());
    }

    public boolean isHashCodeFast() {
        // Returns false here, so equals skips the hash shortcut unless a subclass overrides this.
        return false;
    }

    @Override
    public ImmutableCollection<E> asList() {
        ImmutableCollection<E> immutableCollection = this.cachedAsList;
        if (immutableCollection != null) {
            return immutableCollection;
        }
        ImmutableCollection<E> createAsList = createAsList();
        this.cachedAsList = createAsList;
        return createAsList;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Unequal hash codes settle inequality early, but only when both sets report cheap hash
        // codes; in every other case the full comparison runs.
        if ((obj instanceof ImmutableSet) && isHashCodeFast() && ((ImmutableSet) obj).isHashCodeFast() && hashCode() != obj.hashCode()) {
            return false;
        }
        return CollectionUtils.equalsImpl(this, obj);
    }

    @Override
    public int hashCode() {
        return CollectionUtils.hashCodeImpl(this);
    }

    @Override
    public abstract UnmodifiableIterator<E> iterator();

    @Override
    public Object writeReplace() {
        // Serialized form is only the element array; readResolve rebuilds the set from it.
        return new SerializedSet(toArray());
    }
}
