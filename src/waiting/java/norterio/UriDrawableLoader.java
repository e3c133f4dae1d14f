/*
 * Decoder for Uri models. decode passes the model to the drawable decoder and converts the result
 * with the bitmap pool at the requested size, while canHandle accepts only one URI scheme.
 */
package norterio;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import app.strings.NativeStringDecoder;

/** Decodes a drawable from a {@link android.net.Uri} and converts it with the bitmap pool. */
public class UriDrawableLoader implements ResourceDecoder {
  public final DrawableDecoder modelLoader;
  public final BitmapPool bitmapPool;

  public UriDrawableLoader(DrawableDecoder modelLoader, BitmapPool bitmapPool) {
    this.modelLoader = modelLoader;
    this.bitmapPool = bitmapPool;
  }

  @Override
  public Resource decode(Object model, int width, int height, CacheKey options) {
    // Models are cast to Uri, so a model of any other type fails with a ClassCastException.
    return loadDrawable((Uri) model, width, height, options);
  }

  @Override
  public boolean canHandle(Object model, CacheKey options) {
    return handles((Uri) model, options);
  }

  public Resource loadDrawable(Uri model, int width, int height, CacheKey options) {
    Resource drawableResource = modelLoader.decodeDrawable(model, width, height, options);
    // A null resource from the decoder is returned as null without conversion.
    if (drawableResource == null) {
      return null;
    }
    Drawable drawable = (Drawable) drawableResource.get();
    return DrawableConverter.convert(bitmapPool, drawable, width, height);
  }

  public boolean handles(Uri uri, CacheKey options) {
    // Calling equals on the decoded constant makes a null scheme return false instead of throwing.
    return NativeStringDecoder.decrypt("H2Lem").equals(uri.getScheme());
  }
}
