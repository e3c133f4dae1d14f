/*
 * Keeps an ordered list of tagged values in two parallel arrays and a count, growing them on
 * demand while the set is mutable. Entries can be appended one at a time, merged from another set
 * in place or combined into a new set. They are written to an EntryWriter field by field or in
 * message-set form, following the writer's order. The set also computes and caches its serialized
 * size and defines equality and hashing over the used entries only.
 */
package norterio;

import java.util.Arrays;

public final class UnknownFieldSet
{
    /**
     * This shared instance is immutable, so addField on it, or mergeFrom with a non-empty set,
     * throws UnsupportedOperationException.
     */
    public static final UnknownFieldSet EMPTY = new UnknownFieldSet(0, new int[0], new Object[0], false);

    public static UnknownFieldSet getEmptyInstance()
    {
        return EMPTY;
    }

    /**
     * Returns a new mutable, empty set with room for 8 entries.
     */
    public static UnknownFieldSet newInstance() {
        return new UnknownFieldSet();
    }

    /**
     * Only the first size slots of tags and values are in use; the arrays may be longer. Index i
     * in tags always belongs with index i in values.
     */
    public int size;
    public int[] tags;
    public Object[] values;

    /**
     * addField and mergeFrom check this flag through checkMutable. makeImmutable clears it, and
     * nothing sets it back.
     */
    public boolean mutable;

    public UnknownFieldSet()
    {
        this(0, new int[8], new Object[8], true);
    }

    public UnknownFieldSet(int size, int[] tags, Object[] values, boolean mutable)
    {
        this.size = size;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }

