/*
 * Packs the 12-bit values of the characters in a list of CharPair objects into one BitVector, most
 * significant bit first.
 */
package norterio;

import java.util.List;

/**
 * 位数组构建器
 */
public abstract class BitmapBuilder {

    /**
     * 构建位数组
     *
     * @param ais ais
     * @return 位数组
     */
    public static BitVector buildBitmap(List ais) {
        // The first pair adds only its right char and the last pair may lack one. So 3 pairs whose
        // last right char is null give 2*3-1-1 = 4 values, or 48 bits. The list must be non-empty,
        // because both index 0 and the last index are read.
        int aisSize = (ais.size() * 2) - 1;
        if (((CharPair) ais.get((ais.size() - 1))).getRightChar() == null) {
            aisSize--;
        }
        int nlen = aisSize * 12;
        int nIndex = 0;
        BitVector bitArray = new BitVector(nlen);
        int bv = ((CharPair) ais.get(0)).getRightChar().getValue();
        // Bits above bit 11 of a value are never looked at, so larger values are truncated to
        // their low 12 bits.
        for (int i = 11; i >= 0; i--) {
            int bitMask = 1 << i;
            if ((bitMask & bv) != 0) {
                bitArray.set(nIndex);
            }
            nIndex++;
        }
        for (int i = 1; i < ais.size(); i++) {
            CharPair ai = (CharPair) ais.get(i);
            bv = ai.getLeftChar().getValue();
            for (int j = 11; j >= 0; j--) {
                int bitMask = 1 << j;
                if ((bitMask & bv) != 0) {
                    bitArray.set(nIndex);
                }
                nIndex++;
            }
            // A null right char adds no bits; the size above only allows for this in the last
            // pair.
            if (ai.getRightChar() != null) {
                bv = ai.getRightChar().getValue();
                for (int j = 11; j >= 0; j--) {
                    int bitMask = 1 << j;
                    if ((bitMask & bv) != 0) {
                        bitArray.set(nIndex);
                    }
                    nIndex++;
                }
            }
        }
        return bitArray;
    }
}
