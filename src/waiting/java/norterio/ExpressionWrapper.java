/*
 * Represents a named value that holds a key and an inner result. Reading it as a boolean, number
 * or string, or applying it, throws IllegalStateException, and valueIterator returns null.
 * Equality and hashing use the key and the inner result together. copy keeps the key and takes the
 * inner result's own copy.
 */
package norterio;

import java.util.Iterator;
import java.util.List;

import app.strings.NativeStringDecoder;

public final class ExpressionWrapper implements EmptyResult {
   public final EmptyResult inner;
   public final String key;

   public ExpressionWrapper(String key) {
      // The one-argument form defaults inner to EmptyResult.EMPTY.
      this.inner = EmptyResult.EMPTY;
      this.key = key;
   }

   public ExpressionWrapper(String key, EmptyResult inner) {
      this.inner = inner;
      this.key = key;
   }

   public final EmptyResult getInner() {
      return this.inner;
   }

   public final String getKey() {
      return this.key;
   }

   @Override
   public final EmptyResult copy() {
      return (new ExpressionWrapper(this.key, this.inner.copy()));
   }

   @Override
   public final Boolean asBoolean() {
      throw new IllegalStateException(NativeStringDecoder.decode("H2HiW"));
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      // Any object that is not an ExpressionWrapper, null included, is unequal. Otherwise key and
      // inner must both match.
      if (other != this) {
         if (!(other instanceof ExpressionWrapper)) {
            return false;
         }

         ExpressionWrapper wrapper = (ExpressionWrapper)other;
         if (!this.key.equals(wrapper.key) || !this.inner.equals(wrapper.inner)) {
            result = false;
         }
      }

      return result;
   }

   @Override
   public final Double asDouble() {
      throw new IllegalStateException(NativeStringDecoder.decode("H2Hi4"));
   }

   @Override
   public final String asString() {
      throw new IllegalStateException(NativeStringDecoder.decode("H2Hix"));
   }

   @Override
   public final Iterator valueIterator() {
      return null;
   }

   @Override
   public final int hashCode() {
      // Combines with multiplier 31, consistent with equals: a key hash of 7 and an inner hash of
      // 2 give 219.
      return this.key.hashCode() * 31 + this.inner.hashCode();
   }

   @Override
   public final EmptyResult apply(String name, Environment2 environment, List arguments) {
      throw new IllegalStateException(NativeStringDecoder.decode("H2Hih"));
   }
}
