/*
 * Image decoder that turns a compressed byte buffer into a Bitmap and copies the input's timestamp
 * to the output buffer. It gives the base decoder one-slot input and output buffer arrays.
 * decodeInto forwards to decodeBuffer, which calls the pluggable Decoder. A released output buffer
 * goes back through notifyResult to releaseOutputBuffer. DecoderFactory builds decoders that use
 * the static decodeBitmap path and rates a format from its string field o.
 */
package norterio;

import android.graphics.Bitmap;

import java.io.IOException;
import java.nio.ByteBuffer;

import app.strings.NativeStringDecoder;

public final class BitmapDecoder extends AbstractDecoder implements du2 {
    /**
     * Conversion strategy called on each input; the factory supplies one that ends in
     * decodeBitmap.
     */
    public final Decoder bitmapDecoder;

    public interface Decoder {
        Bitmap decode(byte[] bArr, int i) throws DecodeException;
    }

    @Override
    public DecodeException wrapError(Throwable th) {
        // Converts any Throwable from the base decoder into this decoder's exception type, with a
        // fixed decoded message.
        return new DecodeException(NativeStringDecoder.decrypt("H2ZO"), th);
    }

    public BitmapDecoder(Decoder bitmapDecoder) {
        super(new InputBuffer[1], new OutputBuffer2[1]);
        this.bitmapDecoder = bitmapDecoder;
    }

    /**
     * Reports failure by returning the caught DecodeException instead of throwing it; a null
     * return means the output buffer now holds the bitmap.
     */
    public DecodeException decodeBuffer(InputBuffer inputBuffer, OutputBuffer2 outputBuffer2, boolean z) {
        try {
            ByteBuffer byteBuffer = (ByteBuffer) Assertions2.checkNotNull(inputBuffer.data);
            // The Decoder reads the backing array from index 0 and takes remaining() as the byte
            // count, so the buffer must be array-backed and have a zero array offset.
            Assertions2.checkArgument(byteBuffer.hasArray());
            Assertions2.checkState(byteBuffer.arrayOffset() == 0);
            outputBuffer2.data = this.bitmapDecoder.decode(byteBuffer.array(), byteBuffer.remaining());
            outputBuffer2.timeUs = inputBuffer.timeUs;
            return null;
        } catch (DecodeException e) {
            return e;
        }
    }

    @Override
    public w41 decodeInto(InputBuffer inputBuffer, Buffer3 outputBuffer, boolean z) {
        return decodeBuffer(inputBuffer, (OutputBuffer2) outputBuffer, z);
    }

    @Override
    public InputBuffer createInputBuffer() {
        return new InputBuffer(1);
    }

    @Override
    public OutputBuffer2 createOutputBuffer() {
        // Anonymous output buffer whose release hands it back to this decoder through
        // notifyResult.
        return new OutputBuffer2() {
            @Override
            public void release() {
                BitmapDecoder.notifyResult(BitmapDecoder.this, this);
            }
        };
    }

    public static Bitmap decodeImage(byte[] bArr, int length) throws DecodeException {
        return decodeBitmap(bArr, length);
    }

    /**
     * Passes null and -1 as the last two arguments to lx.a. An ue4 failure becomes a
     * DecodeException whose message holds both the array length and the requested length. An
     * IOException is wrapped unchanged.
     */
    public static Bitmap decodeBitmap(byte[] bArr, int length) throws DecodeException {
        try {
            return lx.a(bArr, length, null, -1);
        } catch (ue4 e) {
            throw new DecodeException(NativeStringDecoder.decrypt("H2ZK") + bArr.length + NativeStringDecoder.decrypt("H2ZI") + length + NativeStringDecoder.decrypt("H2Z9"), e);
        } catch (IOException e2) {
            throw new DecodeException(e2);
        }
    }

    /**
     * Factory that creates BitmapDecoder instances and reports how well it supports a given
     * format.
     */
    public static final class DecoderFactory implements du2.a {
        public final Decoder bitmapDecoder = new Decoder() {
            @Override
            public final Bitmap decode(byte[] bArr, int length) throws DecodeException {
                return decodeStatic(bArr, length);
            }
        };

        @Override
        public BitmapDecoder b() {
            return new BitmapDecoder(this.bitmapDecoder);
        }

        @Override
        public int a(de2 format) {
            String str = format.o;
            // A missing format string, or one that fails sy3.p, gets h75.D(0); otherwise
            // BuildInfo.hasAlpha picks h75.D(4) over h75.D(1).
            if (str == null || !sy3.p(str)) {
                return h75.D(0);
            }
            return BuildInfo.hasAlpha(format.o) ? h75.D(4) : h75.D(1);
        }

        public static Bitmap decodeStatic(byte[] bArr, int length) throws DecodeException {
            return BitmapDecoder.decodeImage(bArr, length);
        }
    }

    /**
     * Static bridge for the anonymous output buffer, whose release must reach the enclosing
     * decoder's releaseOutputBuffer.
     */
    public static void notifyResult(BitmapDecoder bitmapDecoder, Buffer3 buffer3) {
        bitmapDecoder.releaseOutputBuffer(buffer3);
    }
}
