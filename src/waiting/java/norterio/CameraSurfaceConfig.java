/*
 * Holds an immutable set of camera surface settings tied to a session UUID. The constructor checks
 * its inputs, and equality compares by value against any SurfaceSettings through its getters.
 */
package norterio;

import android.graphics.Rect;
import android.util.Size;

import java.util.UUID;

import app.strings.NativeStringDecoder;

public final class CameraSurfaceConfig extends SurfaceSettings {
    public final Rect cropRect;
    public final boolean hasMirrorMode;
    public final boolean mirrored;
    public final int outputFormat;
    public final Size resolution;
    public final UUID sessionId;
    public final int targetRotation;
    public final int targetType;

    /**
     * Checks sessionId, then cropRect, then resolution for null, and each throws a
     * NullPointerException with its own message. When several are null, the first in that order
     * decides the message. The int and boolean arguments are stored without checks.
     */
    public CameraSurfaceConfig(UUID sessionId2, int targetType2, int targetRotation2, Rect cropRect2, Size resolution2, int outputFormat2, boolean mirrored2, boolean hasMirrorMode2) {
        if (sessionId2 != null) {
            this.sessionId = sessionId2;
            this.targetType = targetType2;
            this.targetRotation = targetRotation2;
            if (cropRect2 != null) {
                this.cropRect = cropRect2;
                if (resolution2 != null) {
                    this.resolution = resolution2;
                    this.outputFormat = outputFormat2;
                    this.mirrored = mirrored2;
                    this.hasMirrorMode = hasMirrorMode2;
                    return;
                }
                throw new NullPointerException(NativeStringDecoder.decrypt("H26j1"));
            }
            throw new NullPointerException(NativeStringDecoder.decrypt("H26jy"));
        }
        throw new NullPointerException(NativeStringDecoder.decrypt("H26jn"));
    }

    @Override
    public Rect getCropRect() {
        return this.cropRect;
    }

    @Override
    public int getTargetRotation() {
        return this.targetRotation;
    }

    @Override
    public int getOutputFormat() {
        return this.outputFormat;
    }

    @Override
    public Size getResolution() {
        return this.resolution;
    }

    @Override
    public int getTargetType() {
        return this.targetType;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SurfaceSettings)) {
            return false;
        }
        SurfaceSettings other = (SurfaceSettings) obj;
        // Compares through the other object's getters, so an instance equals any SurfaceSettings
        // implementation with the same eight values. Object fields are compared with equals and
        // primitives with ==.
        if (this.sessionId.equals(other.getSessionId()) && this.targetType == other.getTargetType() && this.targetRotation == other.getTargetRotation() && this.cropRect.equals(other.getCropRect()) && this.resolution.equals(other.getResolution()) && this.outputFormat == other.getOutputFormat() && this.mirrored == other.isMirrored() && this.hasMirrorMode == other.hasMirrorMode()) {
            return true;
        }
        return false;
    }

    @Override
    public UUID getSessionId() {
        return this.sessionId;
    }

    @Override
    public boolean isMirrored() {
        return this.mirrored;
    }

    public int hashCode() {
        int i = 1231;
        // Folds each field into the running value by XOR and then a multiply by 1000003, the same
        // step for every field. Booleans contribute 1231 when true and 1237 when false, the values
        // Boolean.hashCode uses. The hash covers the same eight fields as equals, so the two stay
        // consistent.
        int hashCode = (((((((((((((this.sessionId.hashCode() ^ 1000003) * 1000003) ^ this.targetType) * 1000003) ^ this.targetRotation) * 1000003) ^ this.cropRect.hashCode()) * 1000003) ^ this.resolution.hashCode()) * 1000003) ^ this.outputFormat) * 1000003) ^ (this.mirrored ? 1231 : 1237)) * 1000003;
        // The last flag is XORed in with no final multiply, so i starts at 1231, the value for
        // true, and becomes 1237 only when hasMirrorMode is false.
        if (!this.hasMirrorMode) {
            i = 1237;
        }
        return hashCode ^ i;
    }

    @Override
    public boolean hasMirrorMode() {
        return this.hasMirrorMode;
    }

    public String toString() {
        // Puts a decoded label before each field and a closing piece after the last; the object
        // fields are never null because the constructor rejects null.
        return NativeStringDecoder.decrypt("H26jG") + this.sessionId + NativeStringDecoder.decrypt("H26j7") + this.targetType + NativeStringDecoder.decrypt("H26jp") + this.targetRotation + NativeStringDecoder.decrypt("H26jM") + this.cropRect + NativeStringDecoder.decrypt("H26jR") + this.resolution + NativeStringDecoder.decrypt("H26jZ") + this.outputFormat + NativeStringDecoder.decrypt("H26jD") + this.mirrored + NativeStringDecoder.decrypt("H26jb") + this.hasMirrorMode + NativeStringDecoder.decrypt("H26ji");
    }
}
