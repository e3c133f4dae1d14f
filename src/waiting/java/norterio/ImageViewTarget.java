/*
 * Puts a loaded resource into an ImageView by treating it as a Bitmap.
 */
package norterio;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class ImageViewTarget extends ViewTarget {
    public ImageViewTarget(ImageView imageView) {
        super(imageView);
    }

    @Override
    public void setResource(Object resource) {
        // A non-null resource that is not a Bitmap throws ClassCastException here.
        setBitmap((Bitmap) resource);
    }

    public void setBitmap(Bitmap bitmap) {
        ((ImageView) this.view).setImageBitmap(bitmap);
    }
}
