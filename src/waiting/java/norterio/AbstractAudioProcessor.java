/*
 * Base for PCM processing stages that tracks formats, pending output and end of stream. configure
 * stores the input format and asks the subclass's onConfigure for the output format; the stage
 * counts as active while that output format is anything but NOT_SET. A subclass writes its result
 * into the buffer returned by replaceOutputBuffer, and getOutput hands that buffer over once.
 * flush drops pending output and copies the current formats into the pending fields; reset
 * flushes, then clears every format and releases the storage buffer.
 */
package norterio;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class AbstractAudioProcessor implements PcmProcessor {
    public PcmProcessor.Format inputFormat;
    public PcmProcessor.Format outputFormat;
    public ByteBuffer inputBuffer;
    public ByteBuffer outputBuffer;
    public boolean inputEnded;
    public PcmProcessor.Format pendingInputFormat;
    public PcmProcessor.Format pendingOutputFormat;

    public AbstractAudioProcessor() {
        this.inputBuffer = PcmProcessor.EMPTY_BUFFER;
        this.outputBuffer = PcmProcessor.EMPTY_BUFFER;
        PcmProcessor.Format notSet = PcmProcessor.Format.NOT_SET;
        this.inputFormat = notSet;
        this.outputFormat = notSet;
        this.pendingInputFormat = notSet;
        this.pendingOutputFormat = notSet;
    }

    @Override
    public boolean isEnded() {
        // Compared by reference: a buffer not yet taken by getOutput keeps this false, even if
        // that buffer has no bytes left.
        return this.inputEnded && this.outputBuffer == PcmProcessor.EMPTY_BUFFER;
    }

    @Override
    public boolean isActive() {
        return this.outputFormat != PcmProcessor.Format.NOT_SET;
    }

    @Override
    public ByteBuffer getOutput() {
        ByteBuffer byteBuffer = this.outputBuffer;
        this.outputBuffer = PcmProcessor.EMPTY_BUFFER;
        return byteBuffer;
    }

    @Override
    public final PcmProcessor.Format configure(PcmProcessor.Format format) throws PcmProcessor.UnsupportedFormatException {
        // Stored before onConfigure runs, so if onConfigure throws, inputFormat holds the new
        // format while outputFormat keeps its earlier value.
        this.inputFormat = format;
        this.outputFormat = this.onConfigure(format);
        PcmProcessor.Format result = this.isActive() ? outputFormat : PcmProcessor.Format.NOT_SET;
        return result;
    }

    @Override
    public final void queueEndOfStream() {
        this.inputEnded = true;
        this.onQueueEndOfStream();
    }

    public final boolean hasRemaining() {
        return this.outputBuffer.hasRemaining();
    }

    @Override
    public final void reset() {
        // flush runs first, so onFlush still sees the formats before they are cleared to NOT_SET.
        this.flush();
        this.inputBuffer = PcmProcessor.EMPTY_BUFFER;
        PcmProcessor.Format notSet = PcmProcessor.Format.NOT_SET;
        this.inputFormat = notSet;
        this.outputFormat = notSet;
        this.pendingInputFormat = notSet;
        this.pendingOutputFormat = notSet;
        this.onReset();
    }

    @Override
    public final void flush() {
        this.outputBuffer = PcmProcessor.EMPTY_BUFFER;
        this.inputEnded = false;
        this.pendingInputFormat = this.inputFormat;
        this.pendingOutputFormat = this.outputFormat;
        this.onFlush();
    }

    public abstract PcmProcessor.Format onConfigure(PcmProcessor.Format format) throws PcmProcessor.UnsupportedFormatException;

    public void onFlush() {
    }

    public void onQueueEndOfStream() {
    }

    public void onReset() {
    }

    public final ByteBuffer replaceOutputBuffer(int n) {
        // Reuses the storage when it is big enough: capacity 4096 with n = 1024 just clears it,
        // leaving the limit at 4096 rather than n; a larger n allocates a new direct buffer in
        // native byte order.
        if (this.inputBuffer.capacity() < n) {
            this.inputBuffer = ByteBuffer.allocateDirect(n).order(ByteOrder.nativeOrder());
        } else {
            ((Buffer) this.inputBuffer).clear();
        }
        this.outputBuffer = this.inputBuffer;
        return this.outputBuffer;
    }
}
