package norterio;

import java.util.Arrays;

/**
 * Keeps the fields that were seen while parsing a message but whose field numbers or types
 * are unrecognized, as parallel arrays of tags and values.
 */
public final class UnknownFieldSet2 {
  // Values are Long for varint and fixed64 fields, Integer for fixed32 fields, se9 for
  // length-delimited fields and nested sets for groups.
  public int count;
  /**
   * Only the first count slots of tags and objects hold fields; the rest is spare capacity.
   */
  public int[] tags;
  public Object[] objects;

  /** If false, the set can no longer be changed. */
  public boolean isMutable;

  public static UnknownFieldSet2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Shared and immutable, so storeField on it throws UnsupportedOperationException.
   */
  public static final UnknownFieldSet2 DEFAULT_INSTANCE = new UnknownFieldSet2(
      0, new int[0], new Object[0], false /* isMutable */);

  public static UnknownFieldSet2 newInstance() {
    return new UnknownFieldSet2();
  }

  /**
   * Builds new arrays and leaves both inputs untouched. Counts 2 and 3 give a mutable set of 5.
   */
  public static UnknownFieldSet2 concat(UnknownFieldSet2 first, UnknownFieldSet2 second) {
    int newCount = first.count + second.count;
    int[] newTags = Arrays.copyOf(first.tags, newCount);
    System.arraycopy(second.tags, 0, newTags, first.count, second.count);
    Object[] newObjects = Arrays.copyOf(first.objects, newCount);
    System.arraycopy(second.objects, 0, newObjects, first.count, second.count);
    return new UnknownFieldSet2(newCount, newTags, newObjects, true /* isMutable */);
  }

  /** Create a new UnknownFieldSet2. */
  public UnknownFieldSet2() {
    // Starts with room for 8 fields.
    this(0, new int[8], new Object[8], true /* isMutable */);
  }

  public UnknownFieldSet2(int count, int[] tags, Object[] objects, boolean isMutable) {
    this.count = count;
    this.tags = tags;
    this.objects = objects;
    this.isMutable = isMutable;
  }

  /** Appends a field with the given tag and value. */
  public final void storeField(int tag, Object value) {
    checkMutable();
    ensureCapacity(count + 1);
    tags[count] = tag;
    objects[count] = value;
    count++;
  }

  /** If necessary, resize the tag and object arrays to accommodate the given capacity. */
  public final void ensureCapacity(int minimumCapacity) {
    if (minimumCapacity > tags.length) {
      // Grow by half, at least to the requested capacity and never below 8.
      int velocity = count + (count / 2) >= minimumCapacity
          ? count + (count / 2) : minimumCapacity;
      velocity = velocity < 8 ? 8 : velocity;
      tags = Arrays.copyOf(tags, velocity);
      objects = Arrays.copyOf(objects, velocity);
    }
  }

