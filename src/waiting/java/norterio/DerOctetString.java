/*
 * ASN.1 primitive holding a raw byte array under tag 18. CODER turns decoded octets into an
 * instance through fromBytes, and encode writes the bytes back with the same tag. hashCode and
 * contentEquals both depend only on the byte content, so they agree.
 */
package norterio;

import java.io.IOException;

public abstract class DerOctetString extends AsnPrimitive {
    public static final TypeSupport2 CODER = new TypeSupport2(DerOctetString.class, 18) {
        @Override // norterio.TypeSupport2
        public AsnPrimitive fromOctets(OctetSource source) {
            return DerOctetString.fromBytes(source.getOctets());
        }
    };
    public final byte[] bytes;

    /**
     * copy true takes a private copy of data. copy false, which fromBytes uses, keeps the caller's
     * array, so later writes to it show through.
     */
    public DerOctetString(byte[] data, boolean copy) {
        this.bytes = copy ? ByteArrayUtils.copyBytes(data) : data;
    }

    public static DerOctetString fromBytes(byte[] data) {
        return new DerStringImpl(data, false);
    }

    @Override
    public final int encodedLength(boolean withTag) {
        // Encoded length for this many content bytes, with or without the tag as withTag says.
        return BaseStreamWriter.lengthOf(withTag, this.bytes.length);
    }

    public final String toHex() {
        return ByteText.decode(this.bytes);
    }

    @Override
    public final int hashCode() {
        return ByteArrayUtils.hashBytes(this.bytes);
    }

    @Override // norterio.AsnPrimitive
    public final boolean contentEquals(AsnPrimitive other) {
        // Any other primitive type is never equal, even with the same bytes.
        if (!(other instanceof DerOctetString)) {
            return false;
        }
        return ByteArrayUtils.equalBytes(this.bytes, ((DerOctetString) other).bytes);
    }

    @Override
    public String toString() {
        return toHex();
    }

    @Override
    public final void encode(BaseStreamWriter baseStreamWriter, boolean withTag) throws IOException {
        baseStreamWriter.writeTagged(withTag, 18, this.bytes);
    }

    @Override // norterio.AsnPrimitive
    public final boolean isConstructed() {
        return false;
    }
}
