/*
 * Holds an ASN.1 sequence's encoded bytes and parses them only when its contents are first needed.
 * While the bytes are held, encode and encodedLength use them directly. getObjectAt, hashCode,
 * iterator, size, toDer and toDlObject call parse first. parse reads the bytes into element and
 * then drops them, so later calls use the parsed form. The byte field is read and cleared inside
 * synchronized methods.
 */
package norterio;

import java.io.IOException;
import java.util.Iterator;

import static app.strings.NativeStringDecoder.decrypt;

/**
 * Sequence whose encoding is parsed only when its contents are first needed.
 */
public class a73 extends Asn1Sequence
{
    public byte[] encoded;

    public a73(byte[] encoded)
    {
        // Null is rejected here because a null field later means the sequence has been parsed.
        if (encoded == null)
        {
            throw new NullPointerException(decrypt("H2aIe"));
        }

        this.encoded = encoded;
    }

    private synchronized byte[] getEncodedBytes()
    {
        return encoded;
    }

    @Override
    public void encode(BaseStreamWriter out, boolean fromPos) throws IOException
    {
        byte[] bs = getEncodedBytes();

        if (bs != null)
        {
            // 48 is 0x30, the universal constructed SEQUENCE tag, written together with the stored
            // bytes without parsing them.
            out.writeEncoded(fromPos, 48, bs);
        }
        else
        {
            super.toDlObject().encode(out, fromPos);
        }
    }

    @Override
    public int encodedLength(boolean withTag)
    {
        byte[] bs = getEncodedBytes();
        if (bs != null)
        {
            // The length comes from the stored byte count, with no parsing.
            return BaseStreamWriter.getLengthOf(withTag, bs.length);
        }
        else
        {
            return super.toDlObject().encodedLength(withTag);
        }
    }

    @Override
    public Asn1Primitive toDer()
    {
        parse();
        return super.toDer();
    }

    @Override
    public Asn1Primitive toDlObject()
    {
        parse();
        return super.toDlObject();
    }

    @Override
    public Block getObjectAt(int index)
    {
        parse();
        return super.getObjectAt(index);
    }

    @Override
    public Asn1Encodable toAsn1Object()
    {
        // These conversions go through toDlObject, so each of them parses first.
        return ((Asn1Sequence)toDlObject()).toAsn1Object();
    }

    @Override
    public BaseNode toNode()
    {
        return ((Asn1Sequence)toDlObject()).toNode();
    }

    @Override
    public Asn1Tagged toAsn1Tagged()
    {
        return ((Asn1Sequence)toDlObject()).toAsn1Tagged();
    }

    @Override
    public Asn1Set toAsn1Set()
    {
        return ((Asn1Sequence)toDlObject()).toAsn1Set();
    }

    public final synchronized void parse()
    {
        if (encoded != null)
        {
            Asn1InputStream eIn = new Asn1InputStream(encoded, true);

            Asn1Object sequence;
            try
            {
                sequence = eIn.readObject();
                eIn.close();
            }
            catch (IOException e)
            {
                // A read failure becomes an unchecked Asn1ParsingException, and the bytes stay in
                // place, so a later call tries again.
                throw new Asn1ParsingException("malformed ASN.1: " + e, e);
            }

            element = sequence.toAsn1Primitive();

            // Clearing the bytes marks the sequence as parsed, so parse does its work only once,
            // and encode and encodedLength switch to the parsed element.
            encoded = null;
        }
    }

    @Override
    public int hashCode()
    {
        parse();
        return super.hashCode();
    }

    @Override
    public Iterator iterator()
    {
        parse();
        return super.iterator();
    }

    @Override
    public int size()
    {
        parse();
        return super.size();
    }
}
