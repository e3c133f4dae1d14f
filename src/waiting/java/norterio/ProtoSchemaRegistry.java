/*
 * Builds a schema for a protobuf message class from the MessageInfo that the factory returns.
 * Message-set messages get an immutable schema. Other messages get a MessageSchema whose helper
 * schemas depend on whether the class is a GeneratedMessageLite and whether its syntax is proto3.
 * The no-argument constructor wraps the reflectively loaded factory in a DescriptorFactory over
 * the default descriptor pool.
 */
package norterio;

import java.lang.reflect.Method;

import app.strings.NativeStringDecoder;

public final class ProtoSchemaRegistry implements SchemaFactory {

  public final MessageInfoFactory factory;

  public ProtoSchemaRegistry() {
    // defaultFactory is a static field set during class initialization, so it is already assigned
    // before any constructor can call loadDefaultFactory.
    this(new DescriptorFactory(DescriptorPools.getDefault(), loadDefaultFactory()));
  }

  public ProtoSchemaRegistry(MessageInfoFactory messageInfoFactory) {
    this.factory =
        Preconditions.checkNotNull(messageInfoFactory, NativeStringDecoder.decrypt("H2fAM"));
  }

  public static final MessageInfoFactory defaultFactory = new DefaultMessageInfoFactory();

  public static MessageInfoFactory loadDefaultFactory() {
    // Reflection keeps this class usable when DescriptorMessageInfoFactory is not on the
    // classpath; any exception, including ClassNotFoundException, falls back to defaultFactory.
    try {
      final Class<?> descriptorMessageInfoFactoryClass =
          Class.forName("com.google.protobuf.DescriptorMessageInfoFactory");
      final Method getInstanceMethod =
          descriptorMessageInfoFactoryClass.getDeclaredMethod("getInstance");
      return (MessageInfoFactory) getInstanceMethod.invoke(null);
    } catch (Exception e) {
      return defaultFactory;
    }
  }

  @Override
  @SuppressWarnings({"rawtypes", "unchecked"})
  public final Schema2 createSchema(Class messageType) {
    // The class is checked before the factory is asked for its MessageInfo.
    SchemaUtil.checkMessageClass(messageType);

    MessageInfo messageInfo = factory.messageInfoFor(messageType);
    // Message-set classes skip the proto3 test; only the lite-versus-full test selects the
    // unknown-field schema and the registry.
    if (messageInfo.isMessageSet()) {
      if (GeneratedMessageLite.class.isAssignableFrom(messageType)) {
        return ImmutableSchemas.createImmutableSchema(
            SchemaUtil.getLiteUnknownSchema(),
            SchemaRegistry2.getLite(),
            messageInfo.getDefaultInstance());
      }
      return ImmutableSchemas.createImmutableSchema(
          SchemaUtil.getFullUnknownSchema(),
          SchemaRegistry2.getFull(),
          messageInfo.getDefaultInstance());
    }

    if (GeneratedMessageLite.class.isAssignableFrom(messageType)) {
      // For lite messages, only non-proto3 receives SchemaRegistry2.getLite() as an argument; the
      // other branch passes null in that position.
      boolean useCachedPbUtilsForMessageSchema = !isProto3(messageInfo);
      if (useCachedPbUtilsForMessageSchema) {
        return MessageSchema.newSchema(
            messageType,
            messageInfo,
            SchemaRegistry4.getLiteSchema(),
            FieldSchema.getListSchema(),
            SchemaUtil.getLiteUnknownSchema(),
            SchemaRegistry2.getLite(),
            SchemaLoader.getLiteSchema());
      } else {
        return MessageSchema.newSchema(
            messageType,
            messageInfo,
            SchemaRegistry4.getLiteSchema(),
            FieldSchema.getListSchema(),
            SchemaUtil.getLiteUnknownSchema(),
            null,
            SchemaLoader.getLiteSchema());
      }
    }
    // For full messages, non-proto3 gets the full unknown-field schema and the full registry.
    // Otherwise getExtensionSchema() fills that slot and null is passed after it.
    if (!isProto3(messageInfo)) {
      return MessageSchema.newSchema(
          messageType,
          messageInfo,
          SchemaRegistry4.getFullSchema(),
          FieldSchema.getFullSchema(),
          SchemaUtil.getFullUnknownSchema(),
          SchemaRegistry2.getFull(),
          SchemaLoader.getFullSchema());
    } else {
      return MessageSchema.newSchema(
          messageType,
          messageInfo,
          SchemaRegistry4.getFullSchema(),
          FieldSchema.getFullSchema(),
          SchemaUtil.getExtensionSchema(),
          null,
          SchemaLoader.getFullSchema());
    }
  }

  public static boolean isProto3(MessageInfo messageInfo) {
    // Any syntax other than PROTO3 counts as non-proto3, and those branches pass a non-null
    // registry argument.
    return messageInfo.getSyntax() == Syntax.PROTO3;
  }
}
