package norterio;

import java.util.List;
import java.util.Map;

/**
 * A Writer writes out data to an output receiver of some kind.
 */
public interface FieldWriter {

    /**
     * Writes a {@code int32} field to the output.
     */
    void writeInt32(int fieldNumber, int value);

    /**
     * Writes a {@code fixed32} field to the output.
     */
    void writeFixed32(int fieldNumber, int value);

    /**
     * Writes a {@code int64} field to the output.
     */
    void writeInt64(int fieldNumber, long value);

    /**
     * Writes a {@code fixed64} field to the output.
     */
    void writeFixed64(int fieldNumber, long value);

    /**
     * Writes a {@code float} field to the output.
     */
    void writeFloat(int fieldNumber, float value);

    /**
     * Writes a {@code double} field to the output.
     */
    void writeDouble(int fieldNumber, double value);

    /**
     * Writes a {@code uint32} field to the output.
     */
    void writeUInt32(int fieldNumber, int value);

    /**
     * Writes a {@code sint32} field to the output.
     */
    void writeSInt32(int fieldNumber, int value);

    /**
     * Writes an {@code sfixed32} field to the output.
     */
    void writeSFixed32(int fieldNumber, int value);

    /**
     * Writes a {@code uint64} field to the output.
     */
    void writeUInt64(int fieldNumber, long value);

    /**
     * Writes a {@code sint64} field to the output.
     */
    void writeSInt64(int fieldNumber, long value);

    /**
     * Writes an {@code sfixed64} field to the output.
     */
    void writeSFixed64(int fieldNumber, long value);

    /**
     * Writes a {@code bool} field to the output.
     */
    void writeBool(int fieldNumber, boolean value);

    /**
     * Writes a {@code string} field to the output.
     */
    void writeString(int fieldNumber, String value);

    /**
     * Writes a {@code bytes} field to the output.
     */
    void writeByteStringField(int fieldNumber, ByteString value);

    /**
     * Write a {@code group} field to the stream.
     */
    void writeGroupField(int fieldNumber, Object value, MessageSchema groupEntry);

    /**
     * Write a {@code message} field to the stream.
     */
    void writeMessageField(int fieldNumber, Object entry, MessageSchema entrySchema);

    /**
     * Writes a message field with no schema passed in, unlike writeMessageField.
     */
    void writeMessage(int fieldNumber, Object entry);

    /**
     * Write a map field to the stream.
     */
    void writeMapField(int fieldNumber, AbstractHelper4 value, Map<?, ?> map);

    /**
     * Write a single tag number to the stream.
     */
    void writeFieldNumber(int fieldNumber);

    /**
     * Writes each element of the list as a group field using the given schema.
     */
    void writeGroupListWithSchema(
            int fieldNumber, List<?> fieldList, MessageSchema schema);

    /**
     * When packed is true, all elements go into one length-delimited field, as in protobuf packed
     * encoding. When false, each element gets its own tagged field.
     */
    void writeDoubleList(int fieldNumber, List<Double> fieldList, boolean packed);

    void writeFloatList(int fieldNumber, List<Float> fieldList, boolean packed);

    void writeInt64List(int fieldNumber, List<Long> fieldList, boolean packed);

    void writeUInt64List(int fieldNumber, List<Long> fieldList, boolean packed);

    void writeInt32List(int fieldNumber, List<Integer> fieldList, boolean packed);

    void writeFixed64List(int fieldNumber, List<Long> fieldList, boolean packed);

    void writeFixed32List(int fieldNumber, List<Integer> fieldList, boolean packed);

    void writeBoolList(int fieldNumber, List<Boolean> fieldList, boolean packed);

    /**
     * Write {@code string} fields to the stream.
     */
    void writeStringList(int fieldNumber, List<String> fieldList);

    /**
     * Bytes take no packed flag. As with strings, each element is written as its own field.
     */
    void writeBytesList(int fieldNumber, List<ByteString> fieldList);

    void writeUInt32List(int fieldNumber, List<Integer> fieldList, boolean packed);

    /**
     * Enum values are passed as their int numbers; packed works as for the other scalar lists.
     */
    void writeEnumList(int fieldNumber, List<Integer> fieldList, boolean packed);

    /**
     * The enum is given as its int number.
     */
    void writeEnum(int fieldNumber, int value);

    void writeSFixed32List(int fieldNumber, List<Integer> fieldList, boolean packed);

    void writeSFixed64List(int fieldNumber, List<Long> fieldList, boolean packed);

    void writeSInt32List(int fieldNumber, List<Integer> fieldList, boolean packed);

    void writeSInt64List(int fieldNumber, List<Long> fieldList, boolean packed);

    /**
     * Writes each element of the list as a message field using the given schema.
     */
    void writeMessageListWithSchema(
            int fieldNumber, List<?> fieldList, MessageSchema schema);

    /**
     * Writes the end group tag for the given field number.
     */
    void writeEndGroup(int fieldNumber);

    /**
     * Returns the layout type of this writer.
     */
    int getLayoutType();
}
