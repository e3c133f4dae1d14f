/*
 * Abstract operations on one field of a message: get it, get it or null, set it and clear it. It
 * also sizes and writes map entries and tests for a default instance.
 */
package norterio;

import java.util.Map;

public abstract class EntryCodec {
  public abstract int sizeOfEntry(Map.Entry entry);

  public abstract FieldValue getField(Object message);

  public abstract void setField(Object message, FieldValue value);

  public abstract void writeEntry(MessageWriter writer, Map.Entry entry);

  public abstract FieldValue getFieldOrNull(Object message);

  public abstract void clearField(Object message);

  public abstract boolean isDefaultInstance(MessageBase3 message);
}
