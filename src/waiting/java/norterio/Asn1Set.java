/*
 * Represents a set of Block elements, keeping them in the order supplied plus a separate
 * DER-ordered array that sortElements computes lazily and caches in sortedElements. Ordering
 * compares each element's DER encoding through lessThan. toDer wraps the sorted array in a
 * SortedDerSet, toDlObject carries both arrays into a PlainSet, and equality compares the
 * DER-sorted forms so input order doesn't matter.
 */
package norterio;

import java.io.IOException;
import java.util.Iterator;

import app.strings.NativeStringDecoder;

public abstract class Asn1Set extends Asn1Value implements Iterable {
    /**
     * Type descriptor registered under tag number 17; reading from a sequence value delegates to
     * that value's toSet conversion.
     */
    public static final TypeSupport2 TYPE = new TypeSupport2(Asn1Set.class, 17) {
        @Override
        public Asn1Value readFrom(SequenceValue sequence) {
            return sequence.toSet();
        }
    };
    /**
     * Elements in the order supplied; size, hashCode, toString and getElements all read this
     * array.
     */
    public final Block[] elements;
    /**
     * DER-ordered view of the elements, or null until toDer sorts a clone; it may be the very same
     * array as elements when no reordering is needed.
     */
    public Block[] sortedElements;

    /**
     * Orders two DER encodings: the first bytes are compared after masking with 223, which clears
     * bit 0x20, then later bytes as unsigned values up to the shorter length. Example: 0x30 masks
     * to 0x10 while 0x02 stays 0x02, so an encoding starting with 0x02 sorts first. The last
     * common byte is compared with <=, so equal encodings, or one that is a prefix of the other,
     * give true; both arrays need at least one byte.
     */
    public static boolean lessThan(byte[] a, byte[] b) {
        int a0 = a[0] & 223;
        int b0 = b[0] & 223;
        if (a0 != b0) {
            return a0 < b0;
        }
        int last = Math.min(a.length, b.length) - 1;
        for (int i = 1; i < last; i++) {
            if (a[i] != b[i]) {
                return (a[i] & 255) < (b[i] & 255);
            }
        }
        return (a[last] & 255) <= (b[last] & 255);
    }

    public Asn1Set() {
        // Empty set: both fields share ElementVector.EMPTY, so toDer finds sortedElements already
        // set and never sorts.
        this.sortedElements = this.elements = ElementVector.EMPTY;
    }

    public Asn1Set(boolean isSorted, Block[] elements) {
        this.elements = elements;
        // Callers pass isSorted true only for an array already in DER order; with fewer than two
        // elements any order is sorted, so the array doubles as its sorted view.
        this.sortedElements = isSorted || elements.length < 2 ? elements : null;
    }

    public Asn1Set(Block[] elements, Block[] sortedElements) {
        this.elements = elements;
        this.sortedElements = sortedElements;
    }

    public Asn1Set(ElementVector elementVector, boolean doSort) {
        // A null vector throws NullPointerException. Without sorting, or with fewer than two
        // elements, the vector's elements are taken as they are; otherwise a copy is sorted, so
        // elements itself ends up in DER order and also serves as sortedElements, while with
        // doSort false and two or more elements sortedElements stays null until toDer.
        if (elementVector == null) {
            throw new NullPointerException(NativeStringDecoder.decrypt("H2Lq3"));
        }
        Block[] elements;
        if (!doSort || elementVector.size() < 2) {
            elements = elementVector.takeElements();
        } else {
            elements = elementVector.copyElements();
            sortElements(elements);
        }
        this.elements = elements;
        this.sortedElements = (doSort || this.elements.length < 2) ? elements : null;
    }

    /**
     * DER-encodes one element for comparison; an IOException becomes IllegalArgumentException, so
     * sorting fails outright instead of continuing with an element it can't order.
     */
    public static byte[] encodeElement(Block element) {
        try {
            return element.toValue().encode("DER");
        } catch (IOException e) {
            throw new IllegalArgumentException(NativeStringDecoder.decrypt("H2Lqc"));
        }
    }

