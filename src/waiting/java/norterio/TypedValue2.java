/*
 * Pairs a Class with a value, passing both through ArgumentChecks.notNull in the constructor.
 * toString formats them into a decoded pattern, type first and value second.
 */
package norterio;

import app.strings.NativeStringDecoder;

public class TypedValue2 {
   public final Class type;
   public final Object value;

   public TypedValue2(Class type, Object value) {
      this.type = (Class)ArgumentChecks.notNull(type);
      this.value = ArgumentChecks.notNull(value);
   }

   public Object getValue() {
      return this.value;
   }

   public Class getType() {
      return this.type;
   }

   @Override
   public String toString() {
      Object[] args = new Object[]{this.type, this.value};
      return String.format(NativeStringDecoder.decode("H26CL"), args);
   }
}
