/*
 * Declares a source of named entries that are opened one by one, together with its data, options
 * and a nested factory that creates sources.
 */
package norterio;

import android.content.Context;

import java.util.Set;

public interface StreamSource {
  Set getNames();

   StreamEntry openEntry(String name) throws StreamException;

   Object getData();

  SessionController getOptions();

   public interface Factory {
     StreamSource create(Context context, SessionConfig config, SessionInfo info, long length) throws SessionException;
   }
}
