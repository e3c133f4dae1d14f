/*
 * Combines a model key, signature, target size, option map, resource and transcode classes and a
 * transformation key into one value for equality and hash lookup. Equality compares every
 * component. The hash folds the same components and is computed once and cached. updateDigest
 * always throws, so the key cannot feed a message digest.
 */
package norterio;

import java.security.MessageDigest;
import java.util.Map;

import app.strings.NativeStringDecoder;

public class EngineKey implements DigestContributor {
    public final DigestContributor signature;
    public final Class resourceClass;
    public final int height;
    public final int width;
    public final Map options;
    public final Class transcodeClass;
    public final Object key;
    public final CacheKey transformation;
    public int hash;

    /**
     * Stores each reference argument as returned from Preconditions.requireNonNull; equals and
     * hashCode then dereference every field without checks.
     */
    public EngineKey(Object obj, DigestContributor digestContributor, int i, int i2, Map map, Class cls, Class cls2, CacheKey cacheKey) {
        this.key = Preconditions.requireNonNull(obj);
        this.signature = (DigestContributor) Preconditions.requireNonNull(digestContributor, NativeStringDecoder.decrypt("H2ktf"));
        this.width = i;
        this.height = i2;
        this.options = (Map) Preconditions.requireNonNull(map);
        this.resourceClass = (Class) Preconditions.requireNonNull(cls, NativeStringDecoder.decrypt("H2ktu"));
        this.transcodeClass = (Class) Preconditions.requireNonNull(cls2, NativeStringDecoder.decrypt("H2ktL"));
        this.transformation = (CacheKey) Preconditions.requireNonNull(cacheKey);
    }

    @Override // norterio.DigestContributor
    public void updateDigest(MessageDigest messageDigest) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof EngineKey)) {
            return false;
        }
        EngineKey engineKey = (EngineKey) obj;
        return this.key.equals(engineKey.key) && this.signature.equals(engineKey.signature) && this.height == engineKey.height && this.width == engineKey.width && this.options.equals(engineKey.options) && this.resourceClass.equals(engineKey.resourceClass) && this.transcodeClass.equals(engineKey.transcodeClass) && this.transformation.equals(engineKey.transformation);
    }

    @Override
    public int hashCode() {
        // Treats zero as "not yet computed", so a key whose real hash is 0 is recomputed on every
        // call.
        if (this.hash == 0) {
            // Folds the fields in this order, each step being previous*31 + next: key, signature,
            // width, height, options, resource class, transcode class, transformation.
            int hashCode = (((((this.key.hashCode() * 31) + this.signature.hashCode()) * 31) + this.width) * 31) + this.height;
            this.hash = hashCode;
            int hashCode2 = (hashCode * 31) + this.options.hashCode();
            this.hash = hashCode2;
            int hashCode3 = (hashCode2 * 31) + this.resourceClass.hashCode();
            this.hash = hashCode3;
            int hashCode4 = (hashCode3 * 31) + this.transcodeClass.hashCode();
            this.hash = hashCode4;
            this.hash = (hashCode4 * 31) + this.transformation.hashCode();
        }
        return this.hash;
    }

    @Override
    public String toString() {
        // Prints the cached hash field, which stays 0 until hashCode has been called.
        return NativeStringDecoder.decrypt("H2ktE") + this.key + NativeStringDecoder.decrypt("H2kt6") + this.width + NativeStringDecoder.decrypt("H2kt1") + this.height + NativeStringDecoder.decrypt("H2kty") + this.resourceClass + NativeStringDecoder.decrypt("H2ktn") + this.transcodeClass + NativeStringDecoder.decrypt("H2ktG") + this.signature + NativeStringDecoder.decrypt("H2kt7") + this.hash + NativeStringDecoder.decrypt("H2ktp") + this.options + NativeStringDecoder.decrypt("H2ktM") + this.transformation + '}';
    }
}
