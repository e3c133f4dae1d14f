/*
 * Adapts a bitmap transformation to resources that hold a BitmapContainer. The container's bitmap
 * is wrapped as a pooled bitmap resource and transformed by the wrapped transformation, and the
 * result is stored back into the container. Equality, hashing and the disk cache key all come from
 * the wrapped transformation, so wrappers around equal transformations compare equal and share
 * cache keys.
 */
package norterio;

import android.content.Context;
import android.graphics.Bitmap;

import java.security.MessageDigest;

public class BitmapTransformWrapper implements ResourceTransformation {

  public final ResourceTransformation wrapped;

  public BitmapTransformWrapper(ResourceTransformation transformation) {
    wrapped = (ResourceTransformation) ObjectChecks.requireNonNull(transformation);
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    wrapped.updateDiskCacheKey(messageDigest);
  }

  @Override
  public Resource transform(Context context, Resource resource, int outWidth, int outHeight) {
    final BitmapContainer obj = (BitmapContainer) resource.get();
    final BitmapPool pool = com.bumptech.glide.a.d(context).g();
    final Bitmap bitmap = obj.getBitmap();
    final Resource pooledBitmap = new BitmapResource(bitmap, pool);
    final Resource transformed = wrapped.transform(context, pooledBitmap, outWidth, outHeight);
    // The intermediate resource is released only when the transformation returned a different one;
    // if the input came back unchanged, its bitmap is still in use.
    if (!pooledBitmap.equals(transformed)) {
      pooledBitmap.release();
    }
    final Bitmap transformedBitmap = (Bitmap) transformed.get();
    obj.replaceBitmap(wrapped, transformedBitmap);
    return resource;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof BitmapTransformWrapper) {
      final BitmapTransformWrapper other = (BitmapTransformWrapper) o;
      return wrapped.equals(other.wrapped);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return wrapped.hashCode();
  }
}
