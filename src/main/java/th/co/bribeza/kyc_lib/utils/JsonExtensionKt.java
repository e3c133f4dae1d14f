package th.co.bribeza.kyc_lib.utils;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class JsonExtensionKt {
   private static final Lazy gsonDelegate;

   /**
    * A single Gson instance is built on first use and reused for every parse.
    */
   private static final Gson getGson() {
      return (Gson) gsonDelegate.getValue();
   }

   // Parses the JSON into the given class, or returns the fallback when it is null, invalid or parses to null
   public static final <T> T fromJsonOrElse(String $this$fromJsonOrElse, Class<T> clazz, Function0 ifError) {
      Object result;
      try {
         if ($this$fromJsonOrElse != null) {
            result = getGson().fromJson($this$fromJsonOrElse, clazz);
            if (result != null) {
               return (T) result;
            }
         }

         result = ifError.invoke();
      } catch (Exception e) {
         result = ifError.invoke();
      }

      return (T) result;
   }

   static {
      // The lazy delegate delays building Gson until the first parse rather than class load.
      gsonDelegate = LazyKt.lazy(() -> new Gson());
   }
}
