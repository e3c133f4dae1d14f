/*
 * Declares a byte source that tracks a read position, a separate peek position and a total length.
 * Reading, skipping and peeking each come in partial, Fully and OrEnd forms. The OrEnd forms take
 * a trailing boolean flag and return a boolean, and resetPeekPosition is the one call that takes
 * no argument apart from the getters.
 */
package norterio;

import java.io.IOException;

public interface StreamInput extends ByteReader {
    void advancePeekPosition(int i) throws IOException;

    @Override // norterio.ByteReader
    int read(byte[] bArr, int i, int i2) throws IOException;

    boolean readFullyOrEnd(byte[] bArr, int i, int i2, boolean z) throws IOException;

    int skip(int i) throws IOException;

    long getLength();

    long getPeekPosition();

    long getPosition();

    boolean peekFullyOrEnd(byte[] bArr, int i, int i2, boolean z) throws IOException;

    int peek(byte[] bArr, int i, int i2) throws IOException;

    void peekFully(byte[] bArr, int i, int i2) throws IOException;

    void readFully(byte[] bArr, int i, int i2) throws IOException;

    boolean skipFullyOrEnd(int i, boolean z) throws IOException;

    void skipFully(int i) throws IOException;

    void resetPeekPosition();
}
