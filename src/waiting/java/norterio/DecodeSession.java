package norterio;

import android.graphics.Rect;

import java.util.List;

/**
 * Holds an image and the strategy used to decode it.
 */
public class DecodeSession
{
    public int orientation;
    public BinaryImage image;
    public boolean inverted = false;
    /**
     * Used until setStrategy replaces it.
     */
    public DecodeStrategy strategy = new DefaultStrategy();

    public DecodeSession(final int orientation, final BinaryImage image) {
        this.orientation = orientation;
        this.image = image;
    }

    public void setStrategy(final DecodeStrategy strategy) {
        this.strategy = strategy;
    }

    /**
     * Decodes the image with the current strategy.
     * @param RVList the list passed to the strategy
     * @param invert {@code true} if the image is to be inverted;
     *        {@code false} otherwise.
     */
    public BinaryImage decode(final List RVList, final boolean invert)
    {
        // Inverting yields a separate image for this call; the stored image is not replaced.
        final BinaryImage currentImage = getImage(invert);
        return strategy.decode(RVList, currentImage);
    }

    /**
     * Returns the image, or {@code null} if there is none.
     * @param invert {@code true} if the image is to be inverted; {@code false}
     * otherwise.
     */
    public BinaryImage getImage(final boolean invert) {
        // A null image is returned as is, and decode then hands null to the strategy.
        if (image == null) {
            return null;
        } else {
            return (invert) ? image.invert() : image;
        }
    }

    public int getOrientation() {
        return orientation;
    }

    /**
     * Returns the bounding rectangle computed by the decoding strategy.
     */
    public Rect getBounds(final BinaryImage bi) {
        // The strategy gets the stored, non-inverted image alongside the one passed in.
        return strategy.getBounds(bi, image);
    }
}
