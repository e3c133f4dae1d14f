/*
 * Holds an integer as its content bytes and writes them back as a primitive with tag number 10,
 * rejecting malformed or high-bit-set encodings. Parsing runs through TYPE, which hands the
 * source's octets to create(). create() shares one instance for each single-byte value below 12
 * through CACHE. Equality and hashing go by the stored bytes alone.
 */
package norterio;

import java.io.IOException;
import java.math.BigInteger;

import app.strings.NativeStringDecoder;

public class Asn1Integer extends Asn1Object {
    /**
     * Reader for tag number 10; it calls create with copy set to false.
     */
    public static final TypeSupport2 TYPE = new TypeSupport2(Asn1Integer.class, 10) {

        @Override
        public Asn1Object readFromSource(OctetSource in) {
            return Asn1Integer.create(in.getOctets(), false);
        }
    };

    public static final Asn1Integer[] CACHE = new Asn1Integer[12];

    public final byte[] bytes;
    public final int leadingBits;

    public Asn1Integer(byte[] bytes, boolean copy) {
        if (IntegerEncoding.isMalformed(bytes)) {
            throw new IllegalArgumentException(NativeStringDecoder.decrypt("H2Hz8"));
        }

        // A set top bit in the first byte would make the two's-complement value negative, so only
        // non-negative values are accepted.
        if ((bytes[0] & 0x80) != 0) {
            throw new IllegalArgumentException(NativeStringDecoder.decrypt("H2HzV"));
        }

        this.bytes = copy ? ByteArrayUtils.copyBytes(bytes) : bytes;
        this.leadingBits = IntegerEncoding.signBytesToSkip(bytes);
    }

    /**
     * Example: {0x05} gives 5, which is below 12, so CACHE[5] is returned and built on first use;
     * {0x20} gives 32 and a fresh instance; {0x01,0x00} skips the cache; {} throws.
     */
    public static Asn1Integer create(byte[] bytes, boolean copy) {
        if (bytes.length > 1) {
            return new Asn1Integer(bytes, copy);
        }

        if (bytes.length == 0) {
            throw new IllegalArgumentException(NativeStringDecoder.decrypt("H2HzJ"));
        }

        int value = bytes[0] & 0xff;

        if (value >= CACHE.length) {
            return new Asn1Integer(bytes, copy);
        }

        Asn1Integer cached = CACHE[value];

        if (cached == null) {
            cached = CACHE[value] = new Asn1Integer(bytes, copy);
        }

        return cached;
    }

    /**
     * null and existing instances pass through. A byte array is parsed through TYPE, and any
     * failure is rethrown as IllegalArgumentException carrying the cause's text. Any other type
     * throws with its class name.
     */
    public static Asn1Integer getInstance(Object obj) {
        if (obj == null || obj instanceof Asn1Integer) {
            return (Asn1Integer) obj;
        }

        if (obj instanceof byte[]) {
            try {
                return (Asn1Integer) Asn1Integer.TYPE.parseFrom((byte[]) obj);
            } catch (Exception e) {
                throw new IllegalArgumentException(NativeStringDecoder.decrypt("H2Hzz") + e.toString());
            }
        }

        throw new IllegalArgumentException(NativeStringDecoder.decrypt("H2HzB") + obj.getClass().getName());
    }

    /**
     * return the actual value of the encoded integer as a BigInteger.
     * @return the BigInteger value of this integer.
     */
    public BigInteger toBigInteger() {
        // The constructor forbids a set top bit, so this signed conversion is non-negative, e.g.
        // {0x00,0xFF} gives 255.
        return new BigInteger(bytes);
    }

    @Override
    public int encodedLength(boolean withTag) {
        return BaseStreamWriter.getContentsLength(withTag, bytes.length);
    }

    @Override
    public void encode(BaseStreamWriter out, boolean withTag) throws IOException {
        out.writePrimitive(withTag, 10, bytes);
    }

    @Override
    public boolean isConstructed() {
        return false;
    }

    @Override
    public int hashCode() {
        return ByteArrayUtils.hashBytes(bytes);
    }

    @Override
    public boolean asn1Equals(Asn1Object o) {
        if (!(o instanceof Asn1Integer)) {
            return false;
        }

        Asn1Integer asn1Integer = (Asn1Integer) o;

        return ByteArrayUtils.equalBytes(bytes, asn1Integer.bytes);
    }
}
