package norterio;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import app.strings.NativeStringDecoder;

/**
 * Buffered reader that returns lines ended by {@code '\n'} or {@code "\r\n"}.
 */
public class LineReader implements Closeable {

	public final InputStream input;
	public byte buffer[];
    public int pos;
    public int end;

    /* charset used to convert bytes to chars */
    public final Charset charset;

	/**
	 * Uses a default buffer of 8192 bytes.
	 */
	public LineReader(InputStream in, Charset charset) {
		this(in, 8192, charset);
	}
	
    /**
     * A null stream or charset raises NullPointerException via throw null. A negative capacity or
     * any charset other than qm6.a is rejected.
     */
    public LineReader(InputStream in, int capacity, Charset c) {
        if (in == null || c == null) {
            throw null;
        }
        if (capacity < 0) {
            throw new IllegalArgumentException(NativeStringDecoder.decrypt("H26xK"));
        }
        if (!c.equals(qm6.a)) {
        	throw new IllegalArgumentException(NativeStringDecoder.decrypt("H26xt"));
        }
        this.input = in;
        this.charset = c;
        this.buffer = new byte[capacity];
    }

    /** 
     * @return the {@link Charset} used by the given reader
     */
    public static Charset charsetOf(LineReader lr) {
    	return lr.charset;
    }

    
    /**
     * Closes the reader by closing the underlying {@code InputStream} and
     * marking this reader as closed.
     * 
     */
    @Override
    public void close() throws IOException {
        // Closing locks the same monitor as readLine, so it cannot run during a read. A null
        // buffer marks the reader closed, so a second close does nothing.
        synchronized (input) {
            if (buffer != null) {
                buffer = null;

                input.close();
            }
        }
    }

    /**
     * Fills the buffer with more data.
     */
    public final void fill() throws IOException {
        // fill always refills from index 0. At end of stream it throws before touching pos and
        // end.
        int result = input.read(buffer, 0, buffer.length);
        if (result == -1) {
            throw new EOFException();
        }
        pos = 0;
        end = result;
    }

    /**
     * @return True if EOF condition reached
     */
    public boolean isEof() {
    	// end is -1 only after the slow path hit end of stream in the middle of a line.
    	return end == -1;
    }
    
    /**
     * Returns the next line of text available from this reader. A line ends
     * with {@code '\n'} or {@code "\r\n"}; the returned string does not
     * include the line terminator.
     * 
     * @return the contents of the line
     * @throws EOFException
     *             if the end of the stream is reached before a line terminator.
     * @throws IOException
     *             if this reader is closed or some other I/O error occurs.
     */
    public String readLine() throws IOException {
        synchronized (input) {
            /* The reader must still be open. */
            if (buffer == null) {
                throw new IOException("LineReader is closed");
            }
            if (pos >= end)
                fill();

            // Fast path: the whole line is already in the buffer.
            for (int charPos = pos; charPos != end; charPos++) {
                if (buffer[charPos] == '\n') {
                    int lineEnd = charPos;
                    // Only drops a '\r' that sits in the same buffer as the '\n'. For example,
                    // "ab\r\n" gives "ab", and pos moves past the '\n'.
                    if (charPos != pos && buffer[charPos - 1] == '\r')
                        lineEnd--;

                    String res = new String(buffer, pos, lineEnd - pos,charsetOf(this).name());
                    pos = charPos + 1;
                    return res;
                }
            }

            /* Slow path; test at EOF by fill()ing and testing again. */
            ByteArrayOutputStream out = new ByteArrayOutputStream((end - pos) + 80) {
                // Strips one trailing '\r' to handle a "\r\n" split across two fills.
                @Override
                public String toString() {
                    int length = (count > 0 && buf[count - 1] == '\r') ? count - 1
                            : count;
                    try {
                        return new String(buf, 0, length, charsetOf(LineReader.this).name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e); // Since we control the
                                                        // charset this will
                                                        // never happen.
                    }
                }
            };
            while (true) {
                // The buffered tail is copied out before fill overwrites the buffer from index 0.
                out.write(buffer, pos, end - pos);
                /* Mark unterminated line in case fill() throws EOF. */
                end = -1;
                fill();
                for (int charPos = pos; charPos != end; charPos++) {
                    if (buffer[charPos] == '\n') {
                        // A '\n' at the start of a new fill adds nothing.
                        if (charPos != pos) {
                            out.write(buffer, pos, charPos - pos);
                        }
                        pos = charPos + 1;
                        return out.toString();
                    }
                }
            }
        }
    }

}