    public void checkMutable()
    {
        if (!mutable)
        {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Builds a new mutable set with the first set's entries followed by the second's; neither
     * input's arrays are changed. For sizes 2 and 3 the result has size 5, with the second set's
     * tags at indices 2 to 4.
     */
    public static UnknownFieldSet merge(UnknownFieldSet first, UnknownFieldSet second)
    {
        final int size = first.size + second.size;
        int[] tags = java.util.Arrays.copyOf(first.tags, size);
        System.arraycopy(second.tags, 0, tags, first.size, second.size);
        Object[] objects = java.util.Arrays.copyOf(first.values, size);
        System.arraycopy(second.values, 0, objects, first.size, second.size);
        return new UnknownFieldSet(size, tags, objects, true);
    }

    public UnknownFieldSet mergeFrom(UnknownFieldSet other)
    {
        // Any set of size 0 equals EMPTY, so merging an empty set returns this unchanged, even
        // when this set is immutable.
        if (other.equals(getEmptyInstance()))
        {
            return this;
        }
        else
        {
            checkMutable();
            // The other set's entries are appended after the current ones, in their stored order.
            int newSize = size + other.size;
            ensureCapacity(newSize);
            System.arraycopy(other.tags, 0, tags, size, other.size);
            System.arraycopy(other.values, 0, values, size, other.size);
            size = newSize;
            return this;
        }
    }

    public final void ensureCapacity(int minimumCapacity)
    {
        if (minimumCapacity > tags.length)
        {
            // Growth is based on the used size, not the array length: 1.5 times the size, raised
            // to the requested minimum and then to at least 8. For size 8 and a minimum of 9 the
            // new capacity is 12; merging 10 more entries into size 8 asks for 18, and 18 wins
            // over 12.
            int newCapacity = size + size / 2;

            if (newCapacity < minimumCapacity)
            {
                newCapacity = minimumCapacity;
            }

            if (newCapacity < 8)
            {
                newCapacity = 8;
            }

            tags = Arrays.copyOf(tags, newCapacity);
            values = Arrays.copyOf(values, newCapacity);
        }
    }

    public void addField(final int tag, Object value)
    {
        checkMutable();
        // The capacity is made room for before writing at index size, so the append cannot go out
        // of bounds.
        ensureCapacity(size + 1);
        tags[size] = tag;
        values[size] = value;
        ++size;
    }

    public void writeAllFields(final EntryWriter writer) {
        // An empty set writes nothing. Otherwise an ASCENDING writer gets entries from index 0
        // upward, and any other order gets them from the last index down.
        if (size == 0) return;
        if (writer.getOrder() ==
                EntryWriter.Order.ASCENDING) {
            for (int i = 0; i < size; i++) {
                writeField(tags[i], values[i], writer);
            }
        } else {
            for (int i = size - 1; i >= 0; i--) {
                writeField(tags[i], values[i], writer);
            }
        }
    }

    public void writeMessageSetTo(final EntryWriter writer)
    {
        // Unlike writeAllFields, only DESCENDING reverses here; any other order writes forward.
        // Each value goes out as an object keyed by the tag's field number.
        if (writer.getOrder() ==
                EntryWriter.Order.DESCENDING) {
            for (int i = size - 1; i >= 0; i--) {
                writer.writeObject(
                        WireFormat.getTagFieldNumber(tags[i]), values[i]);
            }
        } else {
            for (int i = 0; i < size; i++) {
                writer.writeObject(
                        WireFormat.getTagFieldNumber(tags[i]), values[i]);
            }
        }
    }

    public static void writeField(int tag, Object value,
                                   final EntryWriter writer)
    {
        // The wire type decides how the value is cast, so a value of the wrong type, such as an
        // Integer under wire type 0, fails with ClassCastException.
        final int fieldNumber = WireFormat.getTagFieldNumber(tag);
        switch (WireFormat.getTagWireType(tag))
        {
            case 0: // varint
                writer.writeInt64(fieldNumber, (Long) value);
                break;
            case 5: // fixed 32-bit
                writer.writeFixed32(fieldNumber, (Integer) value);
                break;
            case 1: // fixed 64-bit
                writer.writeFixed64(fieldNumber, (Long) value);
                break;
            case 2: // length-delimited
                writer.writeBytes(fieldNumber, (Writer2) value);
                break;
            case 3: // start group
                // A group is a nested set written with the same writer. In descending order the
                // end marker comes first and the start marker last, so a writer that reverses its
                // output sees the usual start, body, end sequence.
                if (writer.getOrder() == EntryWriter.Order.ASCENDING) {
                    writer.writeStartGroup(fieldNumber);
                    ((UnknownFieldSet) value).writeAllFields(
                            writer);
                    writer.writeEndGroup(fieldNumber);
                } else {
                    writer.writeEndGroup(fieldNumber);
                    ((UnknownFieldSet) value).writeAllFields(
                            writer);
                    writer.writeStartGroup(fieldNumber);
                }
                break;
            // Any other wire type, including 4, is rejected.
            default:
                throw new RuntimeException(ApiException2.createNestedFailure());
        }
    }

    /**
     * The change is one-way: once the flag is cleared, mutating calls on this set throw.
     */
    public void makeImmutable()
    {
        mutable = false;
    }

    @Override
    public boolean equals(final Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        if (!(obj instanceof UnknownFieldSet))
        {
            return false;
        }
        UnknownFieldSet other = (UnknownFieldSet) obj;
        // Only the used entries are compared, so two sets with different array capacities can
        // still be equal.
        return (size == other.size)
                && tagsEqual(tags, other.tags, size)
                && valuesEqual(values, other.values, size);
    }

    public static boolean tagsEqual(int[] tags1, int[] tags2, int length)
    {
        for (int i = 0; i < length; ++i)
        {
            if (tags1[i] != tags2[i])
            {
                return false;
            }
        }
        return true;
    }

    public static boolean valuesEqual(Object[] objects1, Object[] objects2,
                                       int length)
    {
        for (int i = 0; i < length; ++i)
        {
            // Values are compared with equals, so a null stored value throws NullPointerException
            // here.
            if (!objects1[i].equals(objects2[i]))
            {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        // Like equals, the hash covers only the used entries, so equal sets hash alike whatever
        // their capacity.
        int result = 17;
        result = 31 * result + size;
        result = 31 * result + hashTags(tags, size);
        result = 31 * result + hashValues(values, size);
        return result;
    }

    public static int hashTags(int[] tags, int length)
    {
        int result = 17;
        for (int i = 0; i < length; ++i)
        {
            result = 31 * result + tags[i];
        }
        return result;
    }

    public static int hashValues(Object[] objects, int length)
    {
        int result = 17;
        for (int i = 0; i < length; ++i)
        {
            result = 31 * result + objects[i].hashCode();
        }
        return result;
    }

    /**
     * The value -1 means no size has been computed yet; the first computation stores its result
     * here.
     */
    public int memoizedSize = -1;

    public int getSerializedSize()
    {
        // A stored result is returned at once, without walking the entries again.
        int result = memoizedSize;
        if (result != -1)
        {
            return result;
        }

        result = 0;
        for (int i = 0; i < size; ++i) {
            int tag = tags[i];
            int fieldNumber = WireFormat.getTagFieldNumber(tag);
            switch (WireFormat.getTagWireType(tag)) {
                case 0: // varint
                    result += CodedSizes.computeInt64Size(
                            fieldNumber, (Long) values[i]);
                    break;
                case 5: // fixed 32-bit
                    result += CodedSizes.computeFixed32Size(
                            fieldNumber, (Integer) values[i]);
                    break;
                case 1: // fixed 64-bit
                    result += CodedSizes.computeFixed64Size(
                            fieldNumber, (Long) values[i]);
                    break;
                case 2: // length-delimited
                    result += CodedSizes.computeBytesSize(
                            fieldNumber, (Writer2) values[i]);
                    break;
                case 3: // start group
                    // A group costs its tag twice, for the start and end markers, plus the nested
                    // set's own size, which that set computes recursively and caches.
                    result += CodedSizes.computeTagSize(fieldNumber) * 2 +
                            ((UnknownFieldSet) values[i]).getSerializedSize();
                    break;
                default:
                    throw new IllegalStateException(ApiException2.createNestedFailure());
            }
        }
        memoizedSize = result;
        return result;
    }

    public int getSerializedSizeAsMessageSet()
    {
        int result = memoizedSize;
        if (result != -1)
        {
            return result;
        }

        result = 0;
        for (int i = 0; i < size; i++)
        {
            // In message-set form every value must be a Writer2, and each entry is sized from its
            // field number and that value.
            result += CodedSizes.computeMessageSetItemSize(
                    WireFormat.getTagFieldNumber(tags[i]),
                    (Writer2) values[i]);
        }
        memoizedSize = result;
        return result;
    }

    public final void printWithIndent(final StringBuilder buf, final int level)
    {
        for (int i = 0; i < size; ++i)
        {
            // Each entry is printed in stored order, with its field number as text for the field
            // name.
            TextFormatPrinter.printField(buf, level, String.valueOf(WireFormat.getTagFieldNumber(tags[i])), values[i]);
        }
    }
}
