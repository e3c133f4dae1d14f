/*
 * Declares one operation mapping a byte-array slice, given by offset and length, to a byte array.
 */
package norterio;

public interface ByteTransform {
   byte[] transform(byte[] data, int offset, int length);
}
