/*
 * Looks up string resources by name in the app's own package. The constructor requires a non-null
 * context and derives the package name from the resource id held in ResIdHolder. getStringByName
 * then resolves the name to an id and returns null when none exists.
 */
package norterio;

import com.google.android.gms.common.internal.Preconditions;

import android.content.Context;
import android.content.res.Resources;

import app.strings.NativeStringDecoder;

public class ResourceLookup {

  public final Resources resources;
  public final String packageName;

  public ResourceLookup(Context context) {
    Preconditions.checkNotNull(context);
    resources = context.getResources();
    packageName = resources.getResourcePackageName(ResIdHolder.resId);
  }

  public String getStringByName(String str) {
    // getIdentifier returns 0 for an unknown name, which the check below turns into a null result
    // instead of a lookup failure.
    int resourceId = resources.getIdentifier(str, NativeStringDecoder.decrypt("H2fKm"), packageName);
    if (resourceId == 0) {
      return null;
    }
    return resources.getString(resourceId);
  }
}
