/*
 * Base class for readers of tagged binary input. It holds a recursion limit, a size limit and a
 * strict flag, and offers a factory over a byte array plus zig-zag decoders for signed values.
 */
package norterio;

public abstract class ProtoReader {

    public int    recursionLimit;
    public int    sizeLimit;
    public boolean strictMode;

    public ProtoReader() {
        this.recursionLimit = 100;
        this.sizeLimit = Integer.MAX_VALUE;
        this.strictMode = false;
    }

    public ProtoReader(ReaderToken token) {
        this();
    }

    public static ProtoReader parseFrom(byte[] buffer, int offset, int length, boolean immutable) {
        // The new reader's limit is set to the given length, and a rejection from pushLimit is
        // rethrown as an IllegalArgumentException.
        ProtoReader reader = new ArrayProtoReader(buffer, offset, length, immutable, null);
        try {
            reader.pushLimit(length);
            return reader;
        } catch (InvalidProtoException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public abstract int getLastTag();

    public abstract int pushLimit(int limit) throws InvalidProtoException;

    public static int decodeZigZagInt(int value) {
        // Maps zig-zag values back to signed ones: 0 gives 0, 1 gives -1, 2 gives 1 and 3 gives
        // -2. Because the shift is unsigned, -1 decodes to Integer.MIN_VALUE.
        return (-(value & 1)) ^ (value >>> 1);
    }

    public static long decodeZigZagLong(long value) {
        return (-(value & 1)) ^ (value >>> 1);
    }
}
