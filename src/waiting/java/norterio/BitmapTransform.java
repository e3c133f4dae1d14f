/*
 * Bitmap transformation that hands the resizing work to TransformUtils and identifies itself to
 * digest-based keys by a fixed byte sequence. Equality is by class alone, so any two instances are
 * interchangeable.
 */
package norterio;

import android.graphics.Bitmap;

import java.security.MessageDigest;

import app.strings.NativeStringDecoder;

public class BitmapTransform extends kx {
    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // Only the constant idBytes is fed in, so every instance adds the same bytes to a digest.
        messageDigest.update(idBytes);
    }

    @Override
    public Bitmap transform(hx pool, Bitmap bitmap, int outWidth, int outHeight) {
        return TransformUtils.transform(pool, bitmap, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object other) {
        // Any two BitmapTransform objects compare equal; the constant hashCode below keeps that
        // consistent.
        return other instanceof BitmapTransform;
    }

    @Override
    public int hashCode() {
        return -599754482;
    }

    public static final byte[] idBytes = NativeStringDecoder.decrypt("H2uGJ").getBytes(DigestContributor.CHARSET);
}
