/*
 * Decoder for Drawable sources. The interface methods cast the source to Drawable and forward to
 * overridable hooks. By default those hooks accept every drawable and wrap it as a Resource,
 * ignoring width and height.
 */
package norterio;

import android.graphics.drawable.Drawable;

public class DrawableTranscoder implements SourceDecoder {

    @Override
    public boolean canDecode(Object obj, CacheKey CacheKey) {
        // Passing an object that is not a Drawable throws ClassCastException here.
        return acceptsDrawable((Drawable) obj, CacheKey);
    }

    @Override
    public Resource decode(Object obj, int i, int i2, CacheKey CacheKey) {
        return decodeDrawable((Drawable) obj, i, i2, CacheKey);
    }

    public boolean acceptsDrawable(Drawable drawable, CacheKey CacheKey) {
        return true;
    }

    public Resource decodeDrawable(Drawable drawable, int i, int i2, CacheKey CacheKey) {
        return DrawableResources.wrap(drawable);
    }
}
