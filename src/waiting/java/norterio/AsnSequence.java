/*
 * Represents a sequence of encodable elements and produces its size, its other constructed forms
 * and its encoding. computeSize adds up the tagged size of each element's primitive form. encode
 * hands the element array to the writer under tag 0x30, the ASN.1 constructed SEQUENCE identifier.
 */
package norterio;

import java.io.IOException;

public class AsnSequence extends AbstractAsnSequence {
    /**
     * create an empty sequence
     */
    public AsnSequence() {
    }

    /**
     * create a sequence containing one object
     */
    public AsnSequence(Block object) {
        super(object);
    }

    public AsnSequence(ElementVector v) {
        super(v);
    }

    @Override
    public int computeSize(boolean
    withTag) {
        int length = 0;
        for (int index = 0; index < elements.length; index++) {
            length += elements[index].toPrimitive().computeSize(true);
        }

        // The fixed overhead is 4 bytes with the tag and 3 without, so two elements of sizes 5 and
        // 7 give 16 or 15.
        if (withTag) {
            return 4 + length;
        } else {
            return 3 + length;
        }
    }

    @Override
    public AsnOctetString toDerObject() {
        return new ConstructedString(getConstructedOctets());
    }

    @Override
    public BaseNode getDerObjectForm() {
        // toDefiniteForm must return an AbstractAsnSequence, or this cast throws
        // ClassCastException.
        return ((AbstractAsnSequence) toDefiniteForm()).getDerObjectForm();
    }

    @Override
    public AsnBitString toDerSequence() {
        return new ConstructedBitString(getConstructedBits());
    }

    @Override
    public Asn1Set toDerSet() {
        return new ArrayValue(false, toElementArray());
    }

    @Override
    public void encode(
            BaseStreamWriter out, boolean withTag)
            throws IOException {
        out.writeEncoded(withTag, 0x30, elements);
    }
}
