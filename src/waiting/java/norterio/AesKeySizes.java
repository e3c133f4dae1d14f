/*
 * Builds a lookup table once, at class load, that maps seven decoded string keys to key sizes of
 * 128, 192 or 256 bits. It also has a bounds helper that says whether a byte array holds an
 * element at an index.
 */
package norterio;

import java.util.Hashtable;

import app.strings.NativeStringDecoder;

public abstract class AesKeySizes {
    public static final Hashtable keySizes;

    static {
        Hashtable hashtable = new Hashtable();
        keySizes = hashtable;
        hashtable.put(NativeStringDecoder.decode("H2f8Z"), BoxedInts.of(128));
        keySizes.put(NativeStringDecoder.decode("H2f8D"), BoxedInts.of(192));
        keySizes.put(NativeStringDecoder.decode("H2f8b"), BoxedInts.of(256));
        keySizes.put(NativeStringDecoder.decode("H2f8i"), BoxedInts.of(256));
        keySizes.put(NativeStringDecoder.decode("H2f8w"), BoxedInts.of(256));
        keySizes.put(NativeStringDecoder.decode("H2f8T"), BoxedInts.of(192));
        keySizes.put(NativeStringDecoder.decode("H2f8q"), BoxedInts.of(256));
    }

    public static boolean hasIndex(byte[] bArr, int i) {
        // A length-16 array gives true for index 15 and false for index 16; a null array always
        // gives false.
        return bArr != null && bArr.length > i;
    }

}