  @Override
  public boolean equals(final Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    if (!(obj instanceof UnknownFieldSet2)) {
      return false;
    }
    UnknownFieldSet2 other = (UnknownFieldSet2) obj;
    // Only the first count entries are compared, so spare capacity never affects equality. Stored
    // values must not be null, because equals and hashCode call them.
    if (count != other.count) {
      return false;
    }

    int[] tags = this.tags;
    int[] otherTags = other.tags;
    for (int i = 0; i < count; i++) {
      if (tags[i] != otherTags[i]) {
        return false;
      }
    }

    Object[] objects = this.objects;
    Object[] otherObjects = other.objects;
    for (int i = 0; i < this.count; i++) {
      if (!objects[i].equals(otherObjects[i])) {
        return false;
      }
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Built from the same entries that equals compares, which keeps it consistent with equals.
    int result = 17;
    result = (31 * result + count);
    int tagsHash = 17;
    int[] tags = this.tags;
    int end = count;
    for (int i = 0; i < end; i++) {
      tagsHash = (tagsHash * 31) + tags[i];
    }
    result = (31 * result + tagsHash);
    int objectsHash = 17;
    Object[] objects = this.objects;
    end = count;
    for (int i = 0; i < end; i++) {
      objectsHash = (objectsHash * 31) + objects[i].hashCode();
    }
    result = (31 * result + objectsHash);
    return result;
  }

  /**
   * Print all of the fields in the set with indention.
   * @param buffer the buffer to append to.
   * @param level The indentation level (in spaces).
   */
  public final void printWithIndent(StringBuilder buffer, int level) {
    for (int i = 0; i < count; i++) {
      final int tag = tags[i];
      // The unsigned shift drops the wire type, so tag 42 prints as field 5.
      TextPrinter.printField(buffer, level, String.valueOf(tag >>> 3), objects[i]);
    }
  }

  public final UnknownFieldSet2 mergeFrom(UnknownFieldSet2 other) {
    // An empty other returns early, even when this set is immutable.
    if (other.equals(getDefaultInstance())) {
      return this;
    }
    checkMutable();

    // The field count is updated only after both arrays are copied.
    int count = this.count + other.count;
    ensureCapacity(count);
    System.arraycopy(other.tags, 0, this.tags, this.count, other.count);
    System.arraycopy(other.objects, 0, this.objects, this.count, other.count);
    this.count = count;
    return this;
  }

  public final void writeAsMessageSetTo(FieldWriter writer) {
    // DESCENDING writers receive the fields last to first.
    if (writer.getLayoutType() == FieldOrder.DESCENDING) {
      for (int i = count - 1; i >= 0; --i) {
        writer.writeMessage(tags[i] >>> 3, objects[i]);
      }
    } else {
      for (int i = 0; i < count; ++i) {
        writer.writeMessage(tags[i] >>> 3, objects[i]);
      }
    }
  }

  public final void writeTo(FieldWriter writer) {
    if (count == 0) {
      return;
    }
    if (writer.getLayoutType() == FieldOrder.ASCENDING) {
      for (int i = 0; i < count; ++i) {
        writeField(tags[i], objects[i], writer);
      }
    } else {
      for (int i = count - 1; i >= 0; --i) {
        writeField(tags[i], objects[i], writer);
      }
    }
  }

  // The field number is the tag without its low three bits, which hold the wire type.
  public static void writeField(int tag, Object value, FieldWriter writer) {
    final int fieldNumber = tag >>> 3;
    // Tag 13 gives field 1 with wire type 5.
    switch (tag & 7) {
      case 0:
        writer.writeInt64(fieldNumber, ((Long) value));
        return;
      case 5:
        writer.writeFixed32(fieldNumber, ((Integer) value));
        return;
      case 1:
        writer.writeFixed64(fieldNumber, ((Long) value));
        return;
      case 2:
        writer.writeByteStringField(fieldNumber, (se9) value);
        return;
      case 3:
        // In descending order the end marker comes first, so the group still reads correctly once
        // reversed.
        if (writer.getLayoutType() == FieldOrder.ASCENDING) {
          writer.writeFieldNumber(fieldNumber);
          ((UnknownFieldSet2) value).writeTo(writer);
          writer.writeEndGroup(fieldNumber);
        } else {
          writer.writeEndGroup(fieldNumber);
          ((UnknownFieldSet2) value).writeTo(writer);
          writer.writeFieldNumber(fieldNumber);
        }
        return;
      default:
        throw new RuntimeException(CodecException.invalidWireType());
    }
  }

  /**
   * Returns the serialized size of the set, computed once and then memoized.
   */
  public final int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    for (int i = 0; i < count; i++) {
      final int tag = tags[i];
      final int fieldNumber = tag >>> 3;

      switch (tag & 7) {
        case 0:
          size += CodedSizes.computeInt64Size(fieldNumber, ((Long) objects[i]));
          break;
        case 5:
          size += CodedSizes.computeFixed32Size(fieldNumber, ((Integer) objects[i]));
          break;
        case 1:
          size += CodedSizes.computeFixed64Size(fieldNumber, ((Long) objects[i]));
          break;
        case 2:
          size += CodedSizes.computeBytesSize(fieldNumber, (se9) objects[i]);
          break;
        case 3:
          // A group costs its start and end tags plus the nested set's size.
          size += CodedSizes.computeTagSize(fieldNumber) * 2
              + ((UnknownFieldSet2) objects[i]).getSerializedSize();
          break;
        default:
          throw new IllegalStateException(CodecException.invalidWireType());
      }
    }
    memoizedSerializedSize = size;
    return size;
  }

  // Memoized serialized size, or -1 when it has not been computed yet.
  public int memoizedSerializedSize = -1;

  /**
   * Returns the size of the set in {@code MessageSet} wire format, computed once and then
   * memoized.
   */
  public final int getSerializedSizeAsMessageSet() {
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    for (int i = 0; i < count; i++) {
      final int fieldNumber = tags[i] >>> 3;
      // Every value here must be an se9; any other type throws ClassCastException.
      se9 value = (se9) objects[i];

      size += CodedSizes.computeMessageSetItemSize(fieldNumber, value);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public final void checkMutable() {
    if (!isMutable) {
      throw new UnsupportedOperationException();
    }
  }

  /**
   * One-way; no method here sets the flag back to true.
   */
  public final void makeImmutable() {
    if (!isMutable) {
      return;
    }
    isMutable = false;
  }
}
