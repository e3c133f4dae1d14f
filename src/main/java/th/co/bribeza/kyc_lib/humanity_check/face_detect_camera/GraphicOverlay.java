package th.co.bribeza.kyc_lib.humanity_check.face_detect_camera;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

/**
 * A view drawn over the camera preview: it holds the graphics of the tracked faces and draws each
 * of them on every pass. The detector's coordinates are this view's own.
 */
public class GraphicOverlay extends View {
    private final List<Graphic> graphics = new ArrayList<>();

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** One thing drawn on the overlay, such as a face's marks. */
    public abstract static class Graphic {
        private final GraphicOverlay overlay;

        public Graphic(GraphicOverlay overlay) {
            this.overlay = overlay;
        }

        public abstract void draw(Canvas canvas);

        /** A detector x coordinate on the overlay. */
        public float translateX(float x) {
            return x;
        }

        /** A detector y coordinate on the overlay. */
        public float translateY(float y) {
            return y;
        }

        /** Asks for the overlay to be drawn again. */
        public void postInvalidate() {
            overlay.postInvalidate();
        }
    }

    public void add(Graphic graphic) {
        synchronized (graphics) {
            if (!graphics.contains(graphic)) graphics.add(graphic);
        }
        postInvalidate();
    }

    public void remove(Graphic graphic) {
        synchronized (graphics) {
            graphics.remove(graphic);
        }
        postInvalidate();
    }

    public void clear() {
        synchronized (graphics) {
            graphics.clear();
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<Graphic> now;
        synchronized (graphics) {
            now = new ArrayList<>(graphics);
        }
        for (Graphic graphic : now) {
            graphic.draw(canvas);
        }
    }
}
