/*
 * Holds a DER BIT STRING whose first content byte gives the count of unused trailing bits. It
 * serves as its own DL and DER form and encodes as primitive.
 */
package norterio;

import java.io.IOException;

public class DerBitString
    extends DerObject
{
    public DerBitString(
        byte[]  data,
        boolean strictCheck)
    {
        super(data, strictCheck);
    }

    @Override
    public int encodedLength(boolean withTag)
    {
        return BaseStreamWriter.encodedLengthOf(withTag, bytes.length);
    }

    @Override
    public Asn1Value toDlObject()
    {
        return this;
    }

    @Override
    public Asn1Value toDerObject()
    {
        return this;
    }

    @Override
    public boolean isConstructed()
    {
        return false;
    }

    @Override
    public void encode(BaseStreamWriter out, boolean withTag)
        throws IOException
    {
        int padBits = bytes[0] & 0xFF;
        byte last = bytes[bytes.length - 1];
        // Masks the unused low bits of the last octet, so padBits 3 and a last byte of 0xFF give
        // 0xF8. If those bits were already zero, the bytes are written as they are; otherwise
        // every byte but the last is written, followed by the masked octet.
        byte finalOctet = (byte)(last & (0xFF << padBits));

        // 3 is the BIT STRING tag number
        if (last == finalOctet)
        {
            out.writeEncoded(withTag, 3, bytes);
        }
        else
        {
            out.writeEncodedWithPadding(withTag, 3, bytes, 0, bytes.length - 1, finalOctet);
        }
    }
}
