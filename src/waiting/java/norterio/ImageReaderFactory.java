/*
 * Builds an ImageReader with the given width, height, pixel format and maximum image count, and
 * returns it inside an ImageReaderWrapper so callers work with ImageReaderHandle.
 */
package norterio;

import android.media.ImageReader;

public abstract class ImageReaderFactory {

    public static ImageReaderHandle createImageReader(final int width,
                                                      final int height,
                                                      final int format,
                                                      final int maxImages) {
        ImageReader r = ImageReader.newInstance(width, height, format, maxImages);
        return new ImageReaderWrapper(r);
    }

}
