/*
 * Declares the operations a schema performs on untyped message objects: creating, clearing,
 * merging, copying, parsing from a byte range, sizing, hashing, equality and initialization
 * checks.
 */
package norterio;

public interface MessageSchema2 {
  int getSerializedSize(Object message);

  int computeHash(Object message);

  Object newInstance();

  void clearMessage(Object message);

  boolean isInitialized(Object message);

  void mergeFrom(Object message, MessageReader reader);

  void copyInto(Object messageFrom, Object messageTo);

  void parseFrom(Object message, byte[] data, int pos, int limit, Registers registers) throws Status2;

  boolean equalsMessage(Object message, Object other);
}
