/*
 * Supplies a pair of values: a ZoomError first and a CameraInfo second.
 */
package norterio;

public interface DualProvider {
    abstract ZoomError getFirst();

    abstract CameraInfo getSecond();
}
