/*
 * Copies length bytes from start into a new array of exactly that size; bad bounds or negative
 * length throw.
 */
package norterio;

public final class ByteArrayCopier implements ByteSlicer {

    @Override
    public final byte[] copyRange(byte[] array, int start, int length) {
        byte[] partialCopy = new byte[length];
        System.arraycopy(array, start, partialCopy, 0, length);
        return partialCopy;
    }
}
