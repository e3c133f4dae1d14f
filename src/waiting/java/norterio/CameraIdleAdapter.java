/*
 * Forwards camera-idle events to the wrapped lm2.c listener. The map argument is not stored.
 */
package norterio;

public final class CameraIdleAdapter extends ListenerBase {

    public final lm2.c listener;

    public CameraIdleAdapter(lm2 map, lm2.c listener) {
        this.listener = listener;
    }

    @Override
    public final void onCameraIdle() {
        this.listener.onCameraIdle();
    }
}
