/*
 * Declares, with no implementations here, the operations a concrete subclass performs on a message
 * object: creating one, reading and setting a field, writing long, byte-string and nested-message
 * fields, merging, copying, hashing, sizing and making it immutable.
 */
package norterio;

public abstract class FieldAccessor {

    public abstract void putLongField(Object message, final int number, final long value);

	public abstract void putByteStringField(Object message, int number, ByteString3 value);

	public abstract void putMessageField(Object message, MessageWriter writer);

	public abstract void makeImmutable(Object message);

	public abstract void mergeMessageField(Object message, MessageWriter writer);

	public abstract Object newInstance();

    public abstract void copyField(Object target, Object sourceMessage);

    public abstract void setField(Object message, Object value);

    public abstract Object mergeFields(Object target, Object extensions);

    public abstract int computeHash(Object messageInfo);

    public abstract int sizeOf(Object target);

    public abstract Object getFieldValue(Object message);
}
