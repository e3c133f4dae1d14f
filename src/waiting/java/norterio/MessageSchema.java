/*
 * Per-message operations on untyped message objects: hashing, equality, sizing, initialization
 * checks, merging, freezing, writing, serializing and creating empty instances.
 */
package norterio;

public interface MessageSchema {
  int hashCodeOf(Object message);

  void makeImmutable(Object message);

  int serializedSizeOf(Object message);

  boolean isInitialized(Object message);

  void mergeFrom(Object message, Object other);

  boolean equalsOf(Object message, Object other);

  void writeTo(Object message, byte[] data, int position, int limit, DecodeRegisters unused);

  void serializeTo(Object message, MessageWriter writer);

  Object newInstance();
}
