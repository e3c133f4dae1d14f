/*
 * Writes one extension entry by choosing the writer call from the ordinal of the descriptor's
 * field type, passing the descriptor's number and the unboxed value. Also freezes the extension
 * data of an extendable message.
 */
package norterio;

import java.util.Map;

public final class ExtensionWriter extends ExtensionWriterBase {

  /**
   * Only an ExtendableMessage is accepted; its data holder is frozen in place.
   */
  @Override
  public final void makeExtensionsImmutable(Object obj) {
    ((ExtendableMessage) obj).data.makeImmutable();
  }

  @Override
  public final void serializeExtension(FieldWriter writer, Map.Entry entry) {
    // Each entry's value must be the boxed type that its case casts to, for example a Long for
    // ordinal 2, or the cast throws ClassCastException.
    ExtensionDescriptor fieldDescriptor = (ExtensionDescriptor) entry.getKey();
    FieldKind fieldKind = FieldKind.FIRST;
    // Ordinals 0 to 17 are handled; any other ordinal writes nothing and returns.
    switch (fieldDescriptor.type.ordinal()) {
      case 0:
        writer.writeDouble(fieldDescriptor.number, ((Double) entry.getValue()).doubleValue());
        break;
      case 1:
        writer.writeFloat(fieldDescriptor.number, ((Float) entry.getValue()).floatValue());
        break;
      case 2:
        writer.writeInt64(fieldDescriptor.number, ((Long) entry.getValue()).longValue());
        break;
      case 3:
        writer.writeUInt64(fieldDescriptor.number, ((Long) entry.getValue()).longValue());
        break;
      case 4:
        writer.writeInt32(fieldDescriptor.number, ((Integer) entry.getValue()).intValue());
        break;
      case 5:
        writer.writeFixed64(fieldDescriptor.number, ((Long) entry.getValue()).longValue());
        break;
      case 6:
        writer.writeFixed32(fieldDescriptor.number, ((Integer) entry.getValue()).intValue());
        break;
      case 7:
        writer.writeBool(fieldDescriptor.number, ((Boolean) entry.getValue()).booleanValue());
        break;
      case 8:
        writer.writeString(fieldDescriptor.number, (String) entry.getValue());
        break;
      case 9:
        // Groups and nested messages look up a schema by the value's runtime class, so each write
        // uses the schema for that exact class.
        writer.writeGroup(fieldDescriptor.number, entry.getValue(), SchemaLookup.getInstance().schemaFor(entry.getValue().getClass()));
        break;
      case 10:
        writer.writeMessage(fieldDescriptor.number, entry.getValue(), SchemaLookup.getInstance().schemaFor(entry.getValue().getClass()));
        break;
      case 11:
        writer.writeBytes(fieldDescriptor.number, (MetadataSource) entry.getValue());
        break;
      case 12:
        writer.writeUInt32(fieldDescriptor.number, ((Integer) entry.getValue()).intValue());
        break;
      case 13:
        writer.writeInt32(fieldDescriptor.number, ((Integer) entry.getValue()).intValue());
        break;
      case 14:
        writer.writeSFixed32(fieldDescriptor.number, ((Integer) entry.getValue()).intValue());
        break;
      case 15:
        writer.writeSFixed64(fieldDescriptor.number, ((Long) entry.getValue()).longValue());
        break;
      case 16:
        writer.writeSInt32(fieldDescriptor.number, ((Integer) entry.getValue()).intValue());
        break;
      case 17:
        writer.writeSInt64(fieldDescriptor.number, ((Long) entry.getValue()).longValue());
        break;
    }
  }
}
