/*
 * Handles a corrupted preferences file for the credential data store. CredentialStore installs it
 * as the corruption handler through InvokeAdapter. It logs a warning that includes the app's
 * version name and returns empty preferences, so the store starts over with no token.
 */
package norterio;

import android.util.Log;

import app.strings.NativeStringDecoder;

public final class CorruptionFallback extends Lambda implements Function1 {

  public static final CorruptionFallback INSTANCE = new CorruptionFallback();

  public CorruptionFallback() {
    // Arity one: invoke receives only the exception.
    super(1);
  }

  public final Preferences fallback(CorruptionException exception) {
    Preconditions3.checkNotNullParameter(exception, NativeStringDecoder.decrypt("H2a9A"));
    String msg = NativeStringDecoder.decrypt("H2a9o") + AppInfo.INSTANCE.getVersionName() + ".";
    Log.w(NativeStringDecoder.decrypt("H2a90"), msg, exception);
    return PreferencesFactory.emptyPreferences();
  }

  @Override
  public Object invoke(Object obj) {
    // The argument must be a CorruptionException, or the cast throws ClassCastException.
    return fallback((CorruptionException) obj);
  }
}
