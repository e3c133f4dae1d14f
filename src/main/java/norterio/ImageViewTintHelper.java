/*
 * Static forwarding layer for ImageView image tinting: each public method of the outer class
 * passes its arguments to the matching method of the nested ImageViewTintApi, which calls the
 * ImageView's own tint getter or setter. No state is kept, so every result comes straight from the
 * view.
 */
package norterio;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.widget.ImageView;

public abstract class ImageViewTintHelper {
    public static void setImageTintList(ImageView imageView, ColorStateList list) {
        ImageViewTintApi.setImageTintList(imageView, list);
    }

    public static ColorStateList getImageTintList(ImageView imageView) {
        return ImageViewTintApi.getImageTintList(imageView);
    }

    public static void setImageTintMode(ImageView imageView, PorterDuff.Mode mode) {
        ImageViewTintApi.setImageTintMode(imageView, mode);
    }

    public static PorterDuff.Mode getImageTintMode(ImageView imageView) {
        return ImageViewTintApi.getImageTintMode(imageView);
    }

    /**
     * Calls the ImageView tint methods directly, with no API-level check, so callers must run
     * where those ImageView methods exist.
     */
    public abstract static class ImageViewTintApi {
        public static void setImageTintList(ImageView imageView, ColorStateList list) {
            imageView.setImageTintList(list);
        }

        public static ColorStateList getImageTintList(ImageView imageView) {
            return imageView.getImageTintList();
        }

        public static void setImageTintMode(ImageView imageView, PorterDuff.Mode mode) {
            imageView.setImageTintMode(mode);
        }

        public static PorterDuff.Mode getImageTintMode(ImageView imageView) {
            return imageView.getImageTintMode();
        }
    }

}
