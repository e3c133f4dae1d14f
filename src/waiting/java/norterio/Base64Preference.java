/*
 * Keeps an object in shared preferences as Base64 text and converts it back through serializer.
 * read fetches the string for the key and passes it to decode. decode caches one pair of encoded
 * text and result under lock, so an unchanged string is deserialized only once. Both methods log
 * and return null instead of throwing on bad stored data.
 */
package norterio;

import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import java.io.IOException;

import app.strings.NativeStringDecoder;

public final class Base64Preference extends CachedPreference {
   public final ValueSerializer serializer;
   public final Object lock;
   /**
    * Starts null, so the first decode always deserializes.
    */
   public String cachedEncoded;
   public Object cachedValue;

   public Base64Preference(PreferenceStore store, String key, Object defaultValue, ValueSerializer serializer) {
      super(store, key, defaultValue, null);
      this.lock = new Object();
      this.serializer = serializer;
   }

   @Override
   public final Object read(SharedPreferences sharedPreferences) {
      try {
         return this.decode(sharedPreferences.getString(super.key, ""));
      } catch (ClassCastException ex) {
         String message = String.valueOf(super.key);
         message = message.length() != 0 ? NativeStringDecoder.decode("H2Hex").concat(message) : new String(NativeStringDecoder.decode("H2Hex"));
         Log.e(NativeStringDecoder.decode("H2Heh"), message, ex);
         return null;
      }
   }

   // Decodes the Base64 value and caches the result for the last encoded string seen.
   @Override
   public final Object decode(String encoded) {
      try {
         Object value;
         synchronized (this.lock) {
            if (!encoded.equals(this.cachedEncoded)) {
               // Flag 3 is NO_PADDING with NO_WRAP. The cache is written only after deserialize
               // returns, so a failure keeps the previous pair.
               Object deserialized = this.serializer.deserialize(Base64.decode(encoded, 3));
               this.cachedEncoded = encoded;
               this.cachedValue = deserialized;
            }

            value = this.cachedValue;
         }

         return value;
      } catch (IOException | IllegalArgumentException e) {
         String tag = NativeStringDecoder.decode("H2HeU");
         String key = super.key;
         StringBuilder builder = new StringBuilder(27 + String.valueOf(key).length() + String.valueOf(encoded).length());
         builder.append(NativeStringDecoder.decode("H2HeN"));
         builder.append(key);
         builder.append(NativeStringDecoder.decode("H2HPX"));
         builder.append(encoded);
         Log.e(tag, builder.toString());
         return null;
      }
   }
}
