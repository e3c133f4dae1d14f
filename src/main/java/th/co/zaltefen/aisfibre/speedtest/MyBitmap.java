package th.co.zaltefen.aisfibre.speedtest;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

/**
 * A bitmap drawn with its pivot point at (x, y), turned by rotation degrees and scaled about that
 * pivot.
 */
public class MyBitmap {
    private final Bitmap bitmap;
    private float x;
    private float y;
    private float pivotX;
    private float pivotY;
    private float rotation;
    private float scaleX = 1f;
    private float scaleY = 1f;

    public MyBitmap(Resources resources, int resId) {
        bitmap = BitmapFactory.decodeResource(resources, resId);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getWidth() {
        return bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap.getHeight();
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    public void setPivotX(float pivotX) {
        this.pivotX = pivotX;
    }

    public void setPivotY(float pivotY) {
        this.pivotY = pivotY;
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    public void setRotaion(float rotation) {
        this.rotation = rotation;
    }

    public float getRotaion() {
        return rotation;
    }

    public void draw(Canvas canvas) {
        canvas.save();
        canvas.translate(x, y);
        canvas.rotate(rotation);
        canvas.scale(scaleX, scaleY);
        canvas.drawBitmap(bitmap, -pivotX, -pivotY, null);
        canvas.restore();
    }
}
