/*
 * Output stream that discards everything written to it and only counts the bytes, so getByteCount
 * reports how large the output would have been.
 */
package norterio;

import java.io.OutputStream;

final public class ByteCounterStream extends OutputStream
{

  public long byteCount= 0L;

  public ByteCounterStream()
  {
  }

  public final long getByteCount()
  {
    return byteCount;
  }

  @Override
  public final void write(int i)
  {
    byteCount++;
  }

  @Override
  public final void write(byte[] buffer)
  {
    byteCount += (long) buffer.length;
  }
    @Override
    public final void write(byte[] buffer, int offset, int length) {
        // The last test catches int overflow: offset 1 with length Integer.MAX_VALUE sums to a
        // negative number, which passes the check before it.
        if (offset < 0 || offset > buffer.length || length < 0 || offset + length > buffer.length || offset + length < 0) {
            throw new IndexOutOfBoundsException();
        }
        this.byteCount += (long) length;
    }
}
