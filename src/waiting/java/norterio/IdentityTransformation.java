/*
 * A shared transformation that does nothing: transform returns the given resource unchanged at any
 * requested size, and it writes nothing into the disk cache digest.
 */
package norterio;

import android.content.Context;

import java.security.MessageDigest;

public final class IdentityTransformation implements Transformation {
  public static final Transformation INSTANCE = new IdentityTransformation();

  public static IdentityTransformation getInstance() {
    // The cast always holds because INSTANCE is built once as an IdentityTransformation.
    return (IdentityTransformation) INSTANCE;
  }

  @Override
  public Resource transform(final Context context, final Resource resource, final int outWidth, final int outHeight) {
    return resource;
  }

  @Override
  public void updateDiskCacheKey(final MessageDigest messageDigest) {
      // Do nothing.
  }
}
