/*
 * Trims audio by dropping a set number of leading frames and holding back a set number of trailing
 * frames. configure stores the frame counts, onConfigure accepts only encoding 2, and onFlush
 * turns the counts into byte sizes for the current input format. queueInput first discards leading
 * bytes. It then emits everything except the newest trailing-size window, which stays in buffer
 * until more input arrives or the stream ends. outputFrameCount counts the dropped leading frames
 * and the bytes still buffered at end of stream.
 */
package norterio;

import java.nio.ByteBuffer;

public final class AudioBufferProcessor extends AbstractAudioProcessor {
    /**
     * Holds the newest not-yet-emitted bytes. Its length is the trailing trim in bytes.
     */
    public byte[] buffer = BuildInfo.EMPTY_BYTES;
    public int bufferedBytes;
    public boolean configured;
    public int leadingFrames;
    /**
     * Leading bytes still to be skipped. This is set in onFlush and drops to zero as input
     * arrives.
     */
    public int remainingLeadingBytes;
    public int trailingFrames;
    public long outputFrameCount = 0;

    @Override
    public boolean isEnded() {
        // The processor is not finished while held-back bytes remain, so getOutput can still
        // release them.
        return super.isEnded() && this.bufferedBytes == 0;
    }

    @Override
    public ByteBuffer getOutput() {
        // Held-back bytes are released only after the end of input. While input is still arriving,
        // they are kept as the trailing window.
        if (super.isEnded() && this.bufferedBytes > 0) {
            replaceOutputBuffer(this.bufferedBytes).put(this.buffer, 0, this.bufferedBytes).flip();
            this.bufferedBytes = 0;
        }
        return super.getOutput();
    }

    @Override
    public void queueInput(ByteBuffer byteBuffer) {
        int position = byteBuffer.position();
        int limit = byteBuffer.limit();
        int remaining = limit - position;
        if (remaining == 0) {
            return;
        }
        // Skip the leading bytes that still have to be dropped.
        int trimBytes = Math.min(remaining, this.remainingLeadingBytes);
        this.outputFrameCount += trimBytes / this.inputFormat.bytesPerFrame;
        this.remainingLeadingBytes -= trimBytes;
        byteBuffer.position(position + trimBytes);
        // Return while part of the leading trim is still pending, so no bytes are emitted before
        // the trim is done.
        if (this.remainingLeadingBytes > 0) {
            return;
        }
        // Output everything except the last bytes, which are held back for trailing trimming.
        int inputBytes = remaining - trimBytes;
        // Bytes beyond the trailing window can be emitted. For example, with an 8-byte window
        // full, 8 bytes buffered and 12 bytes of input, the size is 8 + 12 - 8 = 12.
        int outputSize = (this.bufferedBytes + inputBytes) - this.buffer.length;
        ByteBuffer output = replaceOutputBuffer(outputSize);
        // The oldest bytes come from the buffer first. In the example, all 8 buffered bytes go
        // out, then 4 input bytes, and the last 8 input bytes become the new buffer.
        int fromBuffer = BuildInfo.clamp(outputSize, 0, this.bufferedBytes);
        output.put(this.buffer, 0, fromBuffer);
        int fromInput = BuildInfo.clamp(outputSize - fromBuffer, 0, inputBytes);
        // The limit is narrowed temporarily so put copies only fromInput bytes, then it is
        // restored.
        byteBuffer.limit(byteBuffer.position() + fromInput);
        output.put(byteBuffer);
        byteBuffer.limit(limit);
        int leftover = inputBytes - fromInput;
        this.bufferedBytes -= fromBuffer;
        byte[] bytes = this.buffer;
        // Shift the unsent buffered bytes to the front before adding the leftover input after
        // them.
        System.arraycopy(bytes, fromBuffer, bytes, 0, this.bufferedBytes);
        byteBuffer.get(this.buffer, this.bufferedBytes, leftover);
        this.bufferedBytes += leftover;
        output.flip();
    }

    @Override
    public AudioStreamProcessor.StreamFormat onConfigure(AudioStreamProcessor.StreamFormat format) throws AudioStreamProcessor.UnsupportedFormatException {
        if (format.encoding != 2) {
            throw new AudioStreamProcessor.UnsupportedFormatException(format);
        }
        this.configured = true;
        // Returns NOT_SET when both trim counts are zero. Otherwise the input format is returned
        // unchanged.
        return (this.leadingFrames == 0 && this.trailingFrames == 0) ? AudioStreamProcessor.StreamFormat.NOT_SET : format;
    }

    @Override
    public void onFlush() {
        // Byte sizes are recomputed only after a new configuration, because they depend on
        // bytesPerFrame.
        if (this.configured) {
            this.configured = false;
            this.buffer = new byte[this.trailingFrames * this.inputFormat.bytesPerFrame];
            this.remainingLeadingBytes = this.leadingFrames * this.inputFormat.bytesPerFrame;
        }
        this.bufferedBytes = 0;
    }

    @Override
    public void onReset() {
        this.buffer = BuildInfo.EMPTY_BYTES;
    }

    @Override
    public void onQueueEndOfStream() {
        if (this.configured) {
            if (this.bufferedBytes > 0) {
                // At end of stream, the held-back bytes are counted as frames and then cleared, so
                // getOutput does not emit them.
                this.outputFrameCount += this.bufferedBytes / this.inputFormat.bytesPerFrame;
            }
            this.bufferedBytes = 0;
        }
    }

    public long getOutputFrameCount() {
        return this.outputFrameCount;
    }

    public void resetOutputFrameCount() {
        this.outputFrameCount = 0L;
    }

    /**
     * The new counts take effect only after the next onConfigure and onFlush.
     */
    public void configure(int leadingFrames, int trailingFrames) {
        this.leadingFrames = leadingFrames;
        this.trailingFrames = trailingFrames;
    }
}
