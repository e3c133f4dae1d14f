/*
 * Reads one camera characteristic value by its CameraCharacteristics key.
 */
package norterio;

import android.hardware.camera2.CameraCharacteristics;

public interface CharacteristicsReader {
    Object get(CameraCharacteristics.Key key);
}