    /**
     * Insertion sort that holds the two largest elements seen so far in a0 and b0, with a0 not
     * above b0, and caches their encodings in a and b; every other comparison re-encodes. Because
     * those two live outside the array, slot i-2 is free to receive the outgoing a0, and
     * elements[0..i-3] always holds the sorted smaller ones.
     */
    public static void sortElements(Block[] elements) {
        int count = elements.length;
        if (count >= 2) {
            Block a0 = elements[0];
            Block b0 = elements[1];
            byte[] a = encodeElement(a0);
            byte[] b = encodeElement(b0);
            if (lessThan(b, a)) {
                byte[] ta = a;
                a = b;
                b = ta;
                Block swapElement = a0;
                a0 = b0;
                b0 = swapElement;
            }
            // Example: encodings C, A, B with A<B<C; the first pair is swapped to a0=A, b0=C, then
            // B falls between them, A goes to slot 0, a0 becomes B, and the tail writes B and C,
            // giving A, B, C.
            for (int i = 2; i < count; i++) {
                Block next = elements[i];
                byte[] nextEnc = encodeElement(next);
                if (lessThan(b, nextEnc)) {
                    elements[i - 2] = a0;
                    a0 = b0;
                    a = b;
                    b0 = next;
                    b = nextEnc;
                } else if (lessThan(a, nextEnc)) {
                    elements[i - 2] = a0;
                    a0 = next;
                    a = nextEnc;
                } else {
                    // next is not above a: prefix elements shift right into slot i-2 one by one
                    // until one compares below next, and next drops into the gap, landing in slot
                    // 0 when no prefix element is below it.
                    int j = i - 1;
                    int j2;
                    while (true) {
                        j2 = j - 1;
                        if (j2 <= 0) {
                            break;
                        }
                        Block next2 = elements[j2 - 1];
                        if (lessThan(encodeElement(next2), nextEnc)) {
                            break;
                        }
                        elements[j2] = next2;
                        j = j2;
                    }
                    elements[j2] = next;
                }
            }
            // The two largest, still held in a0 and b0, fill the final two slots.
            elements[count - 2] = a0;
            elements[count - 1] = b0;
        }
    }

    @Override
    public Asn1Value toDer() {
        // Sorts a clone on first use and caches it, so elements keeps its original order and later
        // calls reuse the sorted array.
        if (this.sortedElements == null) {
            Block[] tmpSet = (Block[]) this.elements.clone();
            this.sortedElements = tmpSet;
            sortElements(tmpSet);
        }
        return new SortedDerSet(true, this.sortedElements);
    }

    @Override
    public Asn1Value toDlObject() {
        return new PlainSet(this.elements, this.sortedElements);
    }

    public Block[] getElements() {
        return ElementVector.cloneElements(this.elements);
    }

    @Override
    public int hashCode() {
        // Sum of element hashes plus length+1, so the result doesn't depend on element order; an
        // empty set hashes to 1.
        int hc = this.elements.length + 1;
        int i = this.elements.length;
        while (true) {
            i--;
            if (i < 0) {
                return hc;
            }
            hc += this.elements[i].toValue().hashCode();
        }
    }

    @Override
    public Iterator iterator() {
        return new ByteArrayUtils.ArrayIterator(getElements());
    }

    @Override
    public boolean primitiveEquals(Asn1Value asn1Object) {
        if (!(asn1Object instanceof Asn1Set)) {
            return false;
        }
        Asn1Set that = (Asn1Set) asn1Object;
        // Sizes must match before any sorting happens; both sides are then compared position by
        // position in DER order, so two sets holding the same elements in different input orders
        // are equal.
        int count = size();
        if (that.size() != count) {
            return false;
        }
        Asn1Set thisSet = (SortedDerSet) toDer();
        Asn1Set thatSet = (SortedDerSet) that.toDer();
        for (int i = 0; i < count; i++) {
            Asn1Value o1 = thisSet.elements[i].toValue();
            Asn1Value o2 = thatSet.elements[i].toValue();
            // Identical references skip the deeper primitiveEquals check.
            if (o1 != o2 && !o1.primitiveEquals(o2)) {
                return false;
            }
        }
        return true;
    }

    public int size() {
        return this.elements.length;
    }

    @Override
    public String toString() {
        int count = size();
        // An empty set prints a fixed string instead of brackets.
        if (count == 0) {
            return NativeStringDecoder.decrypt("H2LqF");
        }
        StringBuffer strBuf = new StringBuffer();
        strBuf.append('[');
        int i = 0;
        while (true) {
            strBuf.append(this.elements[i]);
            i++;
            if (i >= count) {
                return strBuf.append(']').toString();
            }
            // The separator goes between elements only, never after the last one.
            strBuf.append(NativeStringDecoder.decrypt("H2Lqv"));
        }
    }

    @Override
    public boolean encodeConstructed() {
        return true;
    }
}
