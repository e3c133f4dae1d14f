/*
 * Builds the AES-GCM serialization objects once as static fields and adds them to a
 * MutableSerializationRegistry. The parameters serializer, the parameters parser and the key
 * serializer use converter classes. The key parsing path is the lambda that reaches
 * createPrimitive, which checks the type URL, parses the key proto, rejects non-zero versions and
 * rebuilds AesGcmParameters and an AesGcmKey. toOutputPrefixType supplies the variant for that
 * rebuild, and register adds all four objects.
 */
package norterio;

import java.security.GeneralSecurityException;

import app.strings.NativeStringDecoder;

public abstract class AesGcmRegistration {

  public static final ByteString2 typeUrl = ValueHolder.toBytes(NativeStringDecoder.decrypt("H2E9R"));

  public static final ParametersSerializer keyTypeEntry = ParametersSerializer.create(
            new ParametersToProto(),
        AesGcmParameters.class,
        ProtoParametersSerialization.class);

  public static final ParametersParser keyManagerRegistration = ParametersParser.create(
        new ProtoToParameters(), AesGcmRegistration.typeUrl, ProtoParametersSerialization.class);

  public static final KeySerializer primitiveRegistration = KeySerializer.create(
            new KeyToProto(),
        AesGcmKey.class,
        ProtoKeySerialization.class);

  /**
   * The creator lambda casts the key to ProtoKeySerialization and forwards the access object, so
   * parsing runs through createPrimitive.
   */
  public static final PrimitiveFactory primitiveKeyRegistration =
      PrimitiveFactory.fromCreator((key, params) -> primitiveFromKey((ProtoKeySerialization) key, params), AesGcmRegistration.typeUrl, ProtoKeySerialization.class);

  public static AesGcmKey primitiveFromKey(ProtoKeySerialization value, SecretKeyAccess param) throws GeneralSecurityException {
    return createPrimitive(value, param);
  }

  public static AesGcmKey createPrimitive(ProtoKeySerialization key, SecretKeyAccess set) throws GeneralSecurityException {
     // The type URL is compared with a decoded constant, and a mismatch raises an unchecked
     // IllegalArgumentException rather than a GeneralSecurityException.
     if (!key.getTypeUrl().equals(NativeStringDecoder.decrypt("H2E9Z"))) {
      throw new IllegalArgumentException(NativeStringDecoder.decrypt("H2E9b"));
    }
    try {
      AesGcmKeyProto aesGcmKey = AesGcmKeyProto.parseFrom(key.getValue(), Registry.getEmptyRegistry());
      if (aesGcmKey.getVersion() != 0) {
        throw new GeneralSecurityException("Only version 0 keys are accepted");
      }
      // The key size comes from the stored key bytes, so a 32-byte key value gives
      // setKeySizeBytes(32); the IV and tag sizes are fixed at 12 and 16 bytes.
      AesGcmParameters aesGcmParams = AesGcmParameters.builder().setKeySizeBytes(aesGcmKey.getKeyValue().size()).setIvSizeBytes(12).setTagSizeBytes(16).setVariant(toOutputPrefixType(key.getOutputPrefixType())).build();

      // Key bytes are copied only after SecretKeyAccess.requireAccess has checked the access
      // object, and the id requirement is taken from the serialization.
      return AesGcmKey.builder().setParameters(aesGcmParams).setKeyBytes(SecretBytes.copyFrom(aesGcmKey.getKeyValue().toByteArray(), SecretKeyAccess.requireAccess(set))).setIdRequirement(key.getIdRequirementOrNull()).build();
    }
    catch (InvalidProtocolBufferException e) {
      throw new GeneralSecurityException(NativeStringDecoder.decrypt("H2E9D"));
    }
  }

  /**
   * Registers the AES-GCM parameters and key serializers and parsers in the global registry.
   */
  public static void register() throws GeneralSecurityException {
    register(MutableSerializationRegistry.globalInstance());
  }

  /**
   * Registers in a fixed order: parameters serializer, parameters parser, key serializer, key
   * parser. An exception from an earlier call stops the later ones.
   */
  public static void register(MutableSerializationRegistry registry) throws GeneralSecurityException {
    registry.registerParametersSerializer(keyTypeEntry);
    registry.registerParametersParser(keyManagerRegistration);
    registry.registerKeySerializer(primitiveRegistration);
    registry.registerKeyParser(primitiveKeyRegistration);
  }

  /**
   * Maps an output prefix type to the matching AES-GCM parameters variant.
   */
  public static AesGcmParameters.Variant toOutputPrefixType(OutputPrefixType prefixType)
      throws GeneralSecurityException {
    switch (prefixType) {
      case TINK:
        return AesGcmParameters.Variant.TINK;
      // LEGACY keys get the CRUNCHY variant, so after parsing the two prefix types can't be told
      // apart.
      case LEGACY:
        // fall through
      case CRUNCHY:
        return AesGcmParameters.Variant.CRUNCHY;
      case RAW:
        return AesGcmParameters.Variant.NO_PREFIX;
      // Any other prefix type fails, with its numeric value appended to the message.
      default:
        throw new GeneralSecurityException(NativeStringDecoder.decrypt("H2E9i") +
            prefixType.getNumber());
    }
  }
}
