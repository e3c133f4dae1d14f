/*
 * Factory for Settings3 from camera info and a context; NONE always returns null.
 */
package norterio;

import android.content.Context;

public interface SessionFactory4 {
    public static final SessionFactory4 NONE = (cameraInfo, context) -> createEmpty(cameraInfo, context);

    public static Settings3 createEmpty(CameraInfo cameraInfo, Context context) {
        return null;
    }

    Settings3 create(CameraInfo cameraInfo, Context context);
}
