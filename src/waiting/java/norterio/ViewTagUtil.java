/*
 * Checks the view with Preconditions3.f, then stores the owner as the view's tag under key v15.a.
 */
package norterio;

import android.view.View;

import app.strings.NativeStringDecoder;

public abstract class ViewTagUtil
{

  public static final void setViewTag(View view, SavedStateHost owner)
  {
    Preconditions3.f(view, NativeStringDecoder.decrypt("H2Hsn"));
    view.setTag(v15.a, owner);
  }
}
