/*
 * Value holder for an image pipeline configuration that implements CameraPipeline.PipelineConfig.
 * The constructor rejects a null target size, output buffer or input buffer, while the reader
 * factory and resolution may be null. equals compares against any PipelineConfig through its
 * getters. hashCode mixes the same fields with the multiplier 1000003, so equal instances of this
 * class hash alike.
 */
package norterio;

import android.util.Size;

import app.strings.NativeStringDecoder;

public final class ImageRequestConfig extends CameraPipeline.PipelineConfig {
    /**
     * Output buffer, never null.
     */
    public final BufferSource engine;
    /**
     * Input buffer, never null.
     */
    public final BufferSource opCloses;
    /**
     * Target rotation.
     */
    public final int opDequeues;
    /**
     * Image reader factory, may be null and plays no part in equals or hashCode.
     */
    public final ImageReaderFactory opFactory;
    /**
     * Target size, never null.
     */
    public final Size opRequest;
    /**
     * Maximum number of images.
     */
    public final int opSemaphore;
    /**
     * Resolution, may be null.
     */
    public final Size opSupplier;
    /**
     * Whether the image is mirrored.
     */
    public final boolean opTag;
    /**
     * Image format.
     */
    public final int opTask;

    /**
     * Null checks run in the order target size, output buffer, input buffer, so the first missing
     * argument decides the exception thrown.
     */
    public ImageRequestConfig(Size targetSize, int format, int maxImages, boolean mirrored, ImageReaderFactory imageReaderFactory, Size resolution, int targetRotation, BufferSource outputBuffer, BufferSource inputBuffer) {
        if (targetSize == null) {
            throw new NullPointerException(NativeStringDecoder.decrypt("H2u3Y"));
        }
        this.opRequest = targetSize;
        this.opTask = format;
        this.opSemaphore = maxImages;
        this.opTag = mirrored;
        this.opFactory = imageReaderFactory;
        this.opSupplier = resolution;
        this.opDequeues = targetRotation;
        if (outputBuffer == null) {
            throw new NullPointerException(NativeStringDecoder.decrypt("H2u3j"));
        }
        this.engine = outputBuffer;
        if (inputBuffer == null) {
            throw new NullPointerException(NativeStringDecoder.decrypt("H2u3s"));
        }
        this.opCloses = inputBuffer;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        boolean z = false;
        if (!(obj instanceof CameraPipeline.PipelineConfig)) {
            return false;
        }
        CameraPipeline.PipelineConfig pipelineConfig = (CameraPipeline.PipelineConfig) obj;
        // Compared fields are target size, format, max images and mirroring here, then resolution,
        // rotation and both buffers.
        if (this.opRequest.equals(pipelineConfig.getTargetSize()) && this.opTask == pipelineConfig.getFormat() && this.opSemaphore == pipelineConfig.getMaxImages() && this.opTag == pipelineConfig.isMirrored()) {
            pipelineConfig.getImageReaderFactory();
            Size size = this.opSupplier;
            // Resolution is compared null-safely, so null equals only null. The buffers use their
            // own equals.
            if ((size == null ? pipelineConfig.getResolution() == null : size.equals(pipelineConfig.getResolution())) && this.opDequeues == pipelineConfig.getTargetRotation() && this.engine.equals(pipelineConfig.getOutputBuffer()) && this.opCloses.equals(pipelineConfig.getInputBuffer())) {
                z = true;
            }
        }
        return z;
    }

    @Override
    public BufferSource getInputBuffer() {
        return this.opCloses;
    }

    @Override
    public ImageReaderFactory getImageReaderFactory() {
        return this.opFactory;
    }

    @Override
    public int getFormat() {
        return this.opTask;
    }

    @Override
    public int getMaxImages() {
        return this.opSemaphore;
    }

    @Override
    public int getTargetRotation() {
        return this.opDequeues;
    }

    public int hashCode() {
        // Each step XORs a field into the running value and multiplies by 1000003. The boolean
        // hashes as 1231 or 1237 like Boolean.hashCode, and a null resolution counts as 0. One
        // term XORs 0 and so only multiplies.
        int hashCode = (((((((((((this.opRequest.hashCode() ^ 1000003) * 1000003) ^ this.opTask) * 1000003) ^ this.opSemaphore) * 1000003) ^ (this.opTag ? 1231 : 1237)) * 1000003) ^ 0) * 1000003) ^ (this.opSupplier == null ? 0 : this.opSupplier.hashCode())) * 1000003;
        int i2 = this.opDequeues;
        // Rotation, output buffer and input buffer are folded in last, and the final step has no
        // trailing multiply.
        return ((((hashCode ^ i2) * 1000003) ^ this.engine.hashCode()) * 1000003) ^ this.opCloses.hashCode();
    }

    @Override
    public BufferSource getOutputBuffer() {
        return this.engine;
    }

    @Override
    public Size getResolution() {
        return this.opSupplier;
    }

    @Override
    public Size getTargetSize() {
        return this.opRequest;
    }

    @Override
    public boolean isMirrored() {
        return this.opTag;
    }

    public String toString() {
        // Lists the fields between fixed labels in the same order hashCode uses.
        return NativeStringDecoder.decrypt("H2u35") + this.opRequest + NativeStringDecoder.decrypt("H2u3d") + this.opTask + NativeStringDecoder.decrypt("H2u32") + this.opSemaphore + NativeStringDecoder.decrypt("H2u3S") + this.opTag + NativeStringDecoder.decrypt("H2u3r") + null + NativeStringDecoder.decrypt("H2u3g") + this.opSupplier + NativeStringDecoder.decrypt("H2u3l") + this.opDequeues + NativeStringDecoder.decrypt("H2u33") + this.engine + NativeStringDecoder.decrypt("H2u3c") + this.opCloses + NativeStringDecoder.decrypt("H2u3F");
    }
}
