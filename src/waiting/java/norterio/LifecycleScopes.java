/*
 * Returns the coroutine scope of the owner's lifecycle, which androidx cancels when that lifecycle
 * is destroyed.
 */
package norterio;

import app.strings.NativeStringDecoder;

public abstract class LifecycleScopes {
 public static final LifecycleScope getLifecycleScope(LifecycleOwner owner) {
      Preconditions3.checkNotNullParameter(owner, NativeStringDecoder.decrypt("H2uLr"));
      return androidx.lifecycle.LifecycleKt.getCoroutineScope(owner.getLifecycle());
   }
}
