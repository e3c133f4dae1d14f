/*
 * Adapts an i53 to the w43 interface for one primitive class. New keys come from a fresh
 * PrimitiveFactory around i53's f() factory, which parses a serialized format with d, checks it
 * with e and builds the key with a. Stored keys are parsed with h, checked with j and turned into
 * a primitive with e. Parse failures of type n13 are rewrapped as GeneralSecurityException with a
 * decoded message.
 */
package norterio;

import java.security.GeneralSecurityException;

import app.strings.NativeStringDecoder;

public class KeyManagerImpl implements w43 {
    public final i53 keyTypeInfo;
    public final Class primitiveClass;

    public static class PrimitiveFactory {
        public final i53.a keyFactory;

        public PrimitiveFactory(i53.a keyFactory) {
            this.keyFactory = keyFactory;
        }

        public final zp3 validateAndCreate(zp3 keyFormat) throws GeneralSecurityException {
            // e runs before a, so an invalid format throws before any key is built.
            this.keyFactory.e(keyFormat);
            return this.keyFactory.a(keyFormat);
        }

        public zp3 createPrimitive(o00 serializedKeyFormat) throws GeneralSecurityException, n13 {
            return validateAndCreate(this.keyFactory.d(serializedKeyFormat));
        }
    }

    public KeyManagerImpl(i53 keyTypeInfo, Class primitiveClass) {
        // The primitive class must be listed by i() or be Void; with Void, keys can still be
        // created but c always throws.
        if (!keyTypeInfo.i().contains(primitiveClass) && !Void.class.equals(primitiveClass)) {
            throw new IllegalArgumentException(String.format(NativeStringDecoder.decrypt("H2Qx"), keyTypeInfo.toString(), primitiveClass.getName()));
        }
        this.keyTypeInfo = keyTypeInfo;
        this.primitiveClass = primitiveClass;
    }

    public final PrimitiveFactory newPrimitiveFactory() {
        return new PrimitiveFactory(this.keyTypeInfo.f());
    }

    public final Object validatePrimitive(zp3 key) throws GeneralSecurityException {
        if (!Void.class.equals(this.primitiveClass)) {
            this.keyTypeInfo.j(key);
            return this.keyTypeInfo.e(key, this.primitiveClass);
        }
        throw new GeneralSecurityException(NativeStringDecoder.decrypt("H2VX"));
    }

    @Override
    public final zp3 b(o00 serializedKeyFormat) throws GeneralSecurityException {
        try {
            return newPrimitiveFactory().createPrimitive(serializedKeyFormat);
        } catch (n13 e) {
            throw new GeneralSecurityException(NativeStringDecoder.decrypt("H2Qh") + this.keyTypeInfo.f().b().getName(), e);
        }
    }

    @Override
    public final Object c(o00 serializedKey) throws GeneralSecurityException {
        try {
            return validatePrimitive(this.keyTypeInfo.h(serializedKey));
        } catch (n13 e) {
            throw new GeneralSecurityException(NativeStringDecoder.decrypt("H2QU") + this.keyTypeInfo.c().getName(), e);
        }
    }

    @Override
    public final q43 d(o00 serializedKeyFormat) throws GeneralSecurityException {
        try {
            zp3 key = newPrimitiveFactory().createPrimitive(serializedKeyFormat);
            // Builds a q43 from this manager's a() value, the new key's d() and i53's g(); k()
            // finishes the builder.
            return (q43) q43.c0().v(a()).x(key.d()).u(this.keyTypeInfo.g()).k();
        } catch (n13 e) {
            throw new GeneralSecurityException(NativeStringDecoder.decrypt("H2QN"), e);
        }
    }

    @Override
    public final String a() {
        return this.keyTypeInfo.d();
    }
}
