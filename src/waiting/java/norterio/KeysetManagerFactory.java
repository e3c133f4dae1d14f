/*
 * Key type handler whose keys store parameters rather than key material: a VersionedParams key
 * wraps RemoteKeyParams. To become an AeadPrimitive, the key URI is read from those params and
 * handed to the key manager that KeyRegistry returns for it. New keys are stamped with this
 * handler's version 0, and loaded keys are checked against that version.
 */
package norterio;

import java.security.GeneralSecurityException;

import app.strings.NativeStringDecoder;

public class KeysetManagerFactory extends KeyTypeHandler {
    public KeysetManagerFactory() {
        super(VersionedParams.class, new PrimitiveCreator(AeadPrimitive.class) {
            @Override
            public Object getPrimitive(ProtoPayload message) throws GeneralSecurityException {
                return createPrimitive((VersionedParams) message);
            }

            public AeadPrimitive createPrimitive(VersionedParams versionedParams) throws GeneralSecurityException {
                // The same URI both selects the key manager and is passed to getAead.
                String versionedKeyType = versionedParams.getParams().getKeyUri();
                return KeyRegistry.getKeyManager(versionedKeyType).getAead(versionedKeyType);
            }
        });
    }

    public static void register(boolean z) throws GeneralSecurityException {
        // Registers a new instance and passes the flag through unchanged.
        KeyManagerRegistry.registerKeyManager(new KeysetManagerFactory(), z);
    }

    @Override
    public String getKeyType() {
        return NativeStringDecoder.decrypt("H2aam");
    }

    @Override
    public KeyTypeHandler.KeyCreator keyCreator() {
        return new KeyTypeHandler.KeyCreator(RemoteKeyParams.class) {
            @Override
            public ProtoPayload newKey(ProtoPayload message) {
                return createKey((RemoteKeyParams) message);
            }

            @Override
            public void checkKeyFormat(ProtoPayload message) {
                validateKeyFormat((RemoteKeyParams) message);
            }

            @Override
            public RemoteKeyParams parseKeyFormat(Writer2 bytes) throws ApiException2 {
                return RemoteKeyParams.parseFrom(bytes, Registry.getEmpty());
            }

            public void validateKeyFormat(RemoteKeyParams params) {
            }

            public VersionedParams createKey(RemoteKeyParams params) {
                // Wraps the format as given and stamps getVersion(), so every key created here
                // carries version 0.
                return (VersionedParams) VersionedParams.newBuilder().setParams(params).setVersion(KeysetManagerFactory.this.getVersion()).build();
            }
        };
    }

    @Override
    public KeyDataInfo.MaterialType keyMaterialType() {
        return KeyDataInfo.MaterialType.REMOTE;
    }

    @Override
    public void validateKey(ProtoPayload message) throws GeneralSecurityException {
        validate((VersionedParams) message);
    }

    public int getVersion() {
        return 0;
    }

    @Override
    public VersionedParams parseKey(Writer2 bytes) throws ApiException2 {
        return VersionedParams.parseFrom(bytes, Registry.getEmpty());
    }

    public void validate(VersionedParams versionedParams) throws GeneralSecurityException {
        // Compares the key's stored version with this handler's version 0 through
        // CryptoUtils.checkRange; any GeneralSecurityException it raises reaches validateKey's
        // caller.
        CryptoUtils.checkRange(versionedParams.getVersion(), getVersion());
    }
}
