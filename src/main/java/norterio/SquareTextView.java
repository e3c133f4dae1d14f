/*
 * Text view that measures itself as a square on its larger side, then shifts its drawing by half
 * the added space so the content sits centred in the enlarged box.
 */
package norterio;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.TextView;

public class SquareTextView extends TextView {
    public int verticalPadding = 0;
    public int horizontalPadding = 0;

    public SquareTextView(Context context) {
        super(context);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.translate(horizontalPadding / 2, verticalPadding / 2);
        super.draw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int size = Math.max(width, height);
        // Example: a measured 200x120 gives size 200 and verticalPadding 80, so draw translates by
        // (0, 40); the padding fields are recomputed on every measure pass.
        if (width > height) {
            verticalPadding = width - height;
            horizontalPadding = 0;
        } else {
            verticalPadding = 0;
            horizontalPadding = height - width;
        }
        setMeasuredDimension(size, size);
    }
}
