/*
 * A key manager for ConfigMessage5 keys whose params hold both the name of a second key type and a
 * key size. To create a primitive, it looks up the manager registered for that name in
 * KeyRegistry, gets that manager's primitive and wraps it with the size in a WrappedKey. Its key
 * factory validates a KeyFormat, then builds a ConfigMessage5 that holds the format and the
 * current version. Both messages are parsed from a Writer2 with parseFrom and ay1.b(). Key
 * validation compares a key's version with getVersion, which returns 0.
 */
package norterio;

import java.security.GeneralSecurityException;

import static app.strings.NativeStringDecoder.decrypt;

public class AuthKeyManager extends i53
{

    public AuthKeyManager()
    {

        super(
                ConfigMessage5.class,
                new PrimitiveProvider(Primitive.class)
                {
                    @Override
                    public Object create(Message2 key) throws GeneralSecurityException {
                        return createPrimitive((ConfigMessage5) key);
                    }

                    public Primitive createPrimitive(ConfigMessage5 keyProto) throws GeneralSecurityException {
                            String dekKeyType = keyProto.getParams().getKeyName();
                            // The inner primitive is resolved by the type name stored in the key's
                            // params, once for each primitive created.
                            Primitive dekPrimitive = KeyRegistry.getKeyManager(dekKeyType).getPrimitive(dekKeyType);
                            return new WrappedKey(keyProto.getParams().getKeySize(), dekPrimitive);
                    }
                });
    }

    public static void register(boolean lists) throws GeneralSecurityException
    {
        d65.l(new AuthKeyManager(), lists);
    }

    @Override
    public String d()
    {
        return decrypt("H2a6s");
    }

    @Override
    public i53.a f()
    {
        return new i53.a(KeyFormat.class)
        {

            @Override
            public Message2 a(Message2 format) {
                return createKey((KeyFormat) format);
            }

            @Override
            public void e(Message2 format) throws GeneralSecurityException {
                validateKeyFormat((KeyFormat) format);
            }

            public void validateKeyFormat(KeyFormat structure) throws GeneralSecurityException {
                // Both conditions are checked for every new key, so an empty key value fails even
                // when the format otherwise reports valid.
                if (structure.getKeyValue().isEmpty() || !structure.isValid()) {
                    throw new GeneralSecurityException(decrypt("H2LuA"));
                }
            }

            @Override
            public KeyFormat d(Writer2 byteString) throws ApiException2
            {
                return KeyFormat.parseFrom(byteString, ay1.b());
            }

            public ConfigMessage5 createKey(KeyFormat format)
            {
                // The version stamped here is the same value, 0, that validateKey later compares
                // against through CryptoUtils.checkRange.
                return (ConfigMessage5) ConfigMessage5.newBuilder().setParams(format).setVersionValue(AuthKeyManager.this.getVersion()).build();
            }
        };
    }

    @Override
    public ConfigMessage5 h(Writer2 byteString) throws ApiException2
    {
        return ConfigMessage5.parseFrom(byteString, ay1.b());
    }

    public void validateKey(ConfigMessage5 key) throws GeneralSecurityException {
        CryptoUtils.checkRange(key.getVersion(), getVersion());
    }

    @Override
    public void j(Message2 key) throws GeneralSecurityException
    {
        // The cast assumes the key is a ConfigMessage5; any other Message2 type fails with
        // ClassCastException before validation.
        validateKey((ConfigMessage5) key);
    }

    @Override
    public q43.c g()
    {
        return q43.c.REMOTE;
    }

    public int getVersion() {
        return 0;
    }


}
