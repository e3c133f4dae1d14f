package th.co.bribeza.kyc_lib.humanity_check.camera_control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import java.io.IOException;
import norterio.Camera2Control;
import norterio.NormalCameraControl;
import th.co.bribeza.kyc_lib.humanity_check.face_detect_camera.GraphicOverlay;

/** The selfie screen's camera preview: a surface that fills this view, under the face overlay. */
public class CameraSourcePreview extends ViewGroup {
    private final SurfaceView surfaceView;
    private NormalCameraControl normalControl;
    private Camera2Control camera2Control;
    private boolean surfaceReady;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surfaceReady = true;
                try {
                    startIfReady();
                } catch (IOException e) {
                    stop();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                surfaceReady = false;
            }
        });
    }

    /** Shows the classic camera's preview here once the surface exists; faces are drawn on the overlay. */
    public void start(NormalCameraControl control, GraphicOverlay overlay) throws IOException {
        stop();
        normalControl = control;
        camera2Control = null;
        startIfReady();
    }

    public void start(Camera2Control control, GraphicOverlay overlay) throws IOException {
        stop();
        camera2Control = control;
        normalControl = null;
        startIfReady();
    }

    private void startIfReady() throws IOException {
        if (!surfaceReady) return;
        if (normalControl != null) normalControl.start(surfaceView.getHolder());
        if (camera2Control != null) camera2Control.start(surfaceView.getHolder());
    }

    /** Stops the preview of the camera shown here. */
    public void stop() {
        if (normalControl != null) normalControl.stop();
        if (camera2Control != null) camera2Control.stop();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        surfaceView.layout(0, 0, right - left, bottom - top);
    }
}
