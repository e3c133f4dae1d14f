/*
 * Exposes parseFrom through a static Companion instance. It checks the stream with
 * Preconditions3.f, parses it with as4.V, and rethrows an m13 failure as tu0 with the cause kept.
 */
package norterio;

import java.io.InputStream;

import app.strings.NativeStringDecoder;

public abstract class ProtoParser {
   public static final Companion companion = new Companion((d91)null);

   public static final class Companion {
      public final as4 parseFrom(InputStream input) throws tu0 {
         Preconditions3.f(input, NativeStringDecoder.decrypt("H2fZ"));

         try {
            as4 preferences = as4.V(input);
            Preconditions3.e(preferences, "{\n                Prefer\u2026From(input)\n            }");
            return preferences;
         } catch (m13 e) {
            throw new tu0(NativeStringDecoder.decrypt("H2fD"), (Throwable)e);
         }
      }

      /**
       * The d91 argument is not used; this constructor only delegates to the no-argument one.
       */
      public Companion(d91 marker) {
         this();
      }

      public Companion() {
      }
   }
}
