/*
 * Holds one captured frame as a value: the data payload, optional extras, format, resolution, crop
 * rectangle, rotation, sensor-to-buffer matrix and capture metadata. The constructor rejects null
 * for every reference field except extras. Because of that, equals, hashCode and toString
 * dereference those fields without checks. Getters return the stored references directly. Equality
 * is defined against any FramePacket through its getters, not only against CropFrame.
 */
package norterio;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Size;

import app.strings.NativeStringDecoder;

public final class CropFrame extends FramePacket {

    public final Rect cropRect;

    public final Object data;

    public final FrameExtras extras;

    public final int format;

    public final Size resolution;

    public final int rotationDegrees;

    public final Matrix sensorToBufferTransform;

    public final CaptureMetadata tagBundle;


    public CropFrame(final Object data, final FrameExtras extras,
                     final int format, final Size resolution, final Rect cropRect,
                     final int rotationDegrees, final Matrix sensorToBufferTransform,
                     final CaptureMetadata tagBundle) {
        // Each required reference is checked right before it is stored, so a failure leaves the
        // object unbuilt. Extras and the two ints are never checked, and extras may be null.
        if (data == null) {
            throw new NullPointerException(NativeStringDecoder.decrypt("H26JH"));
        }
        this.data = data;
        this.extras = extras;
        this.format = format;
        if (resolution == null) {
            throw new NullPointerException(NativeStringDecoder.decrypt("H26JX"));
        }
        this.resolution = resolution;
        if (cropRect == null) {
            throw new NullPointerException(NativeStringDecoder.decrypt("H268N"));
        }
        this.cropRect = cropRect;
        this.rotationDegrees = rotationDegrees;
        if (sensorToBufferTransform == null) {
            throw new NullPointerException(NativeStringDecoder.decrypt("H268U"));
        }
        this.sensorToBufferTransform = sensorToBufferTransform;
        if (tagBundle == null) {
            throw new NullPointerException(NativeStringDecoder.decrypt("H268h"));
        }
        this.tagBundle = tagBundle;
    }


    @Override
    public CaptureMetadata getTagBundle() {
        return this.tagBundle;
    }


    @Override
    public Rect getCropRect() {
        return this.cropRect;
    }


    @Override
    public Object getData() {
        return this.data;
    }


    @Override
    public FrameExtras getExtras() {
        return this.extras;
    }


    @Override
    public int getFormat() {
        return this.format;
    }


    @Override
    public int getRotationDegrees() {
        return this.rotationDegrees;
    }


    @Override
    public Matrix getSensorToBufferTransform() {
        return this.sensorToBufferTransform;
    }


    @Override
    public Size getResolution() {
        return this.resolution;
    }


    /**
     * Accepts any FramePacket and compares through its getters, so a CropFrame can equal another
     * implementation with the same values. Extras is the only field compared null-safely, because
     * it is the only one allowed to be null.
     */
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof FramePacket) {
            final FramePacket center = (FramePacket) o;
            return this.data.equals(center.getData()) && (this.extras == null ?
                    center.getExtras() == null :
                    this.extras.equals(center.getExtras())) && this.format == center.getFormat() &&
                    this.resolution.equals(center.getResolution()) &&
                    this.cropRect.equals(center.getCropRect()) &&
                    this.rotationDegrees == center.getRotationDegrees() &&
                    this.sensorToBufferTransform.equals(center.getSensorToBufferTransform()) &&
                    this.tagBundle.equals(center.getTagBundle());
        } else {
            return false;
        }
    }


    public int hashCode() {
        // Folds the fields in the same order as equals: each step multiplies by 1000003 and XORs
        // in the next field's hash. Null extras counts as 0, and the ints are used directly. Int
        // overflow wraps silently, and equal frames still hash alike because the same fields feed
        // both methods.
        return ((((((((((((
                ((this.data.hashCode() ^ 1000003) * 1000003) ^
                        (this.extras == null ? 0 : this.extras.hashCode())) * 1000003) ^
                this.format) * 1000003) ^
                this.resolution.hashCode()) * 1000003) ^
                this.cropRect.hashCode()) * 1000003) ^
                this.rotationDegrees) * 1000003) ^
                this.sensorToBufferTransform.hashCode()) * 1000003) ^
                this.tagBundle.hashCode();
    }


    public String toString() {
        // Joins every field's string form with separator strings from NativeStringDecoder,
        // following the constructor's field order.
        return NativeStringDecoder.decrypt("H26Ja") + this.data + NativeStringDecoder.decrypt("H26Jk") +
                this.extras + NativeStringDecoder.decrypt("H26Jf") + this.format + NativeStringDecoder.decrypt("H26Ju") +
                this.resolution + NativeStringDecoder.decrypt("H26JL") + this.cropRect + NativeStringDecoder.decrypt("H26JE") +
                this.rotationDegrees + NativeStringDecoder.decrypt("H26J6") + this.sensorToBufferTransform +
                NativeStringDecoder.decrypt("H26J1") + this.tagBundle + NativeStringDecoder.decrypt("H26Jy");
    }
}
