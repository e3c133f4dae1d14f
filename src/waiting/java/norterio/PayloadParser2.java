/*
 * Picks a concrete payload parser from the leading bits of a BitArray and gives it the source plus
 * a BitFieldDecoder over it; each subclass produces its text through describe. create tests bit 1,
 * then bit 2, then numeric fields 4, 5 and 7 bits wide read from position 1, and stops at the
 * first match.
 */
package norterio;

import app.strings.NativeStringDecoder;

public abstract class PayloadParser2 {

    public final BitArray source;
    public final BitFieldDecoder bitReader;

    public abstract String describe() throws FormatException, NotFoundException;

    public static PayloadParser2 create(BitArray source) {
        // A set bit 1 chooses the first parser; with bit 1 clear, a clear bit 2 chooses the
        // second.
        if (source.get(1)) {
            return new Prefix1PayloadParser(source);
        }
        if (!source.get(2))  {
            return new Prefix00PayloadParser(source);
        }
        // This point is reached only with bit 1 clear and bit 2 set, and each wider field is read
        // only when the narrower one matched no case.
        int bitField4 = BitFieldDecoder.readNumber(source, 1, 4);

        switch (bitField4) {
            case 4:
                return new Prefix0100PayloadParser(source);
            case 5:
                return new Prefix0101PayloadParser(source);
        }
        int bitField5 = BitFieldDecoder.readNumber(source, 1, 5);

        switch (bitField5) {
            case 12:
                return new Prefix01100PayloadParser(source);
            case 13:
                return new Prefix01101PayloadParser(source);
        }
        int bitField7 = BitFieldDecoder.readNumber(source, 1, 7);

        // From 0x38 to 0x3F, the lowest bit picks the first string argument and the two bits above
        // it pick the second, giving eight pairs drawn from two strings by four.
        switch (bitField7) {
            case 0x38:
                return new Prefix0111PayloadParser(source, NativeStringDecoder.decrypt("H2LIh"), NativeStringDecoder.decrypt("H2LIB"));
            case 0x39:
                return new Prefix0111PayloadParser(source, NativeStringDecoder.decrypt("H2LIU"), NativeStringDecoder.decrypt("H2LIB"));
            case 0x3A:
                return new Prefix0111PayloadParser(source, NativeStringDecoder.decrypt("H2LIh"), NativeStringDecoder.decrypt("H2LIW"));
            case 0x3B:
                return new Prefix0111PayloadParser(source, NativeStringDecoder.decrypt("H2LIU"), NativeStringDecoder.decrypt("H2LIW"));
            case 0x3C:
                return new Prefix0111PayloadParser(source, NativeStringDecoder.decrypt("H2LIh"), NativeStringDecoder.decrypt("H2LI4"));
            case 0x3D:
                return new Prefix0111PayloadParser(source, NativeStringDecoder.decrypt("H2LIU"), NativeStringDecoder.decrypt("H2LI4"));
            case 0x3E:
                return new Prefix0111PayloadParser(source, NativeStringDecoder.decrypt("H2LIh"), NativeStringDecoder.decrypt("H2LIx"));
            case 0x3F:
                return new Prefix0111PayloadParser(source, NativeStringDecoder.decrypt("H2LIU"), NativeStringDecoder.decrypt("H2LIx"));

        }

        // Any other pattern is rejected, and the BitArray's string form is appended to the
        // message.
        throw new IllegalStateException(NativeStringDecoder.decrypt("H2LIN") + source);
    }

    public PayloadParser2(BitArray source) {
        this.source = source;
        this.bitReader = new BitFieldDecoder(source);
    }

     public final BitFieldDecoder getBitReader() {
        return bitReader;
    }

     public final BitArray getSource() {
        return source;
    }
}
