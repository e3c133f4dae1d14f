/*
 * Builds a MessageSchema for a message class: it asks a MessageInfoFactory for the class's
 * MessageInfo, then chooses by three tests, whether that info is a message set, whether the class
 * extends LiteMessageBase, and whether its syntax is legacy. The no-argument constructor wraps
 * GeneratedInfoFactory and a reflectively loaded factory in a CompositeFactory.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class MessageSchemaFactory implements SchemaFactory {
    public static final MessageInfoFactory DEFAULT_FACTORY = new FallbackMessageInfoFactory();
    public final MessageInfoFactory factory;

    public MessageSchemaFactory() {
        this(new CompositeFactory(GeneratedInfoFactory.getInstance(), loadMessageInfoFactory()));
    }

    public static MessageInfoFactory loadMessageInfoFactory() {
        try {
            // Any failure, whether the class is absent, getInstance is missing, the call throws or
            // the result fails the cast, is caught and yields DEFAULT_FACTORY.
            return (MessageInfoFactory) Class.forName("com.google.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance").invoke(null);
        } catch (Exception unused) {
            return DEFAULT_FACTORY;
        }
    }

    public static boolean usesLegacyFormat(MessageInfo messageInfo) {
        // Only CURRENT counts as non-legacy; every other syntax constant returns true.
        switch (messageInfo.getSyntax()) {
            case CURRENT:
                return false;
            default:
                return true;
        }
    }

    @Override
    public final MessageSchema createSchema(Class messageClass) {
        SchemaUtil.checkMessageClass(messageClass);
        MessageInfo messageInfo = this.factory.getMessageInfo(messageClass);
        // Message sets take neither reflective path: they get a MessageSetSchema from the raw info
        // with lite or full unknown-field and extension schemas.
        if (messageInfo.isMessageSet()) {
            if (LiteMessageBase.class.isAssignableFrom(messageClass)) {
                return MessageSetSchema.create(SchemaUtil.liteUnknownFieldSchema(), ExtensionSchemas.lite(), messageInfo.getRawInfo());
            }
            return MessageSetSchema.create(SchemaUtil.fullUnknownFieldSchema(), ExtensionSchemas.full(), messageInfo.getRawInfo());
        }
        if (LiteMessageBase.class.isAssignableFrom(messageClass)) {
            if (usesLegacyFormat(messageInfo)) {
                return ReflectiveSchema.create(messageClass, messageInfo, NewInstanceSchemas.lite(), ListFieldSchemas.lite(), SchemaUtil.liteUnknownFieldSchema(), ExtensionSchemas.lite(), MapFieldSchemas.lite());
            }
            // Non-legacy syntax passes null for the extension schema; legacy syntax passes
            // ExtensionSchemas.lite() here or ExtensionSchemas.full() below.
            return ReflectiveSchema.create(messageClass, messageInfo, NewInstanceSchemas.lite(), ListFieldSchemas.lite(), SchemaUtil.liteUnknownFieldSchema(), null, MapFieldSchemas.lite());
        }
        if (usesLegacyFormat(messageInfo)) {
            return ReflectiveSchema.create(messageClass, messageInfo, NewInstanceSchemas.full(), ListFieldSchemas.full(), SchemaUtil.fullUnknownFieldSchema(), ExtensionSchemas.full(), MapFieldSchemas.full());
        }
        return ReflectiveSchema.create(messageClass, messageInfo, NewInstanceSchemas.full(), ListFieldSchemas.full(), SchemaUtil.fullUnknownFieldSchema(), null, MapFieldSchemas.full());
    }

    public MessageSchemaFactory(MessageInfoFactory factory) {
        this.factory = (MessageInfoFactory) InternalChecks.checkNotNull(factory, NativeStringDecoder.decrypt("H2fLO"));
    }
}
