/*
 * Wraps the camera characteristics of one camera id and caches each non-null value the first time
 * it is read. Sensor orientation is always read fresh from the source and never cached. The stream
 * configuration map is built once from the scaler map and then kept, and the settings-override
 * check queries the source directly.
 */
package norterio;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

import app.strings.NativeStringDecoder;

public class CharacteristicsWrapper {
    public final Map cache;
    public final String cameraId;
    public StreamConfigurations configurationMap;
    public final CharacteristicsSource source;

    public interface CharacteristicsSource {
        Object get(CameraCharacteristics.Key key);
    }

    public CharacteristicsWrapper(CameraCharacteristics cameraCharacteristics, String cameraId) {
        this.cache = new HashMap();
        this.configurationMap = null;
        this.source = new CameraCharacteristicsSource(cameraCharacteristics);
        this.cameraId = cameraId;
    }

    public static CharacteristicsWrapper of(CameraCharacteristics cameraCharacteristics, String cameraId) {
        return new CharacteristicsWrapper(cameraCharacteristics, cameraId);
    }

    /**
     * Cache reads and fills happen under the instance lock. A null value is never cached, so a key
     * the camera lacks is asked of the source on every call.
     */
    public Object get(CameraCharacteristics.Key key) {
        if (isSensorOrientationKey(key)) {
            return this.source.get(key);
        }
        Object obj;
        synchronized (this) {
            obj = this.cache.get(key);
            if (obj == null) {
                obj = this.source.get(key);
                if (obj != null) {
                    this.cache.put(key, obj);
                }
            }
        }
        return obj;
    }

    /**
     * Built lazily and without locking. A missing scaler map, or a NullPointerException or
     * AssertionError while reading it, surfaces as IllegalArgumentException and leaves the field
     * null, so the next call tries again.
     */
    public StreamConfigurations getStreamConfigurationMap() {
        if (this.configurationMap == null) {
            StreamConfigurationMap streamConfigurationMap = null;
            try {
                StreamConfigurationMap fetched = (StreamConfigurationMap) get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                if (fetched == null) {
                    throw new IllegalArgumentException(NativeStringDecoder.decrypt("H2uFE"));
                }
                streamConfigurationMap = fetched;
            } catch (NullPointerException | AssertionError e) {
                throw new IllegalArgumentException(e.getMessage());
            }
            this.configurationMap = StreamConfigurations.of(streamConfigurationMap, new CameraIdHolder(this.cameraId));
        }
        return this.configurationMap;
    }

    public final boolean isSensorOrientationKey(CameraCharacteristics.Key key) {
        return key.equals(CameraCharacteristics.SENSOR_ORIENTATION);
    }

    /**
     * Needs API level 34 or higher for the key. Returns true only if the reported array contains
     * the value 1, and false on older versions or when the key is absent.
     */
    public boolean hasSettingsOverride() {
        int[] overrides;
        if (Build.VERSION.SDK_INT >= 34 && (overrides = (int[]) this.source.get(CameraCharacteristics.CONTROL_AVAILABLE_SETTINGS_OVERRIDES)) != null) {
            for (int override : overrides) {
                if (override == 1) {
                    return true;
                }
            }
        }
        return false;
    }
}
