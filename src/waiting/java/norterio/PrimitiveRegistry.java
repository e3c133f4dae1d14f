/*
 * Registers one key type's primitive manager, key template, key manager and primitive creator with
 * a ConfigRegistry, and turns a stored key into a Primitive. The four registrations are static
 * finals built at class load. registerWith adds them in a fixed order, and registerAll targets the
 * shared registry instance. createPrimitive is reached through the creator lambda in
 * PRIMITIVE_SET_REGISTRATION.
 */
package norterio;

import java.security.GeneralSecurityException;

import app.strings.NativeStringDecoder;

public abstract class PrimitiveRegistry {
    public static final ByteString2 KEY_TYPE_URL = ValueHolder.fromString(NativeStringDecoder.decrypt("H2aNR"));
    public static final PrimitiveManagerRegistration PRIMITIVE_MANAGER = PrimitiveManagerRegistration.create(new PrimitiveManagerImpl(), KeyParams.class, KeyFormatProto.class);
    public static final KeyTemplateRegistration KEY_TEMPLATE_REGISTRATION = KeyTemplateRegistration.create(new KeyTemplateImpl(), PrimitiveRegistry.KEY_TYPE_URL, KeyFormatProto.class);
    public static final KeyManagerRegistration KEY_MANAGER_REGISTRATION = KeyManagerRegistration.create(new KeyManagerImpl(), Primitive.class, ProtoKey.class);
    /**
     * The lambda narrows the generic key to ProtoKey, so a key of another class fails the cast.
     */
    public static final PrimitiveFactory PRIMITIVE_SET_REGISTRATION = PrimitiveFactory.fromCreator((key, context) -> createPrimitive((ProtoKey) key, context), PrimitiveRegistry.KEY_TYPE_URL, ProtoKey.class);

    public static Primitive createPrimitive(ProtoKey protoKey, MonitoringContext context) throws GeneralSecurityException {
        // Only one type URL is accepted; any other key ends in IllegalArgumentException rather
        // than GeneralSecurityException.
        if (protoKey.getTypeUrl().equals(NativeStringDecoder.decrypt("H2aNZ"))) {
            try {
                KeyMessage hmacKey = KeyMessage.parseFrom(protoKey.getValue(), Registry.getEmptyRegistry());
                if (hmacKey.getVersion() != 0) {
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                }
                // Key size is the byte length of the stored key value; for example, a 32-byte
                // value gives key size 32.
                KeyParams params = KeyParams.builder().setKeySize(hmacKey.getKeyValue().size()).setOutputPrefix(convertVariant(protoKey.getOutputPrefixType())).build();
                return Primitive.builder().setParams(params).setPrimitive(SecretBytes.copyFrom(hmacKey.getKeyValue().toByteArray(), MonitoringContext.fromContext(context))).setIdRequirement(protoKey.getIdRequirement()).build();
            } catch (ApiException2 e) {
                throw new GeneralSecurityException(NativeStringDecoder.decrypt("H2aND"));
            }
        }
        throw new IllegalArgumentException(NativeStringDecoder.decrypt("H2aNb"));
    }

    public static void registerAll() throws GeneralSecurityException {
        registerWith(ConfigRegistry.getInstance());
    }

    public static void registerWith(ConfigRegistry registry) throws GeneralSecurityException {
        registry.registerPrimitiveManager(PRIMITIVE_MANAGER);
        registry.registerKeyTemplate(KEY_TEMPLATE_REGISTRATION);
        registry.registerKeyManager(KEY_MANAGER_REGISTRATION);
        registry.registerPrimitiveSet(PRIMITIVE_SET_REGISTRATION);
    }

    public static KeyParams.OutputPrefix convertVariant(ProtoOutputPrefix outputPrefixType) throws GeneralSecurityException {
        switch (outputPrefixType) {
            case TINK:
                return KeyParams.OutputPrefix.TINK;
            case CRUNCHY:
            // CRUNCHY and LEGACY both map to CRUNCHY, so the result does not keep the distinction.
            case LEGACY:
                return KeyParams.OutputPrefix.CRUNCHY;
            case RAW:
                return KeyParams.OutputPrefix.RAW;
            default:
                // Any other constant reports its number in the exception message.
                throw new GeneralSecurityException(NativeStringDecoder.decrypt("H2aNi") + outputPrefixType.getNumber());
        }
    }
}
