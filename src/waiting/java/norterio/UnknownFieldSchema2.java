/*
 * Adapts UnknownFields containers to the FieldAccessor operations, storing each container in a
 * GeneratedMessage's unknownFields field. Each method casts its Object arguments to
 * GeneratedMessage or UnknownFields depending on the operation, so a wrong type fails with
 * ClassCastException. Tags follow the protocol buffer layout of field number shifted left three
 * bits ORed with the wire type. For field 5, a length-delimited byte string gets tag (5 << 3) | 2
 * = 42, and a long value gets 5 << 3 = 40, wire type 0.
 */
package norterio;

public final class UnknownFieldSchema2 extends FieldAccessor {
    public static void setUnknownFields(Object message, UnknownFields fields) {
        ((GeneratedMessage) message).unknownFields = fields;
    }

    @Override
    public final void copyField(Object target, Object source) {
        // The source is cast to UnknownFields and installed on target as is, sharing the instance
        // rather than copying it.
        setUnknownFields(target, (UnknownFields) source);
    }

    @Override
    public final int sizeOf(Object message) {
        return ((UnknownFields) message).getSize();
    }

    @Override
    public final Object newInstance() {
        return UnknownFields.newInstance();
    }

    @Override
    public final void setField(Object message, Object fields) {
        setUnknownFields(message, (UnknownFields) fields);
    }

    @Override
    public final void putByteStringField(Object fields, int number, ByteString3 bytes) {
        ((UnknownFields) fields).storeField((number << 3) | 2, bytes);
    }

    @Override
    public final void mergeMessageField(Object target, FieldWriter source) {
        ((UnknownFields) target).writeTo(source);
    }

    @Override
    public final void makeImmutable(Object message) {
        ((GeneratedMessage) message).unknownFields.makeImmutable();
    }

    @Override
    public final void putMessageField(Object target, FieldWriter message) {
        ((UnknownFields) target).writeMessageTo(message);
    }

    @Override
    public final Object getFieldValue(Object message) {
        return ((GeneratedMessage) message).unknownFields;
    }

    @Override
    public final void putLongField(Object message, int fieldNumber, long value) {
        ((UnknownFields) message).storeField(fieldNumber << 3, value);
    }

    @Override
    public final int computeHash(Object message) {
        return ((UnknownFields) message).computeHash();
    }

    @Override
    public final Object mergeFields(Object target, Object source) {
        UnknownFields targetFields = (UnknownFields) target;
        UnknownFields sourceFields = (UnknownFields) source;
        // A source equal to the default instance adds nothing, so target itself is returned;
        // otherwise the result of UnknownFields.merge is returned.
        return sourceFields.equals(UnknownFields.getDefaultInstance()) ? targetFields : UnknownFields.merge(targetFields, sourceFields);
    }
}
