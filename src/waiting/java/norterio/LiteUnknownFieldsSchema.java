/*
 * Adapts the abstract unknown-field operations to messages that keep an UnknownFields in a field.
 * The typed add calls cast their arguments and store each value under a tag built from the field
 * number and a wire type. Builder access swaps in a fresh instance when the message holds the
 * shared default, and merge, size, write and freeze calls forward to the UnknownFields itself.
 */
package norterio;

public class LiteUnknownFieldsSchema extends UnknownFieldsSchemaBase {

  @Override
  public UnknownFields getFromMessage(Object message) {
    return ((LiteMessage) message).unknownFields;
  }

  @Override
  public void setBuilderToMessage(Object message, Object fields) {
    setToMessage(message, ((UnknownFields) fields));
  }

  @Override
  public void addFixed32(Object fields, int fieldNumber, int fixed32) {
    addFixed32Field(((UnknownFields) fields), fieldNumber, fixed32);
  }

  @Override
  public void addFixed64(Object fields, int fieldNumber, long fixed64) {
    addFixed64Field(((UnknownFields) fields), fieldNumber, fixed64);
  }

  @Override
  public void addGroup(Object fields, int fieldNumber, Object group) {
    addGroupField(((UnknownFields) fields), fieldNumber, ((UnknownFields) group));
  }

  @Override
  public void addLengthDelimited(Object fields, int fieldNumber, ByteData bytes) {
    addLengthDelimitedField(((UnknownFields) fields), fieldNumber, bytes);
  }

  @Override
  public void addVarint(Object fields, int fieldNumber, long varint) {
    addVarintField(((UnknownFields) fields), fieldNumber, varint);
  }

  @Override
  public void makeMessageImmutable(Object message) {
    // Freezes whatever instance the message currently holds, including the shared default if that
    // is what it has.
    getFromMessage(message).makeImmutable();
  }

  @Override
  public void assignToMessage(Object message, Object fields) {
    setUnknownFields(message, ((UnknownFields) fields));
  }

  @Override
  public UnknownFields getBuilderFromMessage(Object message) {
    UnknownFields fields = getFromMessage(message);
    // When the message holds the shared default, it gets a new instance first, so later adds
    // change this message and not the default that others also reference.
    if (fields == UnknownFields.getDefaultInstance()) {
      fields = UnknownFields.newInstance();
      setUnknownFields(message, fields);
    }
    return fields;
  }

  @Override
  public UnknownFields newBuilder() {
    return UnknownFields.newInstance();
  }

  @Override
  public int getSerializedSize(Object fields) {
    return serializedSize(((UnknownFields) fields));
  }

  @Override
  public int getSerializedSizeAsMessageSet(Object fields) {
    return serializedSizeAsSet(((UnknownFields) fields));
  }

  @Override
  public Object toImmutable(Object fields) {
    return makeImmutable(((UnknownFields) fields));
  }

  @Override
  public Object merge(Object source, Object builder) {
    return mergeFrom(((UnknownFields) source), ((UnknownFields) builder));
  }

  @Override
  public void writeFields(Object message, MessageWriter writer) {
    writeTo(((UnknownFields) message), writer);
  }

  @Override
  public void writeFieldsAsMessageSet(Object fields, MessageWriter writer) {
    writeAsMessageSetTo(((UnknownFields) fields), writer);
  }

  @Override
  public boolean shouldDiscardUnknownFields(FieldReader extensionRegistry) {
    // Returning false keeps unknown fields no matter which registry is passed in.
    return false;
  }

  public void addFixed32Field(UnknownFields fields, int number, int value) {
    // Wire type 5 marks a 32-bit fixed value; the sibling helpers use 1 for 64-bit fixed, 0 for
    // varint, 2 for length-delimited and 3 for a group.
    fields.storeField(WireFormatUtil.makeTag(number, 5), value);
  }

  public void addFixed64Field(UnknownFields fields, int number, long value) {
    fields.storeField(WireFormatUtil.makeTag(number, 1), value);
  }

  public void addVarintField(UnknownFields fields, int number, long value) {
    fields.storeField(WireFormatUtil.makeTag(number, 0), value);
  }

  public void addLengthDelimitedField(UnknownFields fields, int number, ByteData value) {
    fields.storeField(WireFormatUtil.makeTag(number, 2), value);
  }

  public UnknownFields mergeFrom(UnknownFields source, UnknownFields builder) {
    // The comparison uses equals, not identity. An empty builder side leaves source as the result,
    // untouched.
    if (UnknownFields.getDefaultInstance().equals(builder)) {
      return source;
    }
    if (UnknownFields.getDefaultInstance().equals(source)) {
      // When source is the default, the combination goes into a copy made by mutableCopyOf instead
      // of calling mergeFrom on the default.
      return UnknownFields.mutableCopyOf(source, builder);
    }
    return source.mergeFrom(builder);
  }

  public int serializedSize(UnknownFields fields) {
    return fields.getSerializedSize();
  }

  public int serializedSizeAsSet(UnknownFields fields) {
    return fields.getSerializedSizeAsMessageSet();
  }

  public UnknownFields makeImmutable(UnknownFields fields) {
    // Freezes the given instance and returns that same object, not a copy.
    fields.makeImmutable();
    return fields;
  }

  public void writeTo(UnknownFields fields, MessageWriter writer) {
    fields.writeTo(writer);
  }

  public void writeAsMessageSetTo(UnknownFields fields, MessageWriter writer) {
    fields.writeAsMessageSetTo(writer);
  }

  public void setToMessage(Object message, UnknownFields fields) {
    setUnknownFields(message, fields);
  }

  /**
   * All of the set paths end here, replacing the message's unknownFields reference.
   */
  public void setUnknownFields(Object message, UnknownFields fields) {
    ((LiteMessage) message).unknownFields = fields;
  }

  public void addGroupField(UnknownFields fields, int number, UnknownFields group) {
    fields.storeField(WireFormatUtil.makeTag(number, 3), group);
  }
}
