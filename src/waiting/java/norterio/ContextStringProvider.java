/*
 * Supplies a string on demand. get takes a Context from source and calls fetch, which passes the
 * ContextModule string and a decoded constant to cr4.c and casts the result to String.
 */
package norterio;

import android.content.Context;

import app.strings.NativeStringDecoder;

public final class ContextStringProvider implements h02 {
   public final hy4 source;

   public ContextStringProvider(hy4 provider) {
      this.source = provider;
   }

   public static ContextStringProvider create(hy4 provider) {
      return new ContextStringProvider(provider);
   }

   public static String fetch(Context context) {
      return (String)cr4.c(ContextModule.provideString(context), NativeStringDecoder.decode("H2L3b"));
   }

   @Override
   public String get() {
      return fetch((Context)this.source.get());
   }
}
