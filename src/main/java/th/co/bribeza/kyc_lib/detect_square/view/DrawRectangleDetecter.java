package th.co.bribeza.kyc_lib.detect_square.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

import org.opencv.core.Point;

import th.co.bribeza.kyc_lib.detect_square.processor.Corners;

/**
 * Draws the card outline the scanner found over the preview and tells the screen a card was found.
 * The corners come in the scanned frame's pixels and are scaled to this view.
 */
public class DrawRectangleDetecter extends View {

    /** The screen that waits for a card. */
    public interface DetectedCardPass {
        void onDrawDetectedCard();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private Corners corners;
    private DetectedCardPass detectedCardPass;

    public DrawRectangleDetecter(Context context) {
        this(context, null);
    }

    public DrawRectangleDetecter(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(46, 204, 113));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6f);
    }

    public void setDetectedCardPass(DetectedCardPass detectedCardPass) {
        this.detectedCardPass = detectedCardPass;
    }

    /** Called by the scanner off the main thread. */
    public void onCornersDetected(Corners found) {
        post(() -> {
            corners = found;
            invalidate();
            if (detectedCardPass != null) detectedCardPass.onDrawDetectedCard();
        });
    }

    public void onCornersNotDetected() {
        post(() -> {
            corners = null;
            invalidate();
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (corners == null || corners.getCorners().size() < 4 || corners.getSize().width <= 0) return;
        float sx = (float) (getWidth() / corners.getSize().width);
        float sy = (float) (getHeight() / corners.getSize().height);
        List<Point> p = corners.getCorners();
        path.reset();
        path.moveTo((float) p.get(0).x * sx, (float) p.get(0).y * sy);
        for (int i = 1; i < 4; i++) path.lineTo((float) p.get(i).x * sx, (float) p.get(i).y * sy);
        path.close();
        canvas.drawPath(path, paint);
    }
}
