/*
 * Turns stored PRF key entries into PrfKey objects and registers the parameter and key serializers
 * for one key type with a SerializationRegistry. parseKeyEntry checks the type URL and parses the
 * stored value into a PrfKeyProto, and it accepts only version 0. It then maps the hash and prefix
 * enums through toHashType and toOutputPrefixType before building the key. registerAll applies
 * register to the global registry.
 */
package norterio;

import java.security.GeneralSecurityException;

import app.strings.NativeStringDecoder;

public abstract class PrfKeyManagerRegistry {
    public static final ByteString2 KEY_TYPE = ValueHolder.fromString(NativeStringDecoder.decrypt("H2fKt"));
    public static final ParametersSerializer keyManagerRegistration = ParametersSerializer.create(new SerializeParameters(), AeadParams.class, ParametersSerialization.class);
    public static final ParametersParser keyManagerV2 = ParametersParser.create(new ParseParameters(), KEY_TYPE, ParametersSerialization.class);
    public static final KeySerializer keySerializer = KeySerializer.create(new EmptyListener2(), PrfKey.class, KeySerialization.class);
    /**
     * Binds parseKeyEntry as the parser for KeySerialization entries of KEY_TYPE.
     */
    public static final PrimitiveFactory keyTypeRegistration = PrimitiveFactory.fromCreator((serialization, access) -> parseKeyEntry((KeySerialization) serialization, access), KEY_TYPE, KeySerialization.class);

    public static PrfKey parseKeyEntry(KeySerialization keyEntry, KeyAccess password) throws GeneralSecurityException {
        // A wrong type URL throws IllegalArgumentException rather than GeneralSecurityException,
        // because this check sits outside the try block.
        if (keyEntry.getTypeUrl().equals(NativeStringDecoder.decrypt("H2fKK"))) {
            try {
                PrfKeyProto keyset = PrfKeyProto.parseFrom(keyEntry.getValue(), Registry.empty());
                if (keyset.getVersion() == 0) {
                    // The key size comes from the length of the stored key bytes. The tag size,
                    // the hash and the output prefix come from the params and the entry.
                    AeadParams keyTemplate = AeadParams.newBuilder().setKeySizeBytes(keyset.getKeyValue().size()).setTagSizeBytes(keyset.getParams().getTagSize()).setAlgorithm(toHashType(keyset.getParams().getHash())).setMode(toOutputPrefixType(keyEntry.getOutputPrefixType())).build();
                    // Copying the key bytes requires KeyAccess.require on the caller's access
                    // token, and the entry's id requirement is carried over unchanged.
                    return PrfKey.builder().setParameters(keyTemplate).setKeyBytes(KeyBytes.copyFrom(keyset.getKeyValue().toByteArray(), KeyAccess.require(password))).setIdRequirement(keyEntry.getIdRequirement()).build();
                }
                // Thrown inside the try but not matched by the catch, so it propagates with this
                // message intact.
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            } catch (ApiException2 | IllegalArgumentException e) {
                throw new GeneralSecurityException(NativeStringDecoder.decrypt("H2fKI"));
            }
        } else {
            throw new IllegalArgumentException(NativeStringDecoder.decrypt("H2fK9"));
        }
    }

    public static void registerAll() throws GeneralSecurityException {
        register(SerializationRegistry.globalInstance());
    }

    public static void register(SerializationRegistry registry) throws GeneralSecurityException {
        // Registers the parameter serializer, the parameter parser, the key serializer and the key
        // parser in that order; an exception from any call stops the rest.
        registry.registerParametersSerializer(keyManagerRegistration);
        registry.registerParametersParser(keyManagerV2);
        registry.registerKeySerializer(keySerializer);
        registry.registerPrimitiveFactory(keyTypeRegistration);
    }

    public static AeadParams.Algorithm toHashType(HashType hashType) throws GeneralSecurityException {
        switch (hashType) {
            case SHA1:
                return AeadParams.Algorithm.SHA1;
            case SHA224:
                return AeadParams.Algorithm.SHA224;
            case SHA256:
                return AeadParams.Algorithm.SHA256;
            case SHA384:
                return AeadParams.Algorithm.SHA384;
            case SHA512:
                return AeadParams.Algorithm.SHA512;
            default:
                // Any hash type other than the five SHA variants fails, with its numeric value
                // appended to the message.
                throw new GeneralSecurityException(NativeStringDecoder.decrypt("H2fKO") + hashType.getNumber());
        }
    }

    public static AeadParams.Mode toOutputPrefixType(OutputPrefixType outputPrefixType) throws GeneralSecurityException {
        switch (outputPrefixType) {
            case TINK:
                return AeadParams.Mode.TINK;
            case CRUNCHY:
                return AeadParams.Mode.CRUNCHY;
            case LEGACY:
                return AeadParams.Mode.LEGACY;
            case RAW:
                return AeadParams.Mode.RAW;
            default:
                throw new GeneralSecurityException(NativeStringDecoder.decrypt("H2fKC") + outputPrefixType.getNumber());
        }
    }
}
