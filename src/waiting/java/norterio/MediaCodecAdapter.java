package norterio;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import java.io.IOException;
import java.nio.ByteBuffer;

import app.strings.NativeStringDecoder;

/**
 * Wraps a MediaCodec in synchronous mode. Input and output dequeues use a zero timeout and never
 * block.
 */
public final class MediaCodecAdapter implements CodecApi {
    public final MediaCodec codec;
    public final CodecCallback codecCallback;

    public static class Factory implements CodecApi.Factory {
        public MediaCodec createCodec(CodecApi.Configuration configuration) throws IOException {
            Assertions2.checkNotNull(configuration.codecInfo);
            String name = configuration.codecInfo.name;
            TraceUtils.beginSection(NativeStringDecoder.decrypt("H2avx") + name);
            MediaCodec createByCodecName = MediaCodec.createByCodecName(name);
            TraceUtils.endSection();
            return createByCodecName;
        }

        @Override
        public CodecApi create(CodecApi.Configuration configuration) throws IOException {
            // codec stays null until creation succeeds, so the catch releases only a codec that
            // exists.
            MediaCodec codec = null;
            try {
                codec = createCodec(configuration);
                TraceUtils.beginSection("configureCodec");
                // Flag 8 is MediaCodec.CONFIGURE_FLAG_DETACHED_SURFACE. It is passed only on API
                // 35+, with no output surface, for a codec that requires a secure decoder;
                // otherwise the flags are 0.
                codec.configure(configuration.mediaFormat, configuration.surface, configuration.crypto, (configuration.surface == null && configuration.codecInfo.requiresSecureDecoder && BuildInfo.SDK_INT >= 35) ? 8 : 0);
                TraceUtils.endSection();
                TraceUtils.beginSection("startCodec");
                codec.start();
                TraceUtils.endSection();
                return new MediaCodecAdapter(codec, configuration.callback);
            } catch (IOException | RuntimeException e) {
                if (codec != null) {
                    codec.release();
                }
                throw e;
            }
        }
    }

    public MediaCodecAdapter(MediaCodec mediaCodec, CodecCallback codecCallback) {
        this.codec = mediaCodec;
        this.codecCallback = codecCallback;
        // onCodecCreated fires only on API 35+, which pairs with the same guard on onCodecReleased
        // in release.
        if (BuildInfo.SDK_INT >= 35 && codecCallback != null) {
            codecCallback.onCodecCreated(mediaCodec);
        }
    }

    private void dispatchFrameRendered(CodecApi.OnFrameRenderedListener onFrameRenderedListener, MediaCodec mediaCodec, long j, long j2) {
        onFrameRenderedListener.onFrameRendered(this, j, j2);
    }

    @Override
    public void setParameters(Bundle bundle) {
        this.codec.setParameters(bundle);
    }

    @Override
    public void queueSecureInputBuffer(int i, int i2, CryptoInfo cryptoInfo, long j, int i3) {
        this.codec.queueSecureInputBuffer(i, i2, cryptoInfo.toFrameworkCryptoInfo(), j, i3);
    }

    @Override
    public void queueInputBuffer(int i, int i2, int i3, long j, int i4) {
        this.codec.queueInputBuffer(i, i2, i3, j, i4);
    }

    @Override
    public boolean usesInputSurface() {
        return false;
    }

    @Override
    public MediaFormat getOutputFormat() {
        return this.codec.getOutputFormat();
    }

    @Override
    public void detachOutputSurface() {
        this.codec.detachOutputSurface();
    }

    @Override
    public void flush() {
        this.codec.flush();
    }

    @Override
    public void releaseOutputBuffer(int i, long j) {
        this.codec.releaseOutputBuffer(i, j);
    }

    @Override
    public int dequeueInputBufferIndex() {
        // With a zero timeout this returns at once, giving -1 (INFO_TRY_AGAIN_LATER) when no input
        // buffer is free.
        return this.codec.dequeueInputBuffer(0L);
    }

    @Override
    public int dequeueOutputBufferIndex(MediaCodec.BufferInfo bufferInfo) {
        // -3 is INFO_OUTPUT_BUFFERS_CHANGED. It is swallowed and the dequeue retried, so callers
        // never see it.
        while (true) {
            int dequeueOutputBuffer = this.codec.dequeueOutputBuffer(bufferInfo, 0L);
            if (dequeueOutputBuffer != -3) {
                return dequeueOutputBuffer;
            }
        }
    }

    @Override
    public void releaseOutputBuffer(int i, boolean z) {
        this.codec.releaseOutputBuffer(i, z);
    }

    @Override
    public void setVideoScalingMode(int i) {
        this.codec.setVideoScalingMode(i);
    }

    @Override
    public void setOnFrameRenderedListener(CodecApi.OnFrameRenderedListener onFrameRenderedListener, Handler handler) {
        // The listener receives this adapter, not the raw MediaCodec.
        this.codec.setOnFrameRenderedListener((codec, j, j2) -> MediaCodecAdapter.this.dispatchFrameRendered(onFrameRenderedListener, codec, j, j2), handler);
    }

    @Override
    public ByteBuffer getInputBuffer(int i) {
        return this.codec.getInputBuffer(i);
    }

    @Override
    public ByteBuffer getOutputBuffer(int i) {
        return this.codec.getOutputBuffer(i);
    }

    @Override
    public void setOutputSurface(Surface surface) {
        this.codec.setOutputSurface(surface);
    }

    @Override
    public void release() {
        try {
            // stop() runs before release only on API 30 to 32.
            if (BuildInfo.SDK_INT >= 30 && BuildInfo.SDK_INT < 33) {
                this.codec.stop();
            }
        } finally {
            // Runs in finally, so the callback and release happen even if stop throws. The stop
            // exception still propagates afterwards.
            if (BuildInfo.SDK_INT >= 35 && this.codecCallback != null) {
                this.codecCallback.onCodecReleased(this.codec);
            }
            this.codec.release();
        }
    }
}
