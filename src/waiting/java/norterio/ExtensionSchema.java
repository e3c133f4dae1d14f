/*
 * Abstract contract for extension fields of serialized messages. It covers sizing and writing
 * entries, parsing fields and extensions from a Reader, and getting mutable or immutable
 * FieldInfo. It also checks initialization and makes a message immutable. The class holds no
 * state, so each operation depends entirely on the subclass.
 */
package norterio;

import java.util.Map;

public abstract class ExtensionSchema {
    public abstract int entrySize(Map.Entry<?, ?> entry);

    public abstract Object parseField(Registry registry, Message2 defaultInstance, int fieldNumber);

    public abstract FieldInfo getMutable(Object message);

    public abstract FieldInfo getImmutable(Object message);

    public abstract boolean isInitialized(Message2 message);

    public abstract void makeImmutable(Object message);

    public abstract Object parseExtension(
            Object containerMessage,
            Reader reader,
            Object extensionFieldInfo,
            Registry registry,
            FieldInfo fieldInfo,
            Object unknownFields,
            Accumulator unknownFieldSchema);

    public abstract void writeField(Reader reader, Object targetMessage, Registry registry, FieldInfo fieldInfo);

    public abstract void writeExtension(Writer2 writer, Object extensions, Registry registry,
                                        FieldInfo fieldInfo);

    public abstract void writeEntry(EntryWriter writer, Map.Entry<?, ?> entry);
}
