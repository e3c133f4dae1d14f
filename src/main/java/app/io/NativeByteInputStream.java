/*
 * Wraps a natively opened byte source as an InputStream. The constructor gets a handle from
 * NativeBridge.open and caches the length. Reads, skips and resets keep the Java-side position
 * mCurPos in step with native reads and seeks. After close, or when open returned null, ensureOpen
 * makes the other methods throw IllegalStateException.
 */
package app.io;

import java.io.InputStream;
import java.util.Objects;

import app.strings.StringDecoder;
import app.core.NativeBridge;

public final class NativeByteInputStream extends InputStream {
  private byte[] mNativeParams;
  private int mLength;
  private int mMarkPos;
  private int mCurPos;

  /**
   * When open returns null, the stream stays unopened with length 0.
   */
  public NativeByteInputStream(String fname) {
    mLength = 0;
    mMarkPos = 0;
    mCurPos = 0;
    mNativeParams = NativeBridge.open(fname);
    if (mNativeParams == null) return;
    mLength = NativeBridge.length(mNativeParams);
  }

  private void ensureOpen() {
    if (mNativeParams == null) throw new IllegalStateException(StringDecoder.decrypt("HfH"));
  }

  @Override public final int available() {
    ensureOpen();
    return mLength - mCurPos;
  }

  @Override public final void close() {
    if (mNativeParams == null) return;
    NativeBridge.close(mNativeParams);
    mNativeParams = null;
  }

  @Override protected void finalize() {
    close();
  }

  @Override
  public final void mark(int readlimit) {
    ensureOpen();
    mMarkPos = mCurPos;
  }

  @Override
  public final boolean markSupported() {
    return true;
  }

  @Override
  public final int read() {
    ensureOpen();
    byte[] one = new byte[1];

    // Masking maps a byte such as 0xFF to 255, so it cannot be confused with -1 for end of data.
    return read(one, 0, 1) == -1? -1 : one[0] & 0xff;
  }

  @Override
  public final int read(byte[] buf) {
    return read(buf, 0, buf.length);
  }

  @Override
  public final int read(byte[] buf, int offset, int length) {
    ensureOpen();
    Objects.requireNonNull(buf, StringDecoder.decrypt("Hfa"));

    int final_len = length;
    // Clamps the request to the remaining bytes. A zero-length request returns 0; at the end, this
    // returns -1.
    if ((mCurPos + length) > mLength) {
      final_len = mLength - mCurPos;
    }

    if (length == 0) return 0;
    // Example: with length 100 and position 95, a request for 10 bytes is cut to 5, and a later
    // request returns -1.
    if (final_len <= 0) return -1;

    int len_read = NativeBridge.read(mNativeParams, mCurPos, buf, offset, final_len);
    // Advances by the count the native read reports, which may be smaller than final_len.
    mCurPos += len_read;
    return len_read;
  }

  @Override
  public final void reset() {
    ensureOpen();
    long out = NativeBridge.seek(mNativeParams, mMarkPos);
    // A failed native seek leaves mCurPos where it was.
    if (out == -1) return;
    mCurPos = mMarkPos;
  }

  @Override
  public final long skip(long byteCount) {
    ensureOpen();

    // The long cast keeps the sum from overflowing int. Example: with length 100 and position 90,
    // skipping 50 moves to 100 and returns 10.
    if (((long) mCurPos) + byteCount > mLength) {
      byteCount = mLength - mCurPos;
      mCurPos = mLength;
    } else {
      mCurPos += byteCount;
    }

    long seek_ret = NativeBridge.seek(mNativeParams, mCurPos);
    if (seek_ret == -1) return -1;
    return byteCount;
  }
}
